/*
 * Turns one-off reservation-record UI events into feedback dialogs, and after each one asks the
 * view model to fetch its data again so the records reflect the cancellation or library change. It
 * is used as a FlowCollector, so the flow hands it events one at a time through emit.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_book_change_library_success_title
import briraren.composeapp.generated.resources.alert_book_reserve_cancel_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class BookReserveRecordEventCollector(
    private val dialog: CustomDialog?,
    private val viewModel: BookReserveRecordViewModel
) : FlowCollector<BookReserveRecordUiEvent> {
    override suspend fun emit(value: BookReserveRecordUiEvent) {
        // Events that arrive while there is no dialog host are dropped, and no refetch happens for
        // them either.
        val currentDialog = dialog ?: return
        when (value) {
            // After a cancellation the alert waits for the user, and the data is fetched again
            // only when OK is pressed.
            BookReserveRecordUiEvent.CancelSuccess -> {
                currentDialog.showDialog(
                    DialogType.SystemAlert(
                        title = getString(Res.string.alert_book_reserve_cancel_success_title),
                        onOkClick = {
                            viewModel.fetchData()
                        }
                    )
                )
            }

            // A library change shows a toast instead, and the refetch runs from the toast's
            // onFinished callback with no button press needed.
            BookReserveRecordUiEvent.ChangeLibrarySuccess -> {
                currentDialog.showDialog(
                    DialogType.SuccessToast(
                        title = getString(Res.string.alert_book_change_library_success_title),
                        onFinished = {
                            viewModel.fetchData()
                        }
                    )
                )
            }
        }
    }
}
