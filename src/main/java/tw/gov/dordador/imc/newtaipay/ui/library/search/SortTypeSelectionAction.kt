/*
 * Opens the shared selection page for choosing the search result sort order, offering the fixed
 * book sort list in the BottomAction layout with the view model's pending sort type preselected.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.navigation.NavHostController

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_sort_type_title

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.ConstList

/**
 * 顯示排序方式選單頁
 */
internal class SortTypeSelectionAction(
    private val viewModel: BookSearchViewModel,
    private val navController: NavHostController,
) {
    suspend fun show() {
        val data =
            SelectionNavData(
                title = getString(Res.string.filter_sort_type_title),
                list = ConstList.bookSortList,
                selectedItem = viewModel.tempSortType.value,
                viewType = SelectionViewType.BottomAction
            )
        // The Sort tag is written before navigate, so it is already in place when the selection
        // page opens.
        viewModel.currentSelection.value = BookSearchSelectionType.Sort
        navController.navigate(RootRoute.Selection(data))
    }
}
