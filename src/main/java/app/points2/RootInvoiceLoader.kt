/*
 * Queues a confirmation dialog for one of two screens, chosen by the kind given at construction.
 * The PushViewModel is cast to RootViewModel or InvoiceViewModel to match that kind, so a
 * mismatched pair fails with a ClassCastException. Confirming runs a RootViewModelAction or an
 * InvoiceAction bound to the same view model. Without a DialogQueue, no dialog is shown.
 */
package app.points2

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.invoice2.InvoiceAction
import app.invoice2.InvoiceViewModel
import app.push3.PushViewModel
import app.resources.DescriptorTableA
import app.resources.EventAndEmptyStateStrings
import app.resources.AccountAndAlertStrings
import app.resources.LibraryAndMailStrings
import app.resources.AlertStrings
import org.jetbrains.compose.resources.getString

class RootInvoiceLoader(
    private val kind: Int,
    private val callback: DialogQueue?,
    private val source: PushViewModel
) {
    // Kind 0 shows the root screen's dialog, any other kind the invoice screen's
    suspend fun load() {
        if (kind == 0) loadRoot() else loadInvoice()
    }

    private suspend fun loadRoot() {
        // Returns before the cast, so a null queue never touches the view model.
        val h = callback ?: return
        // Confirming launches the submit step that RootViewModelAction kind 2 selects.
        val viewModel = source as RootViewModel
        h.addDialog(
            SystemAlert(
                message = getString(AlertStrings.rootConfirmMessage.value),
                dismissButtonText = getString(DescriptorTableA.dismissText),
                confirmText = getString(
                    LibraryAndMailStrings.rootConfirmText.value
                ),
                onClick = RootViewModelAction(viewModel, 2)
            )
        )
    }

    private suspend fun loadInvoice() {
        // Unlike loadRoot, the cast and the string lookups here run even when the queue is null,
        // because the queue is checked only after the message is built.
        val viewModel = source as InvoiceViewModel
        // The message depends on where the invoice came from
        val message = viewModel.invoiceData.value?.let { data ->
            if (data.source == 0) {
                getString(AccountAndAlertStrings.invoiceSourceMessage.value)
            } else {
                getString(AlertStrings.invoiceOtherSourceMessage.value)
            }
        } ?: getString(AlertStrings.invoiceOtherSourceMessage.value)

        val h = callback ?: return
        h.addDialog(
            SystemAlert(
                message = message,
                dismissButtonText = getString(DescriptorTableA.dismissText),
                confirmText = getString(
                    EventAndEmptyStateStrings.invoiceConfirmText
                ),
                onClick = InvoiceAction(viewModel, 0)
            )
        )
    }
}
