/*
 * Turns a menu action picked on one search-result book cell into either the bookmark flow or
 * navigation to that book's detail page. The handler is itself a function of BookCellAction, so it
 * can be passed wherever a cell callback is expected. Every branch acts on the single
 * SearchBookItem given at construction, keyed by its bibId.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope

import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.library.book.addToBookmark
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * 書籍列表的選單行為
 */
internal class BookCellActionHandler(
    private val coroutineScope: CoroutineScope,
    private val dialog: CustomDialog?,
    private val viewModel: BookSearchViewModel,
    private val navController: NavHostController,
    private val data: SearchBookItem,
) : (BookCellAction) -> Unit {
    override fun invoke(action: BookCellAction) {
        when (action) {
            // addToBookmark decides the flow: addBookmark creates a bookmark, and addBookToBookmark
            // files this book into the chosen bookmark.
            BookCellAction.Bookmark ->
                addToBookmark(
                    coroutineScope = coroutineScope,
                    dialog = dialog,
                    bookmarkList = viewModel.bookmarkList,
                    addBookmark = viewModel::addBookmark,
                    addBookToBookmark = { bookmarkId ->
                        viewModel.addBookToBookmark(bookmarkId = bookmarkId, bookId = data.bibId)
                    }
                )

            // Opens the book route with the same bibId that the bookmark branch files, so both
            // actions refer to one book.
            BookCellAction.Detail ->
                navController.navigate(RootRoute.Book(data.bibId))
        }
    }
}
