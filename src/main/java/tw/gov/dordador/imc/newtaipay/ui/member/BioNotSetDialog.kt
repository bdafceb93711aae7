/*
 * Shows a system alert whose title and message are loaded from the bio-not-set string resources,
 * with no OK handler, so dismissing it triggers nothing here.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_bio_not_set_subtitle
import briraren.composeapp.generated.resources.alert_bio_not_set_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

suspend fun CustomDialog?.showBioNotSetDialog() {
    // Returning early on a null receiver also skips both suspend string lookups.
    this ?: return
    this.showDialog(
        dialogType = DialogType.SystemAlert(
            title = getString(Res.string.alert_bio_not_set_title),
            message = getString(Res.string.alert_bio_not_set_subtitle)
        )
    )
}
