/*
 * Draw callback that clears a rounded rectangle covering the whole draw area out of content
 * already drawn in the same layer.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class ClearRoundRectDraw : Function1<ContentDrawScope, Unit> {
	override fun invoke(contentDrawScope: ContentDrawScope) {
		val drawScope: DrawScope = contentDrawScope
		val color: Color = Color.White
		val size: Size = contentDrawScope.size
		// The 20dp radius is converted with the scope's density, so at density 3.0 it becomes
		// 60px.
		val cornerRadius: Float = with(contentDrawScope) { 20.dp.toPx() }
		// BlendMode.Clear zeroes the pixels under the shape whatever the source color is, so White
		// only serves as paint and never shows.
		drawScope.drawRoundRect(
			color = color,
			size = size,
			cornerRadius = CornerRadius(
				x = cornerRadius, y = cornerRadius
			),
			blendMode = BlendMode.Clear
		)
	}
}
