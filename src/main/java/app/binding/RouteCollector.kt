/*
 * Turns each SelectionResult from the view model's navEvents into a UI step. ArcadeElementLambda
 * opens the OTP verification route with the current account number and user name.
 * ServiceElementLambda queues a MessageToast with the bind-result text and a mode-5
 * RootRouteCallback.
 */
package app.binding

import androidx.navigation.NavController
import app.dialogs.DialogQueue
import app.dialogs.MessageToast
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import briraren.composeapp.generated.resources.Res
import res.hg_bind_result_message
import app.ui2.RootRouteCallback
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class RouteCollector(
    private val navController: NavController,
    private val pointViewModel: PointViewModel,
    private val fallbackNavigator: DialogQueue?
) : FlowCollector<SelectionResult> {

    override suspend fun emit(value: SelectionResult) {
        when (value) {
            ArcadeElementLambda -> {
                navController.navigate(RootRoute.HgBindingOTPVerify(pointViewModel.accountNumber.value,
                        pointViewModel.userName.value))
            }
            ServiceElementLambda -> {
                // When no DialogQueue was provided, the event is dropped and no toast is shown.
                val dialogQueue = fallbackNavigator ?: return
                val message = getString(Res.string.hg_bind_result_message)
                dialogQueue.show(MessageToast(
                        message,
                        RootRouteCallback(navController, 5),
                        2))
            }
        }
    }
}
