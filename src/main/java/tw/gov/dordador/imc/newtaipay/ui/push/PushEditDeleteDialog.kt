/*
 * Asks for confirmation before deleting the pushes selected in edit mode. It loads the title,
 * subtitle and button labels from string resources. It then shows a system alert whose OK button
 * calls deleteSelected on the view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_push_subtitle
import briraren.composeapp.generated.resources.alert_delete_push_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_delete
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal suspend fun showPushEditDeleteDialog(
    dialog: CustomDialog?,
    model: PushViewModel,
) {
    // With no dialog the function returns early, so nothing is shown and nothing is deleted.
    dialog ?: return
    // getString suspends, so this function must be called from a coroutine.
    val title = getString(Res.string.alert_delete_push_title)
    val subtitle = getString(Res.string.alert_delete_push_subtitle)
    val positiveBtn = getString(Res.string.confirm_delete)
    val negativeBtn = getString(Res.string.cancel)
    dialog.showDialog(
        dialogType = DialogType.SystemAlert(
            title = title,
            message = subtitle,
            okTitle = positiveBtn,
            cancelTitle = negativeBtn,
            onOkClick = { model.deleteSelected() },
        ),
    )
}
