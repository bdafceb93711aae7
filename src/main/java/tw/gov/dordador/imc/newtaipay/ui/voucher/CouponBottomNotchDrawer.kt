/*
 * Erases a half-disc that fills the draw area, cutting a notch that is rounded at the top and flat
 * along the bottom edge.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope

import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray

private object CouponBottomNotchDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Angles run clockwise from 3 o'clock, so 180 to 360 is the upper half of an oval
            // twice the area's height; for a 20×10 area, that half covers exactly 20×10.
            drawArc(
                color = surfaceVariantGray,
                startAngle = 180f,
                sweepAngle = 180f,
                useCenter = false,
                size = Size(size.width, size.height * 2),
                blendMode = BlendMode.Clear,
            )
        }
    }
}
