/*
 * Supplies indicator styles for the tab row, plus a spacer for lazy lists. Each indicator starts
 * from tabIndicatorOffset, which puts a box under the selected tab at that tab's width, then fills
 * the row height and paints a shape. In every case, selectedTabIndex must index into tabPositions.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.modifier.coloredShadow
import app.theme.accent
import app.theme.indicatorBackground
import app.theme.indicatorShadow
import app.theme.indicatorShape
import app.theme.roundedIndicatorShape
import app.theme.tabShape

@Composable
internal fun PillTabIndicator(tabPositions: List<TabPosition>, selectedTabIndex: Int) {
  // The 4 dp padding insets the accent pill from every edge of the tab, so it sits inside the tab
  // instead of touching its neighbours.
  Box(
    tabIndicatorOffset(tabPositions[selectedTabIndex])
      .padding(4.dp)
      .clip(tabShape)
      .fillMaxHeight()
      .background(accent),
  )
}

@Composable
internal fun FilledTabIndicator(tabPositions: List<TabPosition>, selectedTabIndex: Int) {
  Box(
    tabIndicatorOffset(tabPositions[selectedTabIndex])
      .clip(indicatorShape)
      .fillMaxHeight()
      .background(indicatorBackground),
  )
}

@Composable
internal fun ShadowedTabIndicator(tabPositions: List<TabPosition>, selectedTabIndex: Int) {
  // The 2 dp padding is applied after fillMaxHeight, so it shrinks the box inside the full row
  // height.
  val modifier = tabIndicatorOffset(tabPositions[selectedTabIndex])
    .fillMaxHeight()
    .padding(2.dp)
  val shape = roundedIndicatorShape
  // The shadow is built on the padded and positioned modifier before clipping, and it uses the
  // same rounded shape as the clip.
  Box(
    coloredShadow(modifier, shape, indicatorShadow, 6, 3)
      .clip(shape)
      .background(indicatorBackground),
  )
}

@Composable
internal fun LazyItemScope.SpacerItem(height: Int) {
  // The height is an integer taken as dp.
  Spacer(Modifier.height(height.dp))
}
