/*
 * Renders one row of a lazy list of borrowed books by casting the entry at the index, building its
 * renew-click handler and passing both to BookBorrowCell.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

class BookBorrowItemContent(
    private val items: List<Any?>,
    private val coroutineScope: CoroutineScope,
    private val dialog: CustomDialog?,
    private val viewModel: BookBorrowViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Every entry shown through this row must be a BookBorrowItem, or the cast throws.
        val item = items[index] as BookBorrowItem
        // The handler is rebuilt only when one of these four keys changes.
        val renewBook = remember(coroutineScope, dialog, viewModel, item) {
            BookBorrowRenewClick(coroutineScope, dialog, viewModel, item)
        }
        BookBorrowCell(item, renewBook)
    }
}
