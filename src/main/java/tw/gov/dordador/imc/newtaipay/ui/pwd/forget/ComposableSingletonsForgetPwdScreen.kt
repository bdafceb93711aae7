package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import androidx.compose.runtime.Composable

// Forget-password screen backed by a fresh view model.
internal val forgetPwdScreenContent: @Composable () -> Unit = {
    ForgetPwdScreen(ForgetPwdViewModel())
}
