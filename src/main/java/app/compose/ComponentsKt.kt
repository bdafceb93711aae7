/*
 * Draws a full-width card row that shows a resolved text label beside a fixed-size icon and runs a
 * callback on click, and a preview that renders ListItemContent on an empty screen. WeightedLabel
 * builds the card's look from one modifier chain on the Row, then places the text and the image
 * side by side. Preview only passes the current navigation controller into the list content.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.call.CarbonQuestViewModel
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import app.route.ListItemContent
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import theme.AppShapes
import theme.Color2
import app.ui4.TextStyles
import app.ui5.NavScreens
import app.ui5.StringResolver
import app.ui5.clipToShape
import app.util.clickableWithWhiteRipple
import app.util.dropShadow

@Composable
internal fun WeightedLabel(
  text: StringResource,
  icon: DrawableResource,
  color: Color,
  onClick: () -> Unit
) {
  // Shadowed, clipped card filled with the given color that reacts to clicks.
  val modifier = Modifier
      .fillMaxWidth()
      .dropShadow(AppShapes.card, Color2.shadow, 8.dp, 4.dp)
      .clipToShape(AppShapes.card)
      .background(color, RectangleShape)
      .clickableWithWhiteRipple(onClick)
  // Modifiers apply in chain order, so the shadow comes before the clip, and the background and
  // click ripple come after it.
  Row(
      modifier,
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
        StringResolver.resolve(text),
        Modifier.weight(1f, true).padding(24.dp),
        color = Color2.textPrimary,
        style = TextStyles.label
    )
    val painter = CarbonQuestViewModel.painter(icon)
    Image(
        painter,
        null,
        Modifier.width(138.dp).height(128.dp)
    )
  }
}

@Composable
internal fun Preview() {
  val navController = LocalNavController.current
  NavScreens.showEmptyContent(Color2.screenBackground) {
    ListItemContent(navController)
  }
}
