/*
 * Builds and shows the carrier password update prompt, an input dialog whose confirm button hands
 * control to the invoice view model. Every label is loaded through the suspending resource
 * getString, so this function must run inside a coroutine, and all five strings are resolved
 * before the dialog is requested.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_carrier_pwd_update_message
import briraren.composeapp.generated.resources.alert_carrier_pwd_update_title
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.input_invoice_verify_code_placeholder
import briraren.composeapp.generated.resources.update
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * 更新載具密碼彈窗
 */
@OptIn(ExperimentalResourceApi::class)
suspend fun showCarrierPwdUpdateAlert(dialog: CustomDialog?, model: InvoiceViewModel) {
    // With a null dialog the safe call skips the whole expression, string lookups included; the
    // confirm action is a bound reference, so exactly the model passed in receives the update.
    dialog?.showDialog(
        DialogType.InputAlert(
            title = getString(Res.string.alert_carrier_pwd_update_title),
            message = getString(Res.string.alert_carrier_pwd_update_message),
            placeholder = getString(Res.string.input_invoice_verify_code_placeholder),
            cancelTitle = getString(Res.string.back),
            okTitle = getString(Res.string.update),
            onOkClick = model::updateCarrierPwd
        )
    )
}
