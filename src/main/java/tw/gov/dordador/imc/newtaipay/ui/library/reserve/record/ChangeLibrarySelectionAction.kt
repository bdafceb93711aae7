/*
 * Opens the shared selection screen so the user can pick a new pickup library for one reservation.
 * The options are built from the view model's libraryList, and the reservation is written to the
 * view model's currentChangedItem just before navigating.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm_change
import briraren.composeapp.generated.resources.library_change_library_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class ChangeLibrarySelectionAction(
    private val viewModel: BookReserveRecordViewModel,
    private val item: BookReserveItem,
    private val navController: NavHostController,
){
    suspend operator fun invoke(){
        // Each library becomes an option built from its name and id.
        val options = viewModel.libraryList.map { SelectionData(it.name, it.id) }
        // Preselection matches by display name, not by id. With an empty libraryList or no name
        // equal to pickupLocationName, selectedItem is null.
        val selected = options.firstOrNull{ it.title == item.pickupLocationName }
        val data = SelectionNavData(
            title = getString(Res.string.library_change_library_title),
            list = options,
            selectedItem = selected,
            btnTitle = getString(Res.string.confirm_change),
            viewType = SelectionViewType.BottomAction
        )
        // This is set before navigate, so the reservation is already stored when the selection
        // route is pushed.
        viewModel.currentChangedItem.value = item
        navController.navigate(RootRoute.Selection(data))
    }
}
