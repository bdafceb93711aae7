/*
 * Opens the shared selection screen listing volumes, with the current volume preselected, and
 * records Volume as the active selection before navigating. Entries carry only a title, so the
 * preselected entry is found by comparing titles instead of ids.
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

suspend fun BookReserveViewModel.showVolumeSelection(
    navController: NavHostController
) {
    val items = volumeList.map {
        // A null volume number becomes an empty title, and the selected volume is matched the
        // same way.
        SelectionData(it.volumeNumber ?: "")
    }
    // For example, a selected volume with no number gives "", which matches the first empty-titled
    // entry. No selected volume gives null, which matches nothing.
    val initialSelection = selectedVolume.value?.let { it.volumeNumber ?: "" }
    // When titles repeat, the earliest matching entry is preselected.
    val initialSelectionData = items.firstOrNull { it.title == initialSelection }

    val selectionData = SelectionNavData(
        title = getString(Res.string.library_pick_library_title),
        list = items,
        selectedItem = initialSelectionData,
        viewType = SelectionViewType.BottomAction
    )
    currentSelection.value = BookReserveSelectionType.Volume
    navController.navigate(RootRoute.Selection(selectionData))
}
