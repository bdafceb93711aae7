/*
 * Asks the user to confirm unbinding the carrier with a system alert whose confirm button calls
 * the view model's unbindCarrier. All four labels come from the suspending getString, so this must
 * be called from a coroutine, and they are loaded before the dialog is requested.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_unbind_carrier_message
import briraren.composeapp.generated.resources.alert_unbind_carrier_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * 解除載具綁定確認彈窗
 */
@OptIn(ExperimentalResourceApi::class)
suspend fun showUnbindCarrierAlert(dialog: CustomDialog?, model: InvoiceViewModel) {
    // A null dialog skips the whole call, including the string lookups, so unbindCarrier cannot be
    // reached from here.
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.alert_unbind_carrier_title),
            message = getString(Res.string.alert_unbind_carrier_message),
            cancelTitle = getString(Res.string.cancel),
            okTitle = getString(Res.string.confirm),
            onOkClick = model::unbindCarrier
        )
    )
}
