package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

import androidx.compose.runtime.Composable

// Screen content with a fresh view model, used for previews
internal val walletForgetPwdScreenPreviewContent: @Composable () -> Unit = {
    WalletForgetPwdScreen(WalletForgetPwdViewModel())
}
