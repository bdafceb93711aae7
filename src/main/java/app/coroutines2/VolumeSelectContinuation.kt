/*
 * Builds a selection list from the loaded volumes and opens the shared selection screen, marking
 * the screen as a volume pick.
 */
package app.coroutines2

import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

suspend fun selectVolume(viewModel: BookViewModel, navigator: NavHostController) {
    // A null volumeNumber becomes an empty title; a volume is available only when reserveAmount is
    // above 0, so a value of 0 shows it as unavailable.
    val volumeItems = viewModel.volumes.value.map { volume ->
        SelectionData(
            title = volume.volumeNumber ?: "",
            available = volume.reserveAmount > 0,
        )
    }

    // Matched by title, so the first volume with an equal number wins; with no selected volume,
    // nothing is preselected.
    val selectedData = volumeItems.find {
        it.title == viewModel.selectedVolume.value?.let { volume -> volume.volumeNumber ?: "" }
    }

    val navData = SelectionNavData(
        title = getStringResource(Res.string.selection_title),
        items = volumeItems,
        selected = selectedData,
        statusEnabled = true,
        viewType = SelectionViewType.BottomAction,
    )

    viewModel.screen.value = LibraryItemKind.Volume
    navigator.navigate(RootRoute.Selection(navData))
}
