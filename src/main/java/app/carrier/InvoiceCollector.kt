/*
 * Acts as a flow collector whose mode is fixed by status. With status 0, each value is handled as
 * an Event. With any other status, each value is a list of DonateInvoiceListData, and LogSender is
 * launched in coroutineScope with only the entries whose isSuccess is false.
 */
package app.carrier
import kotlinx.coroutines.launch

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.invoice2.LogSender
import app.resources.CarrierStrings
import app.search.FetchAndSubmitSuspend
import app.ui5.jd_2
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData

class InvoiceCollector(
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val dialogQueue: DialogQueue?,
    val status: Int
) : ki.j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (status) {
            0 -> {
                return handleEvent(value as Event)
            }

            else -> {
                // Only the donations that did not succeed are passed on
                val filtered = (value as List<DonateInvoiceListData>)
                    .filter { !it.isSuccess() }
                (coroutineScope as kotlinx.coroutines.CoroutineScope).launch(block = LogSender(filtered, dialogQueue, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }

    suspend fun handleEvent(event: Event) {
        val queue = dialogQueue
        when (event) {
            // FetchAndSubmitSuspend is launched in the stored scope rather than awaited inside
            // emit, so collection moves on at once.
            StartEvent -> {
                (coroutineScope as kotlinx.coroutines.CoroutineScope).launch(block = FetchAndSubmitSuspend(queue, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return
            }

            UnbindCarrierSuccess -> {
                // Without a dialog queue the unbind message is dropped; events other than these
                // two are ignored.
                if (queue == null) return
                val resource = CarrierStrings.unbindSuccess.value as org.jetbrains.compose.resources.StringResource
                val message = jd_2.b(resource)
                queue.show(
                    SystemAlert(
                        message, null, null,
                        null, null, null, null, 510
                    )
                )
            }
        }
    }
}
