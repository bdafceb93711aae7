/*
 * Carries out an action chosen on one reservation. Showing the card navigates at once. Changing
 * the location and cancelling both run in the given coroutine scope, so they stop if that scope is
 * cancelled. The handler is bound to a single item, so each reservation row needs its own
 * instance.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class ReserveActionHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val viewModel: BookReserveRecordViewModel,
    private val item: BookReserveItem,
    private val dialog: CustomDialog?
) : (ReserveAction) -> Unit {
    override fun invoke(action: ReserveAction) {
        when (action) {
            ReserveAction.ShowCard -> {
                navController.navigate(RootRoute.LibraryCard)
            }

            ReserveAction.ChangeLocation -> {
                // The chosen library comes back through the "selectedItem" result the screen
                // observes.
                scope.launch {
                    ChangeLibrarySelectionAction(viewModel, item, navController)()
                }
            }
            ReserveAction.Cancel -> {
                scope.launch {
                    BookReserveCancelDialogAction(dialog, item, viewModel)()
                }
            }
        }
    }
}
