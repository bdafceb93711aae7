/*
 * Draws three circular radio-button styles in Compose. All three share one colour rule: primary
 * (or the given colour) when checked, outlineVariant when not. None of them keeps its own state.
 * The two clickable ones only report the flipped value through onCheckedChange, and they redraw
 * only when the caller passes back a new checked. BasicRadioButton has no click handling, so any
 * tap behaviour must come from the caller's modifier.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape

/**
 * Full-width card with a ring icon and a label. The checked ring is a 20dp circle with a 5dp
 * border, which leaves a 10dp hollow centre (20 - 2 × 5).
 */
@Composable
fun RadioSelectItem(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (checked: Boolean) -> Unit = {},
) {
    // Clip comes before darkClick, so the press effect stays inside textFieldShape. Padding comes
    // after the click, so the padded area is also tappable. The 70dp minimum height includes the
    // 48dp of vertical padding, leaving 22dp for content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 70.dp)
            .border(
                width = 1.dp,
                color = if (checked) primary else outlineVariant,
                shape = textFieldShape,
            )
            .clip(textFieldShape)
            .background(
                if (checked) primaryVariant100 else surface,
            )
            .darkClick {
                // Sends the opposite of the current value. Tapping a checked item therefore asks
                // to uncheck it, so single-choice groups must ignore false in the caller.
                onCheckedChange(!checked)
            }
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon
        Box(
            modifier = Modifier
                .size(20.dp)
                .border(
                    width = if (checked) 5.dp else 1.dp,
                    color = if (checked) primary else outlineVariant,
                    shape = CircleShape,
                )
                .clip(CircleShape),
        )
        // label
        Text(
            text = title,
            style = TextStyle(
                color = onSurfaceVariantDark800,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            ),
        )
    }
}

/**
 * onCheckedChange comes before modifier, so a second positional argument is taken as the callback.
 */
@Composable
fun CustomRadioButton(
    checked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Icon
    Box(
        modifier = modifier
            .size(20.dp)
            .border(
                width = if (checked) 5.dp else 1.dp,
                color = if (checked) primary else outlineVariant,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .clearClick {
                // Like the row, this changes nothing on screen until the caller passes the new
                // checked value.
                onCheckedChange(!checked)
            },
    )
}

/**
 * A 1dp outlined circle filled with bgColor, with a solid dot when checked. It reacts to taps only
 * through the modifier passed in.
 */
@Composable
fun BasicRadioButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 22.dp,
    color: Color = primary,
    bgColor: Color = surface,
) {
    // 大圓
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = if (checked) color else outlineVariant,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .background(bgColor)
            .size(size),
    ) {
        // The dot is size minus 6dp. At the default 22dp that gives a 16dp dot and a 3dp ring of
        // bgColor and border around it.
        if (checked) {
            // 小圓, 需要有大圓塊
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .background(color)
                    .size(size - 6.dp),
            )
        }
    }
}

@TravelPreview
@Composable
private fun ComponentPreview() {
    // Shows every style in both states. The callbacks are the default no-ops, so tapping in the
    // preview changes nothing.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        RadioSelectItem("🥑 全素", true)
        RadioSelectItem("🥗 素食(包含鍋邊素、蛋奶素、五辛素、海鮮素等)", false)
        CustomRadioButton(true)
        CustomRadioButton(false)
        BasicRadioButton(true)
        BasicRadioButton(false)
    }
}
