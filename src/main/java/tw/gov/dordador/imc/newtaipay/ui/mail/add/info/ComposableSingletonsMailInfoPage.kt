/*
 * Holds two composable lambdas: one renders MailInfoPage with a newly built MailAddViewModel, and
 * the other renders nothing.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel

object ComposableSingletonsMailInfoPage {
    /**
     * The empty action handler drops every action the page emits.
     */
    val mailInfoPageLambda: @Composable () -> Unit = {
        val model = MailAddViewModel()
        MailInfoPage(
            viewModel = model,
            action = {},
        )
    }
    val emptyMailInfoPageLambda: @Composable () -> Unit = {}
}
