/*
 * Scales a banner page from 85% size (progress 0) up to full size (progress 1), and shifts it
 * sideways by its offset weighted by rotationFactor.
 */
package app.banner

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp

/**
 * Graphics layer block that scales and shifts a banner page.
 */
internal class BannerGraphicsLayer(
    val progress: Float,
    val pageOffset: Float,
    val rotationFactor: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val scaleValue = lerp(0.85f, 1f, progress)
        scope.apply {
            scaleX = scaleValue
            scaleY = scaleValue
            // The shift is 16dp per unit, so pageOffset 1 with rotationFactor 1 moves the page
            // 16dp left.
            translationX = density * 16 * (-pageOffset * rotationFactor)
        }
    }
}
