/*
 * Renders one string in one of several fixed text layouts, with the integer kind given at
 * construction picking the layout on every call. invoke is composable, so it must be called from
 * inside a composition.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.shaped
import app.components.showTitle
import theme.AppColors
import theme.AppShapes
import theme.AppTypography

class ComposeScreenLambda(_text: String, _kind: Int) {
    private val text = _text
    /**
     * Kinds above 6 use the same small secondary-colour style as kind 4.
     */
    private val kind = _kind

    @Composable
    fun invoke() {
        when (kind) {
            // Kinds 0 and 2 pass the text unchanged to shared components, which decide its look.
            0 -> TextBlock(text)
            1 -> Text(text = text)
            2 -> showTitle(title = text)
            3 -> {
                // The first 22dp padding comes before the shape and background, so it acts as an
                // outer margin. The later 22dp by 20dp padding sits inside the card.
                Column(
                    modifier = Modifier
                        .padding(22.dp)
                        .shaped(AppShapes.card)
                        .background(AppColors.cardBackground, RectangleShape)
                        .padding(horizontal = 22.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Text is only as wide as its content, so centring shows only between
                    // lines of wrapped text.
                    Text(
                        text = text,
                        color = AppColors.cardText,
                        textAlign = TextAlign.Center,
                        style = AppTypography.bodySmall
                    )
                }
            }
            4 -> Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp).wrapContentSize(),
                color = AppColors.secondaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp
            )
            5 -> Text(
                text = text,
                color = AppColors.primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Same as kind 5, except that long text is cut to a single line.
            6 -> Text(
                text = text,
                color = AppColors.primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            else -> Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp).wrapContentSize(),
                color = AppColors.secondaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp
            )
        }
    }
}
