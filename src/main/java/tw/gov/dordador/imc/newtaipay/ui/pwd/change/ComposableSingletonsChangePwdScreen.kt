package tw.gov.dordador.imc.newtaipay.ui.pwd.change

import androidx.compose.runtime.Composable

// Change-password screen backed by a fresh view model.
internal val changePwdScreenContent: @Composable () -> Unit = {
    ChangePwdScreen(ChangePwdViewModel())
}
