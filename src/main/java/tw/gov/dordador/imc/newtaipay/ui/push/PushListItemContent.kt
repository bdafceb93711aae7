/*
 * Renders one row of the push list. It takes the item at index, wraps it in a full-width box and
 * hands it to PushCell. PushCell also receives the caller's expanded-row state and an action
 * handler. Rows can expand only on the system tab and only while logged in.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.model.PushType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.utils.Utils

// Content of one row in the indexed push list.
@Composable
internal fun LazyItemScope.PushListItemContent(
    items: List<PushListItem>,
    index: Int,
    viewModel: PushViewModel,
    expandedItem: MutableState<Int?>,
    coroutineScope: CoroutineScope,
    dialog: CustomDialog?,
    navController: NavHostController
) {
    // index must lie within items, or this throws IndexOutOfBoundsException.
    val item = items[index]
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // isFirst is true only at index 0: index 0 gives true, index 3 gives false. expandedItem
        // is passed through as is, so PushCell reads and writes the caller's state.
        PushCell(
            data = item,
            isFirst = index == 0,
            canExpand = viewModel.currentTabIndex == PushType.SYSTEM.tabIndex && Utils.isLogin(),
            expandedItem = expandedItem,
            action = remember(viewModel, item, coroutineScope, dialog, navController) {
                // Built inside remember, so a new handler is made only when one of its five keys
                // changes.
                PushCellActionHandler(
                    viewModel = viewModel,
                    item = item,
                    navController = navController,
                    coroutineScope = coroutineScope,
                    dialog = dialog
                )
            }
        )
    }
}
