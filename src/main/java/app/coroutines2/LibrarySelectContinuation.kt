/*
 * Builds a selection list from the loaded libraries and opens the shared selection screen with it,
 * marking the screen as a library pick.
 */
package app.coroutines2

import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

suspend fun selectLibrary(viewModel: BookViewModel, navigator: NavHostController) {
    val libraryItems = viewModel.libraries.value.map { library ->
        SelectionData(
            title = library.name,
            id = library.id,
        )
    }

    // Matching is by id, so a selected library that is absent from the current list leaves nothing
    // preselected.
    val selectedData = libraryItems.find {
        it.id == viewModel.selectedLibrary.value?.id
    }

    val navData = SelectionNavData(
        title = getStringResource(Res.string.selection_title),
        items = libraryItems,
        selected = selectedData,
        statusEnabled = true,
        viewType = SelectionViewType.BottomAction,
    )

    // Set before navigating, so screen already reads Library when the route opens.
    viewModel.screen.value = LibraryItemKind.Library
    navigator.navigate(RootRoute.Selection(navData))
}
