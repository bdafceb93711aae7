/*
 * Shows the renew-book confirmation alert. It loads the localized title and button labels, then
 * gives the dialog a system alert whose OK action renews the given item through the view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_renew_book_title
import briraren.composeapp.generated.resources.ic_library_renew_book
import briraren.composeapp.generated.resources.later
import briraren.composeapp.generated.resources.renew_book
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

class BookBorrowRenewAlert(
    private val dialog: CustomDialog?,
    private val viewModel: BookBorrowViewModel,
    private val item: BookBorrowItem
) {
    /**
     * This suspends because getString loads resources, so it must run inside a coroutine, which
     * BookBorrowRenewClick supplies.
     */
    suspend operator fun invoke() {
        // With no dialog host, nothing is shown and no renewal can start.
        val dialog = dialog ?: return
        val title = getString(Res.string.alert_renew_book_title)
        dialog.showDialog(
            DialogType.SystemAlert(
                title = title,
                image = Res.drawable.ic_library_renew_book,
                cancelTitle = getString(Res.string.later),
                okTitle = getString(Res.string.renew_book),
                onOkClick = RenewBookAction(viewModel, item)
            )
        )
    }
}
