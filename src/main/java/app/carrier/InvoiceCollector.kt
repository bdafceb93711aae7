package app.carrier

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.invoice2.LogSender
import app.resources.CarrierStrings
import app.search.FetchAndSubmitSuspend
import app.ui5.jd_2
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData

class InvoiceCollector(
    val coroutineScope: hi.c0_2,
    val dialogQueue: DialogQueue?,
    val status: Int
) : ki.j_2<Any?> {

    /**
     * status 0 treats each value as an Event. Any other status treats it as a list of
     * DonateInvoiceListData.
     */
    override suspend fun emit(value: Any?) {
        when (status) {
            0 -> {
                return handleEvent(value as Event)
            }

            else -> {
                // Only the donations that did not succeed are passed on
                val filtered = (value as List<DonateInvoiceListData>)
                    .filter { !it.isSuccess() }
                hi.f0_2.B(coroutineScope, null, LogSender(filtered, dialogQueue, null, 1), 3)
            }
        }
    }

    suspend fun handleEvent(event: Event) {
        val queue = dialogQueue
        // Events other than StartEvent and UnbindCarrierSuccess do nothing.
        when (event) {
            StartEvent -> {
                hi.f0_2.B(coroutineScope, null, FetchAndSubmitSuspend(queue, null, 2), 3)
                return
            }

            UnbindCarrierSuccess -> {
                // Without a dialog queue the unbind-success message is dropped. StartEvent still
                // runs with a null queue.
                if (queue == null) return
                val resource = CarrierStrings.unbindSuccess.value as fk.c0_2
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
