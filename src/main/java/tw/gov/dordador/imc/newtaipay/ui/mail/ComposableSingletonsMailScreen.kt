package tw.gov.dordador.imc.newtaipay.ui.mail

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

/**
 * As an object property, the lambda is built once and the same instance is reused.
 */
object ComposableSingletonsMailScreen {

    // Shows the mail screen with a plain view model
    internal val mailScreenPreview: @Composable () -> Unit = {
        MailScreen(BaseViewModel())
    }

}
