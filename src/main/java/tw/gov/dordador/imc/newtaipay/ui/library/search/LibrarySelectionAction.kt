/*
 * Opens the shared selection page for the library filter. It takes the same steps as the keyword
 * and sort actions; only the title, the list source, the pending choice and the selection tag
 * differ.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.navigation.NavHostController

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_library_title

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * 顯示館別選單頁
 */
internal class LibrarySelectionAction(
    private val newList: List<SelectionData>,
    private val viewModel: BookSearchViewModel,
    private val navController: NavHostController,
) {
    /**
     * Unlike the keyword and sort pages, the list comes from the caller.
     */
    suspend fun show() {
        // The preselected entry comes from tempLibrary, read at the moment show runs, so it
        // reflects the pending choice rather than one already applied.
        val data =
            SelectionNavData(
                title = getString(Res.string.filter_library_title),
                list = newList,
                selectedItem = viewModel.tempLibrary.value,
                viewType = SelectionViewType.BottomAction
            )
        // Tagged as Library before navigating, so this page can be told apart from the keyword and
        // sort pages that share the field.
        viewModel.currentSelection.value = BookSearchSelectionType.Library
        navController.navigate(RootRoute.Selection(data))
    }
}
