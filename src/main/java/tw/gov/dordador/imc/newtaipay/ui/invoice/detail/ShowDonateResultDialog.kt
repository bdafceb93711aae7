/*
 * Shows the result of a donation from the list of failed items it is given. Any failure produces
 * an alert that lists every failed invoice. An empty list produces a success toast. A null dialog
 * shows nothing on either path.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_invoice_donate_failed_title
import briraren.composeapp.generated.resources.alert_invoice_donate_success_message
import briraren.composeapp.generated.resources.alert_invoice_donate_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * 捐贈結果提示：全數成功走單一完成提示；若有失敗則顯示未捐成功明細。
 */
internal class ShowDonateResultDialog(
    private val failedResult: List<DonateInvoiceListData>,
    private val dialog: CustomDialog?
) {
    suspend operator fun invoke() {
        // The caller passes only failed entries, so an empty list means every invoice was donated.
        if (failedResult.isNotEmpty()) {
            val activeDialog = dialog ?: return
            // Each failure becomes one line made of the invoice number, a space and its message.
            // Two failures give a two-line message.
            activeDialog.showDialog(
                DialogType.SystemAlert(
                    title = getString(Res.string.alert_invoice_donate_failed_title),
                    message = failedResult.joinToString("\n") { "${it.invoiceNo} ${it.message}" }
                )
            )
        } else {
            // The success toast uses fixed strings and does not use the list.
            val activeDialog = dialog ?: return
            activeDialog.showDialog(
                DialogType.SuccessToast(
                    title = getString(Res.string.alert_invoice_donate_success_title),
                    message = getString(Res.string.alert_invoice_donate_success_message)
                )
            )
        }
    }
}
