package io.github.solrezo.compose.fastscroller.internal

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.math.ceil

/**
 * Sizes of a lazy list in pixels along its scrolling axis, estimated from the items on screen:
 * every item is taken as long as the average of the visible ones (plus the spacing between them).
 */
internal class LazyListScrollbarAdapter(private val scrollState: LazyListState) : ScrollbarAdapterAndroid {
    private val info get() = scrollState.layoutInfo

    private val itemSize: Double
        get() {
            val visible = info.visibleItemsInfo
            return if (visible.isEmpty()) 0.0 else visible.sumOf { it.size }.toDouble() / visible.size + info.mainAxisItemSpacing
        }

    override val scrollOffset: Double
        get() = scrollState.firstVisibleItemIndex * itemSize + scrollState.firstVisibleItemScrollOffset

    override suspend fun scrollTo(scrollOffset: Double) {
        val size = itemSize
        if (size <= 0.0) return
        val index = (scrollOffset / size).toInt().coerceIn(0, (info.totalItemsCount - 1).coerceAtLeast(0))
        scrollState.scrollToItem(index, (scrollOffset - index * size).toInt().coerceAtLeast(0))
    }

    override val contentSize: Double
        get() = itemSize * info.totalItemsCount - info.mainAxisItemSpacing + info.beforeContentPadding + info.afterContentPadding

    override val viewportSize: Double
        get() = (if (info.orientation == Orientation.Vertical) info.viewportSize.height else info.viewportSize.width).toDouble()
}

/**
 * The same for a lazy grid, counted in lines (rows of a vertical grid, columns of a horizontal
 * one): as many items per line as the first visible line holds.
 */
internal class LazyGridScrollbarAdapter(private val scrollState: LazyGridState) : ScrollbarAdapterAndroid {
    private val info get() = scrollState.layoutInfo
    private val vertical get() = info.orientation == Orientation.Vertical

    private val itemsPerLine: Int
        get() {
            val visible = info.visibleItemsInfo
            if (visible.isEmpty()) return 1
            val firstLine = if (vertical) visible.first().row else visible.first().column
            return visible.count { (if (vertical) it.row else it.column) == firstLine }.coerceAtLeast(1)
        }

    private val lineSize: Double
        get() {
            val visible = info.visibleItemsInfo
            if (visible.isEmpty()) return 0.0
            val sizes = visible.map { if (vertical) it.size.height else it.size.width }
            return sizes.average() + info.mainAxisItemSpacing
        }

    private val lineCount: Int
        get() = ceil(info.totalItemsCount / itemsPerLine.toDouble()).toInt()

    override val scrollOffset: Double
        get() = scrollState.firstVisibleItemIndex / itemsPerLine * lineSize + scrollState.firstVisibleItemScrollOffset

    override suspend fun scrollTo(scrollOffset: Double) {
        val size = lineSize
        if (size <= 0.0) return
        val line = (scrollOffset / size).toInt().coerceIn(0, (lineCount - 1).coerceAtLeast(0))
        scrollState.scrollToItem(line * itemsPerLine, (scrollOffset - line * size).toInt().coerceAtLeast(0))
    }

    override val contentSize: Double
        get() = lineSize * lineCount - info.mainAxisItemSpacing + info.beforeContentPadding + info.afterContentPadding

    override val viewportSize: Double
        get() = (if (vertical) info.viewportSize.height else info.viewportSize.width).toDouble()
}
