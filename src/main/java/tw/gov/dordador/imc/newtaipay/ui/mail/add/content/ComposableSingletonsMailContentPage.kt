/*
 * Holds a composable lambda that renders MailContentPage with its own newly built
 * MailAddViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.content

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel

object ComposableSingletonsMailContentPage {
    /**
     * The empty goBack means back requests from the page have no effect here.
     */
    val mailContentPageLambda: @Composable () -> Unit = {
        val model = MailAddViewModel()
        MailContentPage(
            viewModel = model,
            goBack = {},
        )
    }
}
