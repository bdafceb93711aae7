/*
 * Shows a system alert whose title and message come from string resources; the function suspends
 * because each resource lookup suspends.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_account_type_suggest_subtitle
import briraren.composeapp.generated.resources.alert_account_type_suggest_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * With a null dialog the safe call skips the whole call, so neither string lookup runs.
 */
suspend fun showAccountTypeSuggestAlert(dialog: CustomDialog?) {
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.alert_account_type_suggest_title),
            message = getString(Res.string.alert_account_type_suggest_subtitle),
        )
    )
}
