/*
 * Shows a system alert titled by the alert_no_bill_title resource, suspending while that string
 * loads.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_no_bill_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal suspend fun showNoBillAlert(dialog: CustomDialog?) {
    // A null dialog skips both the alert and the string lookup.
    dialog?.showDialog(
        DialogType.SystemAlert(getString(Res.string.alert_no_bill_title))
    )
}
