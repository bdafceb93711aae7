/*
 * Holds one composable lambda that draws WalletQrCodeScreen with a new WalletQrCodeViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWalletQrCodeScreenKt {
    @JvmField
    val walletQrCodeScreenPreview: @Composable () -> Unit =
        @Composable {
            WalletQrCodeScreen(WalletQrCodeViewModel())
        }
}
