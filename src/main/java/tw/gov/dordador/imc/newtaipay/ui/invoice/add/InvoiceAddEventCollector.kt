/*
 * Turns invoice-add UI events into toast dialogs. A success event shows a success toast with a
 * localized title. A failure shows a fail toast titled with the event's message. In both cases the
 * event's onFinish runs only when the toast calls its onFinished callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_invoice_submit_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * When dialog is null, every event is dropped and onFinish is never called.
 */
internal class InvoiceAddEventCollector(
    private val dialog: CustomDialog?,
) : FlowCollector<InvoiceAddUiEvent> {

    override suspend fun emit(value: InvoiceAddUiEvent) {
        when (value) {
            is InvoiceAddUiEvent.AddSuccess -> {
                // getString is a suspending resource lookup, so the title is resolved before the
                // toast is shown.
                dialog?.showDialog(
                    DialogType.SuccessToast(
                        title = getString(Res.string.alert_invoice_submit_success_title),
                        onFinished = {
                            value.onFinish()
                        }
                    ))
            }

            is InvoiceAddUiEvent.AddFail -> {
                dialog?.showDialog(
                    DialogType.FailToast(
                        title = value.msg,
                        onFinished = {
                            value.onFinish()
                        }
                    ))
            }
        }
    }
}
