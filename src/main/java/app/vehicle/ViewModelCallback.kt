/*
 * Routes one callback argument to a GeoprocessingElementLambda by caseId: 0 clears isLoading, 1
 * forwards a list to ElementActions.updateItems, and any other value selects a SelectionItem,
 * which may be null.
 */
package app.vehicle

import actions.ElementActions
import selection.SelectionItem

class ViewModelCallback(val viewModel: GeoprocessingElementLambda, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(o1: Any?): Any? {
        when (caseId) {
            0 -> {
                o1 as String
                viewModel.isLoading.value = false
            }
            1 -> {
                val items = o1 as List<*>
                ElementActions.updateItems(viewModel, items)
            }
            else -> {
                val item = o1 as SelectionItem?
                ElementActions.select(viewModel, item, null, null, 6)
            }
        }
        return Unit
    }
}
