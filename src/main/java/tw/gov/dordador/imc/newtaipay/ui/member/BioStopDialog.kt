/*
 * Shows a confirmation alert with back and stop-now buttons whose labels come from string
 * resources. Confirming calls removeBioToken on the passed MemberViewModel, and cancelling has no
 * handler here.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_bio_stop_subtitle
import briraren.composeapp.generated.resources.alert_bio_stop_title
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.stop_now
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

suspend fun CustomDialog?.showBioStopDialog(
    member: MemberViewModel
) {
    // A null dialog returns before any string is loaded, so the token cannot be removed from this
    // path without an OK click.
    this ?: return
    this.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.alert_bio_stop_title),
            message = getString(Res.string.alert_bio_stop_subtitle),
            cancelTitle = getString(Res.string.back),
            okTitle = getString(Res.string.stop_now),
            onOkClick = {
                member.removeBioToken()
            }
        )
    )
}
