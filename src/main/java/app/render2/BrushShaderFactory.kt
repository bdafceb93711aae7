/*
 * Builds a gradient shader for the current animation state after resolving the animated end
 * points, colors and stops. Type 1 gives a linear gradient between the two points. Any other type
 * gives a radial gradient centred on the start point, with a radius equal to the distance to the
 * end point. The shader is fetched from the session cache under a key that hashes the stops,
 * colors, geometry and matrix contents, and the factory passed to getOrCreate builds it.
 */
package app.render2

import aa.SessionHost
import aa.hashWithFloat
import aa.hashWithLong
import android.graphics.Shader
import fentevia.helpers.AnimatableGradient
import fentevia.helpers.GradientStops
import gf.ServiceElementLambda
import app.bridge.hashWithInt
import ye.AnimationState
import app.serial2.AnimatableProperty
import kotlin.math.hypot

object BrushShaderFactory {

    val shaderCache = lazy(ServiceElementLambda(23))

    fun createShader(
        type: Byte,
        startPoint: AnimatableProperty,
        endPoint: AnimatableProperty,
        colors: AnimatableGradient,
        state: AnimationState,
        matrix: FloatArray,
        cache: SessionHost,
    ): Shader {
        val start = startPoint.resolve(state)
        val end = endPoint.resolve(state)
        val animation = colors.animation
        animation.numberOfColors = colors.numberOfColors
        val gradient = animation.interpolated(state) as GradientStops
        val colorStops = gradient.colorStops
        val gradientColors = gradient.colors

        // Type 1 builds a linear gradient, every other type a radial one
        if (type.toInt() == 1) {
            // Unpacks x from the high 32 bits and y from the low 32 bits, then repacks them the
            // same way; masking y keeps its sign bit out of the x half.
            val startX = Float.fromBits((start shr 32).toInt())
            val startY = Float.fromBits((start and 0xFFFFFFFFL).toInt())
            val from = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xFFFFFFFFL)
            val endX = Float.fromBits((end shr 32).toInt())
            val endY = Float.fromBits((end and 0xFFFFFFFFL).toInt())
            val to = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xFFFFFFFFL)
            // The cache key combines the colors, the stop positions and both end points, so a
            // change to any of them gives a different key.
            val hash = hashWithInt(
                colorStops.hashCode(),
                (gradientColors.hashCode() + hashWithLong(to, from.hashCode() * 31, 31)) * 31,
                31,
            )
            // Adding the matrix content hash gives the same gradient under a different transform
            // its own key; the flag is true here and false in the radial branch.
            return cache.getOrCreate(
                matrix.contentHashCode() + hash,
                true,
                LinearShaderFactory(
                    startPoint = from,
                    endPoint = to,
                    colors = gradientColors,
                    colorStops = colorStops,
                    matrix = matrix,
                )
            )
        }

        val startX = Float.fromBits((start shr 32).toInt())
        val startY = Float.fromBits((start and 0xFFFFFFFFL).toInt())
        val endX = Float.fromBits((end shr 32).toInt())
        val endY = Float.fromBits((end and 0xFFFFFFFFL).toInt())
        // The radius is the start-to-end distance; for example, start (0,0) and end (3,4) give a
        // radius of 5.
        val radius = hypot(endX - startX, endY - startY)
        val center = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xFFFFFFFFL)
        val hash = hashWithInt(
            colorStops.hashCode(),
            (gradientColors.hashCode() + hashWithFloat(radius, center.hashCode() * 31, 31)) * 31,
            31,
        )
        return cache.getOrCreate(
            matrix.contentHashCode() + hash,
            false,
            RadialShaderFactory(
                center = center,
                radius = radius,
                colors = gradientColors,
                colorStops = colorStops,
                matrix = matrix,
            )
        )
    }

}
