/*
 * Renders one search result row in a lazy list. It looks up the item at the given index and builds
 * a click handler bound to the coroutine scope, dialog, view model, navigation controller and that
 * item. It then passes the item and handler to BookCell.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

internal class ItemContent(
    private val items: List<SearchBookItem>,
    private val coroutineScope: CoroutineScope,
    private val dialog: CustomDialog,
    val viewModel: BookSearchViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        itemScope : LazyItemScope, index : Int
    ) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // The click handler is recreated only when one of its captured values changes
        val onclick = remember(coroutineScope, dialog, viewModel, item, navController) {
            BookCellActionHandler(coroutineScope, dialog, viewModel, navController, item)
        }
        BookCell(item, onclick)
    }
}
