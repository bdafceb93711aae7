/*
 * Adapts android.graphics.PathMeasure to ComposePathMeasure, packing each position or tangent into
 * a Long with x in the high 32 bits and y in the low 32 bits. Only ViewNodeImpl nodes expose an
 * android.graphics.Path, and any other node raises UnsupportedOperationException.
 */
package app.render2

import android.graphics.PathMeasure
import k3.ComposePathMeasure
import k3.ViewNode
import k3.ViewNodeImpl

class AndroidPathMeasure(
    val measure: PathMeasure
) : ComposePathMeasure {

    /**
     * Scratch buffers that getPosTan fills on every getPosition and getTangent call; each of those
     * methods reads only one of the two.
     */
    val position = FloatArray(2)
    val tangent = FloatArray(2)

    override fun getPosition(distance: Float): Long {
        if (measure.getPosTan(distance, position, tangent)) {
            val positionX = position[0]
            val positionY = position[1]

            // Pack two floats into a Long
            val x = positionX
            val y = positionY
            // Masking to 32 bits stops sign extension from spilling into the x half; for example,
            // x=1f (0x3F800000) and y=2f (0x40000000) give 0x3F80000040000000.
            val xBits = x.toRawBits().toLong() and 0xFFFFFFFFL
            val yBits = y.toRawBits().toLong() and 0xFFFFFFFFL
            return (xBits shl 32) or yBits
        }
        // Both coordinates NaN: unspecified offset
        return 0x7FC000007FC00000L
    }

    override fun setPath(path: ViewNode?) {
        val androidPath = path?.let {
            if (it !is ViewNodeImpl) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            it.path
        }
        // A null node clears the measure, and false leaves open contours unclosed.
        measure.setPath(androidPath, false)
    }

    override fun getSegment(
        startDistance: Float,
        stopDistance: Float,
        destination: ViewNode,
    ): Boolean {
        if (destination !is ViewNodeImpl) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val dest = destination.path
        return measure.getSegment(startDistance, stopDistance, dest, true)
    }

    override fun getTangent(distance: Float): Long {
        if (measure.getPosTan(distance, position, tangent)) {
            val tangentX = tangent[0]
            val tangentY = tangent[1]

            // Pack two floats into a Long
            val x = tangentX
            val y = tangentY
            val xBits = x.toRawBits().toLong() and 0xFFFFFFFFL
            val yBits = y.toRawBits().toLong() and 0xFFFFFFFFL
            return (xBits shl 32) or yBits
        }
        // Both coordinates NaN: unspecified offset
        return 0x7FC000007FC00000L
    }

    override val length: Float
        get() = measure.length
}
