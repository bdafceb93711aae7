/*
 * Shows one of two system alerts when the user asks to donate an invoice, choosing by the view
 * model's carrier love code. With no code, a title-only alert is shown. Otherwise a confirmation
 * alert is shown, with the carrier's love name in its title and an OK action that calls the view
 * model's donateInvoice. Nothing is shown when dialog is null.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_invoice_donate_confirm_message
import briraren.composeapp.generated.resources.alert_invoice_donate_confirm_title
import briraren.composeapp.generated.resources.alert_no_invoice_donate_unit_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_donate
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * 顯示捐贈發票確認對話框。
 *
 * 若載具未設定捐贈碼，則顯示提示訊息；
 * 否則顯示確認捐贈的對話框，使用者可選擇確認或取消捐贈。
 *
 * @param viewModel InvoiceDetailViewModel，提供捐贈相關資料與操作
 * @param dialog CustomDialog?，用於顯示對話框（可為 null）
 */
suspend fun showDonateInvoiceDialog(
    viewModel: InvoiceDetailViewModel,
    dialog: CustomDialog?,
) {
    // A null carrier and an empty love code both count as unset, so either one leads to the
    // no-donate-unit alert.
    if (viewModel.carrier?.loveCode.isNullOrEmpty()) {
        dialog?.showDialog(
            dialogType = DialogType.SystemAlert(
                title = getString(Res.string.alert_no_invoice_donate_unit_title),
            ),
        )
    } else {
        // A null loveName is put into the title format as an empty string.
        dialog?.showDialog(
            dialogType = DialogType.SystemAlert(
                title = getString(
                    Res.string.alert_invoice_donate_confirm_title,
                    viewModel.carrier?.loveName.orEmpty(),
                ),
                message = getString(
                    Res.string.alert_invoice_donate_confirm_message,
                ),
                cancelTitle = getString(Res.string.cancel),
                okTitle = getString(Res.string.confirm_donate),
                onOkClick = { viewModel.donateInvoice() },
            ),
        )
    }
}
