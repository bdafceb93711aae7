/*
 * Draws a 20 dp checkbox in Compose, showing a stroked tick vector only while the box is checked.
 * Both overloads use the same size, border, clip and background chain. The first takes checked and
 * selectable and reports the requested new value through a callback. The second reads and changes
 * a MutableState held by the caller, then notifies it.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.checkBoxShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.toggle

/**
 * A stroke-only tick on a 15 by 12 viewport; each Icon that draws it passes its own tint for the
 * white stroke.
 */
val CustomVector: ImageVector = ImageVector.Builder(
    defaultWidth = 15.dp,
    defaultHeight = 12.dp,
    viewportWidth = 15f,
    viewportHeight = 12f
).apply {
    path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color.White),
        strokeAlpha = 1f,
        strokeLineWidth = 3f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        pathFillType = PathFillType.NonZero
    ) {
        // The short arm runs down to the elbow at (6, 9.5), and the long arm rises from there to
        // (14, 1).
        moveTo(1f, 5f)
        lineTo(6f, 9.5f)
        lineTo(14f, 1f)

    }
}.build()


/**
 * The caller owns the value: a click only passes !checked to onCheckedChange, so the box redraws
 * only when the caller feeds a new checked back in.
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    selectable: Boolean =true,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Background cases: checked and selectable gives primary, and unchecked and unselectable gives
    // the disabled gray. Unchecked and selectable gives surface, and so does checked and
    // unselectable, whose tick is then tinted gray.
    Box(
        modifier = modifier
            .size(20.dp)
            .border(
                width = 1.dp,
                color = onSurfaceVariantDisable100,
                shape = checkBoxShape
            )
            .clip(checkBoxShape)
            .background(
                if (checked && selectable) primary else if (!checked && !selectable) onSurfaceVariantDisable100 else surface,
            )
            .ifTrue(selectable) {
                // This click is wired through ifTrue, with selectable as its condition.
                darkClick { onCheckedChange(!checked) }
            }
    ) {
        if (checked) {
            Icon(
                imageVector = CustomVector,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = if (selectable) Color.White else onSurfaceVariantGray400
            )
        }
    }
}

/**
 * The state overload has no selectable flag, so the click is always attached and the colours
 * depend only on checked.value.
 */
@Composable
fun CustomCheckbox(
    checked: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onCheckedChange: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .size(20.dp)
            .border(
                width = 1.dp,
                color = onSurfaceVariantDisable100,
                shape = checkBoxShape
            )
            .clip(checkBoxShape)
            .background(
                if (checked.value) {
                    primary
                } else {
                    surface
                }
            )
            .darkClick {
                // toggle runs on the shared state before onCheckedChange, so the callback reads
                // the value as it stands after toggle.
                checked.toggle()
                onCheckedChange()
            }
    ) {
        if (checked.value) {
            Icon(
                imageVector = CustomVector,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = Color.White
            )
        }
    }
}


@Preview("StepsProgressBar", showBackground = true)
@Composable
private fun StepsProgressBarPreview() {
    PreviewWrapper {

    }
}
