/*
 * Public tab-row composables built on one shared layout. TabRowImpl wraps TabRowContent in a
 * Surface. TabRow, FixedTextTab and FixedTextTabRow fill in its tabs and indicator slots, and each
 * of them passes an empty divider. FixedTextTabRow supplies a default label renderer to
 * FixedTextTab, which otherwise lets callers draw each tab themselves. tabIndicatorOffset moves
 * the indicator boxes onto the tab positions that the layout computes.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.modifier.clickableTab
import app.palette.surfaceColor
import app.theme.accent
import app.theme.tabRowBackground
import app.theme.tabShape
import app.theme.textSecondary

/**
 * Tab row with equally wide tabs; the indicator receives the position of every tab.
 */
@Composable
fun TabRowImpl(
  selectedTabIndex: Int,
  modifier: Modifier,
  containerColor: Color,
  contentColor: Color = contentColorFor(surfaceColor),
  indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
  divider: @Composable () -> Unit,
  tabs: @Composable () -> Unit,
) {
  // selectableGroup marks the row as one group of selectable items for accessibility. The Surface
  // paints containerColor and provides contentColor to the tabs.
  Surface(
    modifier = modifier.selectableGroup(),
    color = containerColor,
    contentColor = contentColor,
  ) {
    TabRowContent(tabs = tabs, divider = divider, indicator = indicator)
  }
}

@Composable
fun TabRow(
  modifier: Modifier,
  selectedTabIndex: Int,
  items: List<String>,
  containerColor: Color = tabRowBackground,
  onClick: (Int) -> Unit,
) {
  TabRowImpl(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier.clip(tabShape),
    containerColor = containerColor,
    indicator = { tabPositions -> PillTabIndicator(tabPositions, selectedTabIndex) },
    divider = {},
    tabs = { TabRowTabs(items, selectedTabIndex, onClick) },
  )
}

@Composable
fun FixedTextTab(
  modifier: Modifier,
  selectedTabIndex: Int,
  items: List<String>,
  indicatorColor: Color,
  onClick: (Int) -> Unit,
  content: @Composable BoxScope.(data: String, selected: Boolean) -> Unit,
) {
  // The transparent container lets whatever lies behind the row show through.
  TabRowImpl(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    containerColor = Color.Transparent,
    indicator = { tabPositions -> FixedTextTabIndicator(tabPositions, selectedTabIndex, indicatorColor) },
    divider = {},
    tabs = {
      items.forEachIndexed { index, item ->
        Box(Modifier.clickableTab { onClick(index) }) {
          // Each label is wrapped in a clickable Box that reports its index. content receives that
          // Box's scope, so it can align itself, as FixedTextTabContent does.
          content(item, selectedTabIndex == index)
        }
      }
    },
  )
}

@Composable
fun FixedTextTabRow(
  modifier: Modifier,
  selectedTabIndex: Int,
  items: List<String>,
  selectedColor: Color = accent,
  unselectedColor: Color = textSecondary,
  onClick: (Int) -> Unit,
) {
  // The same colour serves as both the indicator line and the selected label colour.
  FixedTextTab(modifier, selectedTabIndex, items, selectedColor, onClick) { data, selected ->
    FixedTextTabContent(data, selected, selectedColor, unselectedColor)
  }
}

/**
 * Places the indicator under the given tab and gives it the tab's width.
 */
fun tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
  Modifier.composed {
    // wrapContentSize(BottomStart) lets the box keep its own size at the bottom-start corner of
    // the indicator slot. The offset and width then move and size the box to match the tab. For
    // example, in a 360 dp row of three tabs, left = 120 dp and width = 120 dp cover the second
    // tab.
    fillMaxWidth()
      .wrapContentSize(Alignment.BottomStart)
      .offset(x = currentTabPosition.left)
      .width(currentTabPosition.width)
  }
