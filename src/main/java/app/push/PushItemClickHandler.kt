/*
 * Turns a PushAction chosen for one push item into an operation. Ordinals 0, 1 and 3 wrap the
 * item's id with ig_2.h and pass a SuspendBlock to f0_2.B on the view model's scope. Ordinal 2
 * queues a dialog on the handler's own scope, and ordinal 4 navigates to the item's detail route.
 */
package app.push

import androidx.lifecycle.y0_2
import app.flow2.PushActionDialogLambda
import kotlinx.coroutines.CoroutineScope
import app.tasks.f0_2
import app.ui5.ig_2
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import app.dialogs.DialogQueue

class PushItemClickHandler(
    val viewModel: PushListViewModel,
    val item: PushListItem,
    val scope: CoroutineScope,
    val navigator: androidx.navigation.NavHostController,
    val helper: DialogQueue,
) : Function1<PushAction, Unit> {

    override fun invoke(action: PushAction) {
        val vm = this.viewModel
        val item = this.item
        when (action.ordinal) {
            0 -> {
                val list = ig_2.h(item.id)
                // SuspendBlock codes do not follow the ordinals: ordinal 0 sends code 1, ordinal 1
                // sends 3, and ordinal 3 sends 2.
                f0_2.B(y0_2.h(vm), null, SuspendBlock(vm, list, null, 1), 3)
                return
            }
            1 -> {
                val list = ig_2.h(item.id)
                f0_2.B(y0_2.h(vm), null, SuspendBlock(vm, list, null, 3), 3)
                return
            }
            2 -> {
                f0_2.B(this.scope, null, PushActionDialogLambda(this.helper, vm, item, null), 3)
                return
            }
            3 -> {
                val list = ig_2.h(item.id)
                f0_2.B(y0_2.h(vm), null, SuspendBlock(vm, list, null, 2), 3)
                return
            }
            4 -> {
                (this.navigator as androidx.navigation.NavController).navigate(RootRoute.PushDetail(item.id))
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
