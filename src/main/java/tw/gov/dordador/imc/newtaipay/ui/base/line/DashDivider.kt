/*
 * Draws a full-width horizontal dashed line. The canvas height equals the stroke width, so the
 * stroke drawn along its middle fills it exactly.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.line

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = outline,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 2.dp,
    gapLength: Dp = 2.dp,
    cap: StrokeCap = StrokeCap.Butt,
) {
    // Dash and gap are converted to pixels because the path effect works in pixels. At density 3,
    // the 2.dp defaults give 6 px dashes and 6 px gaps.
    val dashPx = with(LocalDensity.current) { dashLength.toPx() }
    val gapPx = with(LocalDensity.current) { gapLength.toPx() }
    // The draw lambda is rebuilt only when one of these keys changes. The stroke width needs no
    // key because it is read from the canvas size at draw time.
    val onDraw: DrawScope.() -> Unit = remember(color, dashPx, gapPx, cap) {
        {
            drawLine(
                color = color,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height,
                cap = cap,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, gapPx), 0f)
            )
        }
    }

    Canvas(modifier = modifier
        .fillMaxWidth()
        .height(strokeWidth), onDraw = onDraw)
}
