/*
 * Holds a composable lambda that renders MailAddScreen with a new MailAddViewModel each time it
 * runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add

import androidx.compose.runtime.Composable

object ComposableSingletonsMailAddScreen {
    val mailAddScreenLambda: @Composable () -> Unit = {
        MailAddScreen(
            viewModel = MailAddViewModel(),
        )
    }
}
