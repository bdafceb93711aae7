package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Click handler for one reservation item. It implements the function type so it can be passed
 * directly as a cell's click action.
 */
internal class ReserveActionHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val viewModel: BookReserveRecordViewModel,
    private val item: BookReserveItem,
    private val dialog: CustomDialog
) : (ReserveAction) -> Unit {
    override fun invoke(action: ReserveAction) {
        when (action) {
            ReserveAction.ShowCard -> {
                navController.navigate(RootRoute.LibraryCard)
            }

            ReserveAction.ChangeLocation -> {
                // The collection runs in the caller's scope and stops when that scope is
                // cancelled.
                scope.launch {
                    viewModel.changeLocation(
                        type = BookReservePageType.cast(item.bookLibrary),
                        id = item.id
                    ).collect { state ->
                        when (state) {
                            LibraryChangeState.Success -> {
                                // On success, navigate up twice first, then emit the event and
                                // refresh.
                                navController.settingNavigateUp()
                                navController.navigateUp()
                                viewModel.setEvent(BookReserveRecordUiEvent.ChangeLibrarySuccess)
                                viewModel.resetState()
                                viewModel.refresh()
                            }

                            else -> Unit
                        }
                    }
                }
            }

            ReserveAction.Cancel -> {
                scope.launch {
                    viewModel.cancel(
                        type = BookReservePageType.cast(item.bookLibrary),
                        id = item.id
                    ).collect { state ->
                        when (state) {
                            BookReserveCancelState.Success -> {
                                viewModel.setEvent(BookReserveRecordUiEvent.CancelSuccess)
                                viewModel.resetState()
                                viewModel.refresh()
                            }

                            else -> {
                                // Every state other than Success, including intermediate ones,
                                // reopens the cancel dialog with that state.
                                dialog.setState(BottomSheetDialogState.CancelReserve(state))
                                    .showDialog()
                            }
                        }
                    }
                }
            }
        }
    }
}
