/*
 * Renders one reservation row in a lazy list. The entry at the given index is cast to a
 * reservation, the page number picks the cell type, and a remembered action handler routes the
 * cell's actions. The handler is rebuilt only when the navigator, scope, view model, item or
 * dialog changes.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

@Composable
internal fun LazyItemScope.ReserveItemContent(
    index: Int,
    items: List<Any>,
    page: Int,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    viewModel: BookReserveRecordViewModel,
    dialog: CustomDialog
) {
    // Throws ClassCastException if the entry at this index is not a BookReserveItem.
    val item = items[index] as BookReserveItem
    // Page 0 maps to Reserving; every other page, for example 1, maps to CanPickUp.
    val type = when (page) {
        0 -> BookReserveRecordType.Reserving
        else -> BookReserveRecordType.CanPickUp
    }
    val function = remember(
        navController,
        coroutineScope,
        viewModel,
        item,
        dialog
    ) {
        ReserveActionHandler(
            navController = navController,
            scope = coroutineScope,
            viewModel = viewModel,
            item = item,
            dialog = dialog
        )
    }
    BookReserveCell(
        type = type,
        data = item,
        function = function
    )
}
