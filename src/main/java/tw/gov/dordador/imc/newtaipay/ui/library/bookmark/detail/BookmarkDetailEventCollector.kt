/*
 * Reacts to one-off success events from the bookmark detail screen by showing a system alert whose
 * OK callback decides what comes next. After a book is removed, the view model refetches its data;
 * after the whole bookmark is deleted, the screen leaves by popping the back stack.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_bookmark_success_title
import briraren.composeapp.generated.resources.alert_remove_book_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class BookmarkDetailEventCollector(
    private val dialog: CustomDialog?,
    private val navController: NavHostController,
    private val viewModel: BookmarkDetailViewModel,
) : FlowCollector<BookmarkDetailUiEvent> {
    override suspend fun emit(value: BookmarkDetailUiEvent) {
        // The when covers both event cases with no else branch. With a null dialog, either event
        // is dropped and neither the refetch nor the back navigation happens.
        when (value) {
            BookmarkDetailUiEvent.RemoveBookSuccess -> dialog?.showDialog(
                dialogType = DialogType.SystemAlert(
                    title = getString(Res.string.alert_remove_book_success_title),
                    onOkClick = {
                        viewModel.fetchData()
                    },
                )
            )

            BookmarkDetailUiEvent.DeleteBookmarkSuccess -> dialog?.showDialog(
                dialogType = DialogType.SystemAlert(
                    title = getString(Res.string.alert_delete_bookmark_success_title),
                    onOkClick = {
                        navController.popBackStack()
                    },
                )
            )
        }
    }
}
