/*
 * Turns a BookAction for one search result into its effect: AddBookmark hands the view model's
 * bookmark list and its add and remove methods to launchBookmarkActions, while BookInfo navigates
 * to the book route keyed by this item's bibId.
 */
package app.search

import app.bookmark2.launchBookmarkActions
import app.dialogs.DialogQueue
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController as z_2
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class BookActionHandler(
    private val context: CoroutineScope,
    private val sink: DialogQueue,
    private val viewModel: SearchViewModel,
    private val router: z_2,
    private val book: SearchBookItem,
) : (BookAction) -> Unit {
    override fun invoke(action: BookAction) {
        when (action) {
            // The bookmark list is read once, when the action is handled; remove is bound to this
            // handler's book, while add is a method reference whose argument launchBookmarkActions
            // supplies.
            BookAction.AddBookmark -> launchBookmarkActions(
                context = context,
                sink = sink,
                bookmarks = viewModel.bookmarks.value,
                addBookmark = viewModel::addBookmark,
                removeBookmark = { viewModel.removeBookmark(book) },
            )
            BookAction.BookInfo -> {
                (router as androidx.navigation.NavController).navigate(RootRoute.Book(book.bibId))
            }
        }
    }
}
