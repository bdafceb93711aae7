/*
 * Turns forget-password UI events into actions. Each page event navigates the page controller to
 * its ForgetStep route, and a successful reset runs the supplied callback instead of navigating.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

internal class ForgetPwdNavCollector(
    private val pageNav: NavHostController,
    private val onSuccess: () -> Unit,
) : FlowCollector<ForgetPwdUiEvent> {

    override suspend fun emit(event: ForgetPwdUiEvent) {
        when (event) {
            ForgetPwdUiEvent.ToSendPage -> pageNav.navigate(ForgetStep.Send)
            ForgetPwdUiEvent.ToCodePage -> pageNav.navigate(ForgetStep.Code)
            ForgetPwdUiEvent.ToResetPage -> pageNav.navigate(ForgetStep.Reset)
            ForgetPwdUiEvent.ResetSuccess -> onSuccess()
        }
    }
}
