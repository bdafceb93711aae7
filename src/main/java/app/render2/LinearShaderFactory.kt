/*
 * Creates a linear gradient shader from packed end points, colors and stops, then sets its local
 * matrix from the stored array through the shared GradientShaders.localMatrix.
 */
package app.render2

import android.graphics.Shader
import k3.BitmapLoader
import app.ui5.setFromArray

class LinearShaderFactory(
    val startPoint: Long,
    val endPoint: Long,
    val colors: List<*>,
    val colorStops: List<*>,
    val matrix: FloatArray,
) : () -> Shader {

    override fun invoke(): Shader {
        return BitmapLoader.createLinearGradient(
            startPoint,
            endPoint,
            colors,
            colorStops,
            0,
        ).apply {
            setLocalMatrix(
                GradientShaders.localMatrix.apply { setFromArray(matrix) }
            )
        }
    }

}
