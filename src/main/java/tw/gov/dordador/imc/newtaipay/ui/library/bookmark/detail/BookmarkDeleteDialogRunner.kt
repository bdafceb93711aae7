/*
 * Asks for confirmation before deleting the bookmark. It builds a system alert with localized
 * title, message and button labels, and hands deleteBookmark on the view model to the dialog's OK
 * callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_bookmark_subtitle
import briraren.composeapp.generated.resources.alert_delete_bookmark_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_delete
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class BookmarkDeleteDialogRunner(
    private val dialog: CustomDialog?,
    private val viewModel: BookmarkDetailViewModel,
) {
    /**
     * Suspends because each string lookup suspends. If dialog is null, nothing is shown and the
     * bookmark is not deleted.
     */
    suspend fun run() {
        dialog?.showDialog(
            dialogType = DialogType.SystemAlert(
                title = getString(Res.string.alert_delete_bookmark_title),
                message = getString(Res.string.alert_delete_bookmark_subtitle),
                cancelTitle = getString(Res.string.cancel),
                okTitle = getString(Res.string.confirm_delete),
                onOkClick = {
                    viewModel.deleteBookmark()
                },
            )
        )
    }
}
