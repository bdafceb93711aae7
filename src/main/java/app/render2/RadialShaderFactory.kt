/*
 * Creates a radial gradient shader from a packed centre, a radius, colors and stops, then applies
 * the stored matrix through the shared GradientShaders.localMatrix.
 */
package app.render2

import android.graphics.Shader
import k3.BitmapLoader
import app.ui5.setFromArray

class RadialShaderFactory(
    val center: Long,
    val radius: Float,
    val colors: List<*>,
    val colorStops: List<*>,
    val matrix: FloatArray,
) : () -> Shader {

    override fun invoke(): Shader {
        return BitmapLoader.createRadialGradient(
            center,
            radius,
            colors,
            colorStops,
            0,
        ).apply {
            setLocalMatrix(GradientShaders.localMatrix.apply { setFromArray(matrix) })
        }
    }

}
