/*
 * Draws one tab label centered in its tab box and switches both colour and weight on selection, so
 * the selected tab shows bold text in selectedColor and every other tab shows normal-weight text
 * in unselectedColor.
 */
package app.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun BoxScope.FixedTextTabContent(
  data: String,
  selected: Boolean,
  selectedColor: Color,
  unselectedColor: Color,
) {
  // The 7 dp vertical padding counts toward the text's intrinsic height, which the tab row uses to
  // decide its own height.
  Text(
    text = data,
    modifier = Modifier.align(Alignment.Center).padding(vertical = 7.dp),
    color = if (selected) selectedColor else unselectedColor,
    fontSize = 16.sp,
    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
  )
}
