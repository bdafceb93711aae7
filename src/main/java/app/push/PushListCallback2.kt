/*
 * Routes push-list callbacks by kind: 0 fills a LazyListScope with one row per push item plus a
 * trailing footer, 1 passes a list of ErrorResult to sendList, and any other kind passes a single
 * ErrorResult to sendMessage.
 */
package app.push

import androidx.compose.foundation.lazy.LazyListScope
import api.call.ErrorResult
import app.pet.PointRecordItemContent
import app.ui.ListItemGetter

class PushListCallback2(private val viewModel: PushListViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            // List content: one entry per push item, then a trailing item
            0 -> (p0 as LazyListScope).apply {
                val pushItems = viewModel.pushItems
                items(
                    pushItems.size,
                    key = ListItemGetter(9, pushItems),
                    itemContent = PointRecordItemContent(1, pushItems),
                )
                // Added after all push rows, so it always comes last.
                item(content = BookAction.listFooter)
            }

            1 -> viewModel.sendList(p0 as List<ErrorResult>)

            else -> viewModel.sendMessage(p0 as ErrorResult)
        }
    }
}
