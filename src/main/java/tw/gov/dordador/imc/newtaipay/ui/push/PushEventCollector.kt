/*
 * Turns each push UI event into a success toast. emit matches the event against the four
 * PushUiEvent cases and, for each, loads the matching localized title and passes a SuccessToast to
 * the dialog. The only state is the nullable dialog. Being a FlowCollector, it can be handed
 * straight to a flow's collect.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_push_success_title
import briraren.composeapp.generated.resources.alert_pin_push_success_title
import briraren.composeapp.generated.resources.alert_read_push_success_title
import briraren.composeapp.generated.resources.alert_unpin_push_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class PushEventCollector(
    private val dialog: CustomDialog?
) : FlowCollector<PushUiEvent> {
    /**
     * Suspends because getString loads the string resource; each emitted value shows one toast, so
     * two equal events show two toasts.
     */
    override suspend fun emit(value: PushUiEvent) {
        // The branches cover every case of the sealed PushUiEvent, so no event goes unhandled.
        when (value) {
            PushUiEvent.PinSuccess -> {
                // With a null dialog the safe call skips the whole call, so the title is not
                // loaded and the event is dropped silently.
                dialog?.showDialog(
                    dialogType = DialogType.SuccessToast(
                        title = getString(Res.string.alert_pin_push_success_title)
                    )
                )
            }

            PushUiEvent.UnpinSuccess -> {
                dialog?.showDialog(
                    dialogType = DialogType.SuccessToast(
                        title = getString(Res.string.alert_unpin_push_success_title)
                    )
                )
            }

            PushUiEvent.DeleteSuccess -> {
                dialog?.showDialog(
                    dialogType = DialogType.SuccessToast(
                        title = getString(Res.string.alert_delete_push_success_title)
                    )
                )
            }

            PushUiEvent.ReadSuccess -> {
                dialog?.showDialog(
                    dialogType = DialogType.SuccessToast(
                        title = getString(Res.string.alert_read_push_success_title)
                    )
                )
            }
        }
    }
}
