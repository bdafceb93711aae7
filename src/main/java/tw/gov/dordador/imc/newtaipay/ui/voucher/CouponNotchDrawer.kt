/*
 * Erases a half-disc that hangs from the top edge of the draw area, cutting a notch that is flat
 * along the top and rounded below.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope

import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray

internal object CouponNotchDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Clockwise from 3 o'clock, 0 to 180 is the oval's lower half; for a 20×10 area, the
            // oval spans y from −10 to 10, so the half from 0 to 10 fills the area.
            drawArc(
                color = surfaceVariantGray,
                startAngle = 0f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = Offset(0f, -size.height),
                size = Size(size.width, size.height * 2),
                blendMode = BlendMode.Clear,
            )
        }
    }
}
