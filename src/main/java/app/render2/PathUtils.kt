/*
 * Appends one path to another after transforming it by a matrix given as a float array, using a
 * single shared Matrix that is reset and refilled on each call.
 */
package app.render2

import android.graphics.Matrix
import k3.ViewNode
import k3.ViewNodeImpl
import app.ui5.setFromArray

object PathUtils {

    val tempMatrix = Matrix()

    fun ViewNodeImpl.addPath(
        path: ViewNode,
        matrix: FloatArray,
    ) {
        val dest = this.path
        if (path !is ViewNodeImpl) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val source = path.path
        tempMatrix.reset()
        tempMatrix.setFromArray(matrix)
        dest.addPath(source, tempMatrix)
    }

}
