/*
 * Opens the shared selection screen listing the view model's libraries, with the current library
 * preselected. Each library becomes an entry carrying its name and id. The selected library is
 * looked up by id, and currentSelection is set to Library just before navigation.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.library_pick_library_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

suspend fun BookReserveViewModel.showLibrarySelection(
    navController: NavHostController
) {
    val items = libraryList.map {
        SelectionData(it.name, it.id)
    }
    val initialSelection = selectedLibrary.value?.id
    // With no selected library, or with an id missing from the list, nothing is preselected.
    val initialSelectionData = items.firstOrNull { it.id == initialSelection }

    val selectionData = SelectionNavData(
        title = getString(Res.string.library_pick_library_title),
        list = items,
        selectedItem = initialSelectionData,
        viewType = SelectionViewType.BottomAction
    )
    currentSelection.value = BookReserveSelectionType.Library
    navController.navigate(RootRoute.Selection(selectionData))
}
