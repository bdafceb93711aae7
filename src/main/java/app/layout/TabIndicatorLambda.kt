/*
 * Draws a 2 dp line in the given colour under the selected tab, moved and sized by the Material
 * tabIndicatorOffset modifier; selectedTabIndex must be a valid index into tabPositions.
 */
package app.layout

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun FixedTextTabIndicator(
  tabPositions: List<TabPosition>,
  selectedTabIndex: Int,
  color: Color,
) {
  TabRowDefaults.SecondaryIndicator(
    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) },
    height = 2.dp,
    color = color,
  )
}
