/*
 * Asks the user to confirm deleting the invoice held by the view model, and wires the confirm
 * button to the view model's delete call. The title depends on the invoice's source.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_carrier_invoice_delete_title
import briraren.composeapp.generated.resources.alert_scanned_invoice_delete_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_delete
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * 刪除前的確認彈窗。載具發票與掃描發票的標題措辭略有差異。
 */
internal class ShowDeleteConfirmDialog(
    private val viewModel: InvoiceDetailViewModel,
    private val dialog: CustomDialog?
) {
    suspend operator fun invoke() {
        val invoice = viewModel.invoice
        // A source of 0 selects the carrier title; a null invoice or any other source, such as 1,
        // selects the scanned title.
        val subTitle = if (invoice == null || invoice.source != 0) {
            getString(Res.string.alert_scanned_invoice_delete_title)
        } else {
            getString(Res.string.alert_carrier_invoice_delete_title)
        }
        // The title string is loaded before this check, so it is fetched even when there is no
        // dialog; a null dialog shows nothing.
        val activeDialog = dialog ?: return
        // A method reference is passed, so deleteInvoice runs only when the alert's OK action
        // fires.
        activeDialog.showDialog(
            DialogType.SystemAlert(
                title = subTitle,
                cancelTitle = getString(Res.string.cancel),
                okTitle = getString(Res.string.confirm_delete),
                onOkClick = viewModel::deleteInvoice
            )
        )
    }
}
