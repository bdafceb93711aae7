/*
 * Builds a rounded-rectangle outline whose four radii stay on fixed physical corners, because
 * layoutDirection is never read. Each Dp radius becomes pixels through density, and the corners
 * are traced clockwise from top left as quarter arcs.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

data class AbsoluteRoundedCornerShape(
    val topLeft: Dp = 0.dp,
    val topRight: Dp = 0.dp,
    val bottomRight: Dp = 0.dp,
    val bottomLeft: Dp = 0.dp,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path = Path()
        val w = size.width
        val h = size.height
        val tl = with(density) { topLeft.toPx() }
        val tr = with(density) { topRight.toPx() }
        val br = with(density) { bottomRight.toPx() }
        val bl = with(density) { bottomLeft.toPx() }

        // A radius r uses a 2r box in its corner, so 8.dp at density 2 gives a 32px box and an arc
        // from (0,16) to (16,0). Only this arc moves the pen; each later arc is joined to the last
        // point by a straight edge.
        path.arcTo(Rect(0f, 0f, tl * 2, tl * 2), 180f, 90f, true)
        path.arcTo(Rect(w - tr * 2, 0f, w, tr * 2), 270f, 90f, false)
        path.arcTo(Rect(w - br * 2, h - br * 2, w, h), 0f, 90f, false)
        path.arcTo(Rect(0f, h - bl * 2, bl * 2, h), 90f, 90f, false)

        // Closing draws the left edge back to the start of the first arc.
        path.close()
        return androidx.compose.ui.graphics.Outline.Generic(path)
    }
}
