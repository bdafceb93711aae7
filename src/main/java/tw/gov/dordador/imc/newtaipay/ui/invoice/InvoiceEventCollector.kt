/*
 * Turns invoice UI events into dialogs: it is a FlowCollector, so a flow of InvoiceUiEvent can be
 * collected with it, and each value passed to emit is matched to a success toast or a system
 * alert. The two branches differ in timing, because the password case shows its toast from a new
 * coroutine on the supplied scope while the unbind case works inline.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_unbind_carrier_success_title
import briraren.composeapp.generated.resources.alert_update_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * The scope is used only to launch the toast, and a null dialog turns every event into a no-op.
 */
class InvoiceEventCollector(
    private val coroutineScope: CoroutineScope,
    private val dialog: CustomDialog?
) : FlowCollector<InvoiceUiEvent> {

    /**
     * The when covers both members of the sealed interface, so a new event type stops this from
     * compiling until a branch is added.
     */
    override suspend fun emit(value: InvoiceUiEvent) {
        when (value) {
            InvoiceUiEvent.UpdatePwdSuccess -> {
                // Launching lets emit return at once, so the next event can be collected while the
                // title is still loading.
                coroutineScope.launch {
                    dialog?.showDialog(
                        DialogType.SuccessToast(
                            title = getString(Res.string.alert_update_success_title)
                        )
                    )
                }
            }
            InvoiceUiEvent.UnbindCarrierSuccess -> {
                // Without a launch, the collector waits for getString and showDialog before it
                // accepts another event.
                dialog?.showDialog(
                    DialogType.SystemAlert(
                        title = getString(Res.string.alert_unbind_carrier_success_title)
                    )
                )
            }
        }
    }
}
