/*
 * Turns each list of donation results emitted by a flow into one dialog. emit picks out the failed
 * entries, then launches a coroutine on the given scope that shows either a system alert for them
 * or a success toast. Nothing is shown when dialog is null.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_invoice_donate_failed_title
import briraren.composeapp.generated.resources.alert_invoice_donate_success_message
import briraren.composeapp.generated.resources.alert_invoice_donate_success_title

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

class DonateResultCollector(
    private val coroutineScope: CoroutineScope,
    private val dialog: CustomDialog?,
) :
    FlowCollector<List<DonateInvoiceListData>> {
    override suspend fun emit(value: List<DonateInvoiceListData>) {
        // Failures are filtered before the launch, so the coroutine works on this snapshot. An
        // empty list has no failures and leads to the success toast.
        val failList = value.filter { !it.isSuccess }
        
        // emit returns as soon as the coroutine is launched, so string loading and the dialog run
        // on coroutineScope rather than in the collector.
        coroutineScope.launch {
            // Any failed donation is listed in an alert; otherwise a success toast is shown
            if (failList.isNotEmpty()) {
                // The message has one line per failure, its invoiceNo then its message, joined
                // with newlines.
                dialog?.showDialog(
                    DialogType.SystemAlert(
                        title = getString(Res.string.alert_invoice_donate_failed_title),
                        message = failList.joinToString(separator = "\n") { "${it.invoiceNo} ${it.message}" },
                    )
                )
            } else {
                dialog?.showDialog(
                    DialogType.SuccessToast(
                        title = getString(Res.string.alert_invoice_donate_success_title),
                        message = getString(Res.string.alert_invoice_donate_success_message),
                    ),
                )
            }
        }
    }
}
