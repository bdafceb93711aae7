/*
 * Collects a flow and, according to kind, reacts to each emitted value by queueing a toast or
 * logging failures. Kinds 0, 1 and any other number expect a Boolean. A true value queues a
 * success toast whose finish callback gets the navigation controller; false does nothing. Kind 2
 * expects a DonateResult. DonateFinished queues a message toast, while DonateSuccess selects the
 * invoices whose donation failed and passes them to LogSender. Dialog work runs in a new coroutine
 * on scope, so emit returns without waiting for it.
 */
package app.wallet

import app.dialogs.DialogQueue
import app.dialogs.MessageToast
import app.dialogs.SuccessToast
import app.invoice2.DonateFinished
import app.invoice2.DonateResult
import app.invoice2.DonateSuccess
import app.invoice2.LogSender
import app.resources.AccountAndAlertStrings
import app.resources.AlertStrings
import app.ui.nav.RouteNavigator
import app.ui2.RootRouteCallback
import app.ui5.StringResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController as z_2
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData

internal class InvoiceCollector(
    private val scope: CoroutineScope,
    private val viewModel: DialogQueue?,
    private val request: z_2,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast throws if the flow emits null or a non-Boolean value.
            0 -> if (value as Boolean) {
                scope.launch {
                    // A null dialog queue ends the coroutine quietly and no toast is shown.
                    val dq = viewModel ?: return@launch
                    dq.addDialog(
                        SuccessToast(
                            title = StringResolver.getString(AlertStrings.altSecondString),
                            onFinished = RootRouteCallback(request, 10)
                        )
                    )
                }
            }
            // Same as kind 0 but with the add-success title and a different RootRouteCallback
            // code.
            1 -> if (value as Boolean) {
                scope.launch {
                    val dq = viewModel ?: return@launch
                    dq.addDialog(
                        SuccessToast(
                            title = StringResolver.getString(AccountAndAlertStrings.alertAddSuccessTitle.value),
                            onFinished = RootRouteCallback(request, 26)
                        )
                    )
                }
            }
            2 -> {
                val value = value as DonateResult
                // Matched by equality, so only the DonateFinished value itself takes this branch.
                val isFinished = (value == DonateFinished)
                if (isFinished) {
                    scope.launch {
                        val dq = viewModel ?: return@launch
                        dq.addDialog(
                            MessageToast(
                                message = StringResolver.getString(AlertStrings.alertInvoiceDeleteSuccessTitle.value),
                                onFinished = RouteNavigator(request, 2)
                            )
                        )
                    }
                } else {
                    // Any DonateResult other than DonateFinished or DonateSuccess throws here.
                    val success = value as? DonateSuccess
                        ?: throw NoWhenBranchMatchedException()
                    val items = success.data
                    // Collect the invoices whose donation did not succeed
                    val failedItems = ArrayList<Any?>()
                    for (item in items) {
                        // Every item must be a DonateInvoiceListData or the cast throws. For
                        // example, three items where only the second failed leave failedItems with
                        // just that one.
                        if (!(item as DonateInvoiceListData).isSuccess()) {
                            failedItems.add(item)
                        }
                    }
                    // LogSender is launched even when failedItems is empty, and it receives the
                    // possibly null queue.
                    scope.launch(block = LogSender(failedItems, viewModel, 0))
                }
            }
            else -> if (value as Boolean) {
                // Default kind: like kind 1, but the toast finishes through RouteNavigator code 12
                // instead of RootRouteCallback.
                scope.launch {
                    val dq = viewModel ?: return@launch
                    dq.addDialog(
                        SuccessToast(
                            title = StringResolver.getString(AccountAndAlertStrings.alertAddSuccessTitle.value),
                            onFinished = RouteNavigator(request, 12)
                        )
                    )
                }
            }
        }
    }
}
