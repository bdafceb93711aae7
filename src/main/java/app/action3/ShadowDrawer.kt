/*
 * Draws a drop shadow for a shape as a function of a DrawScope. It builds the shape's outline at
 * the draw size enlarged by spread, fills it with the color, blurs it if a radius is given, and
 * shifts it by the offsets.
 */
package app.action3

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ShadowDrawer(
    private val spread: Dp,
    private val shape: Shape,
    private val color: Color,
    private val blurRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {

            // Spread による補正
            val width = size.width + spread.toPx()
            // Spread is added once to each dimension, so a 100 by 40 px area with an 8 px spread
            // gives a 108 by 48 px outline.
            val height = size.height + spread.toPx()

            // Outlineのサイズも広げておく
            val shadowSize = Size(width, height)

            // Spread 補正後の Outline を生成
            val outline = shape.createOutline(shadowSize, layoutDirection, this)

            // ShadowのPaint
            val paint = Paint().apply {
                this.color = this@ShadowDrawer.color
                // The blur filter is set only for a positive radius; with a zero radius the shadow
                // keeps sharp edges.
                if (blurRadius.toPx() > 0) asFrameworkPaint().maskFilter = (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
            }

            drawContext.canvas.let { canvas ->
                // 現在の描画状態を保存
                canvas.save()
                canvas.translate(offsetX.toPx(), offsetY.toPx())
                // Shape で切り抜いた部分だけ Shadow が描画される
                canvas.drawOutline(outline, paint)
                // Restoring undoes the translation so anything drawn afterwards is not shifted by
                // the offsets.
                canvas.restore()
            }
        }
    }
}
