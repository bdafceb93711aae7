/*
 * Draws one card: the caller's modifier is clipped to the card clip shape and filled with the
 * background colour, then index, items and the click callback go to a tab row container that lays
 * out the content.
 */
package app.carbon

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.layout.TabItemsLambda
import app.layout.TabRowContainer
import app.layout.TabRowLambda
import app.theme.CardShape
import theme.Color2
import app.ui4.SwitchLambda
import app.ui5.clipToShape

/**
 * One shared top-level value, passed as the card state to every card this function draws.
 */
val cardStyle = SwitchLambda(17)

@Composable
fun showCarbonCard(
    modifier: Modifier,
    index: Int,
    items: List<Any>,
    backgroundColor: Color = Color2.cardBackground,
    onClick: (Int) -> Unit,
) {
    val clipModifier = modifier.clipToShape(CardShape.cardClip)
    // The background comes after the clip in the chain, so the fill stays inside the card shape.
    val androidModifier = clipModifier.background(backgroundColor, RectangleShape)
    TabRowContainer(
        index = index,
        modifier = androidModifier,
        contentColor = backgroundColor,
        dateTime = 0L,
        calendar = TabRowLambda(index, 2),
        cardState = cardStyle,
        content = TabItemsLambda(items, index, onClick, 1)
    )
}
