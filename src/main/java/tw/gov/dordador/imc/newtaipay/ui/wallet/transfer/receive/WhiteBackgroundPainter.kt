/*
 * Wraps another painter so that it draws over a white rectangle with a white border of padding on
 * each side. It fills the whole area white, then scales the canvas about its center and draws the
 * inner painter at full size.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter

class WhiteBackgroundPainter(private val painter: Painter, private val padding: Float) : Painter() {
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        drawRect(Color.White)

        drawIntoCanvas { canvas ->
            val info = drawContext
            val previousSize = info.size
            canvas.save()

            // With a width of 100 and padding 10, scaleX is (100 - 20) / 100 = 0.8. The content
            // then spans 80 pixels, centered, with 10 white pixels on each side.
            try {
                // Shrink the content around the center so the padding stays white
                info.transform.scale(
                    scaleX = (info.transform.size.width - padding * 2) / info.transform.size.width,
                    scaleY = (info.transform.size.height - padding * 2) / info.transform.size.height,
                )
                with(painter) {
                    draw(size)
                }
            } finally {
                // The scale is undone even if drawing throws, so later drawing in this scope is
                // unaffected.
                canvas.restore()
                info.size = previousSize
            }
        }
    }
}
