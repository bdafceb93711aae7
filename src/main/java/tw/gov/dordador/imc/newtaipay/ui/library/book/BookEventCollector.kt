/*
 * Turns each collected BookUiEvent into a dialog. The two bookmark events show a success toast,
 * and a renewal shows a success alert whose confirmation asks the view model to reload the book
 * status. Titles are read as string resources inside the suspending emit each time an event
 * arrives. With no dialog supplied, every event is consumed and dropped.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

import kotlinx.coroutines.flow.FlowCollector

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_add_bookmark_success_title
import briraren.composeapp.generated.resources.alert_add_to_bookmark_success_title
import briraren.composeapp.generated.resources.alert_renew_book_success_subtitle
import briraren.composeapp.generated.resources.alert_renew_book_success_title

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.SuccessAlertType

internal class BookEventCollector(
    private val dialog: CustomDialog?,
    private val viewModel: BookViewModel
) : FlowCollector<BookUiEvent> {

    override suspend fun emit(value: BookUiEvent) {
        // The when covers the sealed BookUiEvent exhaustively, so a new event type needs a branch
        // here before the code compiles.
        when (value) {
            is BookUiEvent.AddBookmarkSuccess -> {
                // Copying the nullable property into a local lets the null check smart-cast for
                // the calls below.
                val self = dialog
                if (self != null) {
                    val title = getString(Res.string.alert_add_bookmark_success_title)
                    self.showDialog(DialogType.SuccessToast(title))
                }
            }
            is BookUiEvent.AddBookToBookmarkSuccess -> {
                val self = dialog
                if (self != null) {
                    val title = getString(Res.string.alert_add_to_bookmark_success_title)
                    self.showDialog(DialogType.SuccessToast(title))
                }
            }
            is BookUiEvent.RenewBookSuccess -> {
                val self = dialog
                if (self != null) {
                    val title = getString(Res.string.alert_renew_book_success_title)
                    val subtitle = getString(Res.string.alert_renew_book_success_subtitle)
                    // Refresh the book status once the success alert is confirmed
                    self.showDialog(
                        DialogType.SuccessAlert(
                            title,
                            subtitle,
                            SuccessAlertType.small
                        ) { viewModel.getBookStatus() }
                    )
                }
            }
        }
    }
}
