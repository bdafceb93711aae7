/*
 * Turns each RootEvent collected from a flow into UI work. That work is navigation through the
 * NavHostController, a dialog through the optional DialogQueue, or a coroutine launched in the
 * given scope. DataCleared, BiometricReset, GetCarrierSuccess and BioTokenSuccess are handled, and
 * any other event type throws.
 */
package app.points2

import androidx.navigation.NavHostController
import app.animation.FlowStepContinuation
import app.dialogs.DialogQueue
import app.dialogs.LotteryEvent
import app.dialogs.SystemAlert
import app.location.navigateToMain
import app.resources.AccountAndAlertStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class RootEventCollector(
    val navigator: NavHostController,
    val sink: DialogQueue?,
    val scope: CoroutineScope,
    val viewModel: RootViewModel
) : FlowCollector<RootEvent> {

    override suspend fun emit(value: RootEvent) {
        when (value) {
            // Goes to the main destination first, then pushes Login on top of it.
            DataCleared -> {
                navigateToMain(navigator)
                navigator.navigate(
                    RootRoute.Login
                )
                return
            }

            // With no dialog queue the reset message is dropped.
            BiometricReset ->
                if (sink == null) return
                else sink.addDialog(
                        SystemAlert(
                            getString(
                                AccountAndAlertStrings.rootEventMessage.value
                            )
                        )
                    )

            is GetCarrierSuccess -> {
                val data = value.data
                // A blank carrier, meaning empty or whitespace only, queues a lottery dialog,
                // which is dropped if there is no queue. Any other value is passed to the Carrier
                // route.
                if (data.carried.isBlank()) sink?.addDialog(
                    LotteryEvent(
                        BookAction
                    )
                )
                else
                    navigator.navigate(
                        RootRoute.Carrier(
                            data.carried
                        )
                    )
            }

            is BioTokenSuccess -> {
                val token = value.token
                // The token continues the flow step together with this view model and the same
                // optional dialog queue.
                val flowStep = FlowStepContinuation(
                    viewModel,
                    token,
                    sink,
                    null,
                    19
                )
                // Starts a new coroutine in scope, so emit returns without waiting for the step to
                // finish.
                scope.launch(block = flowStep)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
