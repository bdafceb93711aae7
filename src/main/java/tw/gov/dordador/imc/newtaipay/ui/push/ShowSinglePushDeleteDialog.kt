/*
 * Shows the same delete confirmation as the edit-mode dialog, with the same string resources, but
 * for one push item. PushCellActionHandler launches it for the DELETE action. Confirming runs a
 * PushDeleteAction that deletes only that item's id.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_push_subtitle
import briraren.composeapp.generated.resources.alert_delete_push_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_delete
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal suspend fun showSinglePushDeleteDialog(
    dialog: CustomDialog?,
    viewModel: PushViewModel,
    item: PushListItem,
) {
    // Without a dialog the function returns early and the item is kept.
    dialog ?: return
    val title = getString(Res.string.alert_delete_push_title)
    val subtitle = getString(Res.string.alert_delete_push_subtitle)
    val positiveBtn = getString(Res.string.confirm_delete)
    val negativeBtn = getString(Res.string.cancel)

    dialog.showDialog(
        dialogType =
            DialogType.SystemAlert(
                title = title,
                message = subtitle,
                okTitle = positiveBtn,
                cancelTitle = negativeBtn,
                onOkClick = PushDeleteAction(viewModel, item),
            ),
    )
}
