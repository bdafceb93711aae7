/*
 * Turns one push cell's action into a call for that single item. Pin, unpin and read pass a
 * one-element id list to the view model. Detail navigates to the item's detail route. Delete first
 * goes through a confirmation dialog.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class PushCellActionHandler(
    private val viewModel: PushViewModel,
    private val item: PushListItem,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val dialog: CustomDialog?,
) : (PushCellAction) -> Unit {
    override fun invoke(action: PushCellAction) {
        when (action) {
            PushCellAction.PIN -> viewModel.pinPush(listOf(item.id))
            PushCellAction.UNPIN -> viewModel.unpinPush(listOf(item.id))
            PushCellAction.DELETE -> {
                // launch is needed because showSinglePushDeleteDialog suspends and invoke does
                // not, so invoke returns without waiting for the dialog.
                coroutineScope.launch {
                    // If the dialog is null, the call returns and nothing is deleted.
                    showSinglePushDeleteDialog(dialog, viewModel, item)
                }
            }
            PushCellAction.READ -> viewModel.readPush(listOf(item.id))
            PushCellAction.DETAIL -> navController.navigate(RootRoute.PushDetail(item.id))
        }
    }
}
