/*
 * Opens the shared selection page for the keyword type filter, filling it with the fixed keyword
 * type list and the view model's pending choice.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.navigation.NavHostController

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_keyword_type_title

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.ConstList

/**
 * 顯示關鍵字類型選單頁
 */
internal class KeywordTypeSelectionAction(
    private val viewModel: BookSearchViewModel,
    private val navController: NavHostController,
) {
    suspend fun show() {
        val data =
            SelectionNavData(
                title = getString(Res.string.filter_keyword_type_title),
                list = ConstList.keywordTypeList,
                selectedItem = viewModel.tempKeywordType.value,
                viewType = SelectionViewType.BottomAction
            )
        // Set before navigate, so the view model already holds which filter the selection page is
        // serving when it opens; the sort and library actions write their own tags to this same
        // field.
        viewModel.currentSelection.value = BookSearchSelectionType.KeywordType
        navController.navigate(RootRoute.Selection(data))
    }
}
