/*
 * Asks the user to confirm cancelling one book reservation, and calls the view model's
 * cancelReserve with that reservation only from the alert's OK callback. The caller supplies the
 * dialog host, and all alert text is loaded as string resources each time the action is invoked.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_book_reserve_cancel_subtitle
import briraren.composeapp.generated.resources.alert_book_reserve_cancel_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class BookReserveCancelDialogAction(
    private val dialog: CustomDialog?,
    private val item: BookReserveItem,
    private val viewModel: BookReserveRecordViewModel
) {
    suspend operator fun invoke() {
        // Without a dialog host nothing is shown, and the reservation cannot be cancelled through
        // this path.
        val currentDialog = dialog ?: return
        // The title is formatted with the reservation's book name, while the message and button
        // labels are fixed strings.
        currentDialog.showDialog(
            DialogType.SystemAlert(
                title = getString(Res.string.alert_book_reserve_cancel_title, item.bookName),
                message = getString(Res.string.alert_book_reserve_cancel_subtitle),
                cancelTitle = getString(Res.string.cancel),
                okTitle = getString(Res.string.confirm),
                onOkClick = {
                    viewModel.cancelReserve(item)
                }
            )
        )
    }
}
