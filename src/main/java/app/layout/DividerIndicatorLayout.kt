/*
 * Placement callback that subcomposes its divider and indicator slots while placing. Dividers are
 * placed first, then fixed-size indicators, then the stored items in a row. The items are placed
 * last, so they draw above the divider and indicators.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class DividerIndicatorLayout(
    private val scope: SubcomposeMeasureScope,
    private val dividerContent: @Composable () -> Unit,
    private val items: ArrayList<Placeable>,
    private val constraints: Constraints,
    private val itemHeight: Int,
    private val indicatorContent: @Composable (List<Any>) -> Unit,
    private val indicators: ArrayList<Any>,
    private val indicatorSize: Int,
    private val itemSpacing: Int
) : ((Placeable.PlacementScope) -> Unit) {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val dividers = scope.subcompose(SlotKind.Divider, dividerContent)
        for (dividerMeasurable in dividers) {
            // minHeight 0 lets the divider keep its own height instead of being stretched.
            val dividerPlaceable = dividerMeasurable.measure(constraints.copy(minHeight = 0))
            // Aligns the divider to the bottom: with itemHeight 48 and a 1px divider, y is 47.
            placementScope.run { dividerPlaceable.place(0, itemHeight - dividerPlaceable.height) }
        }
        val indicatorMeasurables = scope.subcompose(SlotKind.Indicator) { indicatorContent(indicators) }
        for (indicatorMeasurable in indicatorMeasurables) {
            // Throws IllegalArgumentException if either size is negative.
            require(indicatorSize >= 0 && itemHeight >= 0) { "width and height must be >= 0" }
            // Forces each indicator to exactly indicatorSize by itemHeight, anchored at the top
            // left.
            val indicatorPlaceable = indicatorMeasurable.measure(Constraints(minWidth = indicatorSize, maxWidth = indicatorSize, minHeight = itemHeight, maxHeight = itemHeight))
            placementScope.run { indicatorPlaceable.place(0, 0) }
        }
        for ((index, placeable) in items.withIndex()) {
            // The x offset is a pure multiple of itemSpacing and ignores item widths, so index 2
            // with spacing 100 lands at 200.
            placementScope.run { placeable.place(index * itemSpacing, 0) }
        }
    }
}
