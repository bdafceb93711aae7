/*
 * Turns each invoice-detail UI event collected from a flow into user feedback, launched in the
 * supplied coroutine scope. A delete success shows a toast that navigates back, and a donate
 * result is narrowed to its failed entries before being passed to the donate result dialog.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

/**
 * UI event 分發器：依 `InvoiceDetailUiEvent` 的 variant 把使用者該看到的反饋（toast / alert）送出去。
 */
internal class InvoiceDetailEventCollector(
    private val scope: CoroutineScope,
    private val dialog: CustomDialog?,
    private val navController: NavHostController
) : FlowCollector<InvoiceDetailUiEvent> {

    override suspend fun emit(value: InvoiceDetailUiEvent) {
        when (value) {
            InvoiceDetailUiEvent.DeleteSuccess -> {
                // Launching a new coroutine lets emit return without waiting for the toast.
                scope.launch {
                    ShowDeleteSuccessToast(dialog, navController).invoke()
                }
            }

            is InvoiceDetailUiEvent.DonateSuccess -> {
                // Only entries whose isSuccess is false are kept, so an all-successful batch
                // yields an empty list.
                val failedResult = value.data.filter { !it.isSuccess }
                scope.launch {
                    ShowDonateResultDialog(
                        failedResult = failedResult,
                        dialog = dialog
                    ).invoke()
                }
            }
        }
    }
}
