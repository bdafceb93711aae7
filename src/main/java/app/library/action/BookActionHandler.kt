package app.library.action

import androidx.navigation.NavController
import app.dialogs.DialogQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Handles the actions of a reserved book.
 *
 * - Opens the library card screen.
 * - Launches the work on the selected reserve item.
 * - Launches the confirmation dialog for the selected reserve item.
 */
fun BookActionHandler(
    navController: NavController,
    scope: CoroutineScope,
    viewModel: BookReserveViewModel,
    item: BookReserveItem,
    dialogQueueNullable: DialogQueue?,
): (BookAction) -> Unit = { action: BookAction ->
    when (action) {
        BookAction.CARDS_MANAGEMENT -> {
            navController.navigate(RootRoute.LibraryCard)
        }

        BookAction.ON_BOOK_RESERVE_CANCEL -> {
            // Runs the cancel work at once with no confirmation; the dialog branch below is the
            // one that asks first.
            scope.launch(block = BookReserveItemEffect(viewModel, item, navController))
        }

        BookAction.ON_BOOK_RESERVE_CANCEL_DIALOG -> {
            // Only queues the dialog, and confirming there acts on the same captured item. Both
            // launches stop if the scope is cancelled.
            scope.launch(
                block = BookActionEffect(
                    dialogQueue = dialogQueueNullable,
                    bookReserveItem = item,
                    bookReserveListViewModel = viewModel
                )
            )
        }
    }
}
