/*
 * Holds a composable lambda that renders WalletSetPwdScreen with a newly created
 * WalletSetPwdViewModel, for preview.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.set

import androidx.compose.runtime.Composable

object ComposableSingletonsWalletSetPwdScreenKt {
    internal val walletSetPwdScreenPreview: @Composable () -> Unit = {
        WalletSetPwdScreen(
            WalletSetPwdViewModel()
        )
    }
}
