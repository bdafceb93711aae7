/*
 * Holds a composable lambda that renders WalletVerifyPwdScreen with an empty string and a new
 * WalletVerifyPwdViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify

import androidx.compose.runtime.Composable

object ComposableSingletonsWalletVerifyPwdScreenKt {
    internal val walletVerifyPwdScreenPreview: @Composable () -> Unit = {
        WalletVerifyPwdScreen(
            "",
            WalletVerifyPwdViewModel()
        )
    }
}
