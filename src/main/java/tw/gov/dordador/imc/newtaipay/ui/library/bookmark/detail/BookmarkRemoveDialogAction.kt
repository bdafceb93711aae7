/*
 * Confirms removing a single book from the bookmark. Invoking it starts a coroutine that shows a
 * system alert naming the book, and the OK callback asks the view model to remove that book by its
 * id.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_remove_book_subtitle
import briraren.composeapp.generated.resources.alert_remove_book_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.remove_bookmark
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class BookmarkRemoveDialogAction(
    private val scope: CoroutineScope,
    private val dialog: CustomDialog?,
    private val data: BookmarkBookItem,
    private val viewModel: BookmarkDetailViewModel,
) : () -> Unit {
    /**
     * This is a plain callback, so it launches in the given scope because the string lookups
     * suspend; nothing is shown if that scope is already cancelled.
     */
    override fun invoke() {
        scope.launch {
            // The title string takes data.title as its format argument. With a null dialog,
            // nothing is shown or removed.
            dialog?.showDialog(
                dialogType = DialogType.SystemAlert(
                    title = getString(Res.string.alert_remove_book_title, data.title),
                    message = getString(Res.string.alert_remove_book_subtitle),
                    cancelTitle = getString(Res.string.cancel),
                    okTitle = getString(Res.string.remove_bookmark),
                    onOkClick = {
                        viewModel.removeBook(data.id)
                    },
                )
            )
        }
    }
}
