/*
 * Callable that dispatches an untyped argument by kind: 0 fills a LazyListScope with one row per
 * point record plus a trailing item, 1 hands a list to sendList, and any other kind casts the
 * argument to ErrorResult for sendMessage.
 */
package app.points.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.ui.ListItemGetter
import app.pet.PointRecordItemContent
import api.call.ErrorResult

class ScreenLambda(
    private val viewModel: PointsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val scope = data as LazyListScope
                // The state is read once, so the row count and the row content come from the same
                // list.
                val records = viewModel.records.value
                val contentType = ListItemGetter(21, records)
                val itemContent = PointRecordItemContent(6, records)
                scope.items(records.size, null, contentType) { index ->
                    itemContent.invoke(this, index, currentComposer, 0)
                }
                scope.item(content = PointsComposables.trailingItem)
            }

            1 -> viewModel.sendList(data as List<*>)

            else -> viewModel.sendMessage(data as ErrorResult)
        }
    }
}
