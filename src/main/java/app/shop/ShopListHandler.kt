package app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.base.sendList
import app.base.sendMessage
import api.call.ErrorResult
import app.ui.content.ListItemContent

/**
 * Callbacks of the shop screen; [kind] selects which one this instance is.
 * - kind=0: content of the category row
 * - kind=1: forwards a received list to the view model
 * - other: forwards an error to the view model
 */
class ShopListHandler(
    private val viewModel: ShopViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * p1 must match kind: a LazyListScope for 0, a List for 1, an ErrorResult otherwise. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // The categories are read at call time.
                val list = viewModel.categories.value
                scope.items(list) { item ->
                    ListItemContent(item, viewModel)
                }
            }
            1 -> {
                val list = p1 as List<*>
                sendList(viewModel, list)
            }
            // Kind 2 behaves the same as any other unlisted value.
            2 -> {
                val error = p1 as ErrorResult
                sendMessage(viewModel, error)
            }
            else -> {
                val error = p1 as ErrorResult
                sendMessage(viewModel, error)
            }
        }
    }
}
