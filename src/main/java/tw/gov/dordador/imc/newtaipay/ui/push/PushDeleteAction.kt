/*
 * Callable that deletes one push item by passing its id to deletePush as a single-element list.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import tw.gov.dordador.imc.newtaipay.model.PushListItem

internal class PushDeleteAction(
    private val viewModel: PushViewModel,
    private val item: PushListItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.deletePush(listOf(item.id))
    }
}
