/*
 * Emits the items of a tab row as text labels, one Box per item, and each label reports its own
 * index through onClick when tapped. TabRowTabs marks the selected label with a different colour.
 * SeparatedTabs keeps one colour for every label and instead draws thin vertical separators
 * between tabs.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.clickableTab
import app.theme.selectedTabText
import app.theme.tabSeparator
import app.theme.tabShape
import app.theme.tabText
import app.theme.textSecondary

@Composable
internal fun TabRowTabs(
  items: List<String>,
  selectedTabIndex: Int,
  onClick: (Int) -> Unit,
) {
  items.forEachIndexed { index, item ->
    val selected = selectedTabIndex == index
    Box(Modifier.wrapContentSize()) {
      // Placing fillMaxWidth before clickableTab makes the click target span the whole tab, and
      // wrapContentSize after it centers the text inside that area.
      Text(
        text = item,
        modifier = Modifier.align(Alignment.Center)
          .fillMaxWidth()
          .clickableTab { onClick(index) }
          .wrapContentSize()
          .padding(vertical = 10.dp),
        color = if (selected) selectedTabText else textSecondary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
      )
    }
  }
}

@Composable
internal fun SeparatedTabs(
  items: List<String>,
  selectedTabIndex: Int,
  onClick: (Int) -> Unit,
) {
  items.forEachIndexed { index, item ->
    Box(Modifier.wrapContentSize()) {
      // No separator before the first tab and none on either side of the selected tab
      if (index != 0 && selectedTabIndex != index && selectedTabIndex + 1 != index) {
        // With five tabs and tab 2 selected, separators appear only at the start of tabs 1 and 4:
        // tab 0 is first, and tabs 2 and 3 border the selected one. Each separator is aligned to
        // its tab's start edge, so it marks the boundary with the previous tab.
        Box(
          Modifier.width(0.65.dp)
            .height(16.dp)
            .clip(tabShape)
            .background(tabSeparator)
            .align(Alignment.CenterStart),
        )
      }
      // The label colour is the same for every tab here, so selection shows only through the
      // missing separators and through the row's indicator.
      Text(
        text = item,
        modifier = Modifier.align(Alignment.Center)
          .fillMaxWidth()
          .clickableTab { onClick(index) }
          .wrapContentSize()
          .padding(vertical = 6.dp),
        color = tabText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
      )
    }
  }
}
