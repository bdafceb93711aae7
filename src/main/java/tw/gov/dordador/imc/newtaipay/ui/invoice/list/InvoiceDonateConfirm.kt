/*
 * Asks the user to confirm an invoice donation and starts it through the view model. If the
 * carrier has no love code, only an alert is shown. Otherwise a two-button alert titled with the
 * carrier's loveName is shown.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import org.jetbrains.compose.resources.getString

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_invoice_donate_confirm_message
import briraren.composeapp.generated.resources.alert_invoice_donate_confirm_title
import briraren.composeapp.generated.resources.alert_no_invoice_donate_unit_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_donate

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

suspend fun showInvoiceDonateConfirm(viewModel: InvoiceListViewModel, dialog: CustomDialog?) {
    // Without a donation unit (love code) on the carrier there is nothing to donate to
    if (viewModel.carrier?.loveCode.isNullOrEmpty()) {
        dialog?.showDialog(
            DialogType.SystemAlert(
                title = getString(Res.string.alert_no_invoice_donate_unit_title)
            )
        )
        // Returning here keeps the confirm alert, and with it donateInvoices, out of reach without
        // a love code.
        return
    }
    // loveName may still be null, in which case the title is formatted with an empty string.
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(
                Res.string.alert_invoice_donate_confirm_title,
                viewModel.carrier?.loveName ?: "",
            ),
            message = getString(Res.string.alert_invoice_donate_confirm_message),
            cancelTitle = getString(Res.string.cancel),
            okTitle = getString(Res.string.confirm_donate),
        ) {
            // This trailing lambda is the alert's callback, so donation starts only when that
            // callback fires.
            viewModel.donateInvoices()
        },
    )
}
