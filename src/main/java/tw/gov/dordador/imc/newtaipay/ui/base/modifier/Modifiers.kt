package tw.gov.dordador.imc.newtaipay.ui.base.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.action3.ShadowDrawer
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow

/**
 * Draws the shape's shadow behind the content: blurred by blur, moved by offsetX/offsetY and grown
 * on the right and bottom by spread.
 */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color = BtnShadow,
    blur: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = drawBehind(ShadowDrawer(spread, shape, color, blur, offsetX, offsetY))

/**
 * Adds the modifiers built by block only while condition holds.
 */
@Composable
fun Modifier.ifTrue(condition: Boolean, block: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this
