/*
 * Lays out a row of equally wide tabs with SubcomposeLayout. The tabs are composed and measured
 * first, and only then are the divider and the indicator composed, so the indicator can receive
 * each tab's computed position. All three parts share the row's width and the height of its
 * tallest tab.
 */
package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
internal fun TabRowContent(
  tabs: @Composable () -> Unit,
  divider: @Composable () -> Unit,
  indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
) {
  SubcomposeLayout(Modifier.fillMaxWidth()) { constraints ->
    val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
    val tabCount = tabMeasurables.size
    // With no tabs the row takes no space, and the divider and the indicator are never composed.
    if (tabCount == 0) {
      layout(0, 0) {}
    } else {
      val tabRowWidth = constraints.maxWidth
      // Integer division drops the remainder. For example, 1000 px over 3 tabs gives 333 px each,
      // at positions 0, 333 and 666, and leaves 1 px empty at the end.
      val tabWidth = tabRowWidth / tabCount
      // The row is as high as its highest tab
      var tabRowHeight = 0
      for (measurable in tabMeasurables) {
        tabRowHeight = max(measurable.maxIntrinsicHeight(tabWidth), tabRowHeight)
      }
      tabRowHeight = tabRowHeight.coerceAtLeast(0)
      // Every tab is forced to exactly the shared width and to the tallest tab's height.
      val tabPlaceables = tabMeasurables.map { it.measure(Constraints.fixed(tabWidth, tabRowHeight)) }
      // Each position is built from the tab's start offset (index × width) and its width, both
      // converted to dp.
      val tabPositions = List(tabCount) { index ->
        TabPosition(tabWidth.toDp() * index, tabWidth.toDp())
      }
      layout(tabRowWidth, tabRowHeight) {
        tabPlaceables.forEachIndexed { index, placeable ->
          placeable.placeRelative(index * tabWidth, 0)
        }
        // The divider may be shorter than the row, and it is placed flush with the row's bottom
        // edge.
        subcompose(TabSlots.Divider, divider).forEach {
          val placeable = it.measure(constraints.copy(minHeight = 0))
          placeable.placeRelative(0, tabRowHeight - placeable.height)
        }
        // The indicator slot spans the whole row, and the indicator's own modifiers decide where
        // it appears inside it.
        subcompose(TabSlots.Indicator) { indicator(tabPositions) }.forEach {
          it.measure(Constraints.fixed(tabRowWidth, tabRowHeight)).placeRelative(0, 0)
        }
      }
    }
  }
}
