/*
 * Describes a serializable stroked shape with animated opacity, width, dashes and color, and sets
 * its stroke color for each frame before delegating drawing to SetFeePayment.
 */
package graphics.shape

import anim.AnimatedColor
import anim.AnimatedFloat
import anim.defaultOpacity
import anim.state.AnimationState
import graphics.dash.ShapeEntry
import graphics.draw.ShapeDrawScope
import graphics.paint.GraphicsUtils
import kotlinx.serialization.Serializable

@Serializable
class StrokeShape(
    val matchName: String? = null,
    override val name: String? = null,
    override val isVisible: Boolean = false,
    override val lineCap: LineCap = LineCap(2),
    override val lineJoin: LineJoin = LineJoin(2),
    override val miterLimit: Float = 0f,
    override val opacity: AnimatedFloat = AnimatedFloat.defaultOpacity(),
    override val strokeWidth: AnimatedFloat,
    override val dashes: List<ShapeEntry>? = null,
    val color: AnimatedColor,
) : SetFeePayment() {

    /**
     * Animated values and each dash's value get fresh copies through copy, while the strings, the
     * flag, lineCap, lineJoin and miterLimit are passed along as they are.
     */
    override fun copy(): ShapeElement {
        val opacityCopy = opacity.copy()
        val strokeWidthCopy = strokeWidth.copy()
        val dashesCopy = dashes?.map { dash ->
            ShapeEntry(dash.matchName, dash.name, dash.tag, dash.value.copy())
        }
        val colorCopy = color.copy()
        return StrokeShape(
            matchName,
            name,
            isVisible,
            lineCap,
            lineJoin,
            miterLimit,
            opacityCopy,
            strokeWidthCopy,
            dashesCopy,
            colorCopy
        )
    }

    override fun draw(drawScope: ShapeDrawScope, parentMatrix: FloatArray, parentAlpha: Float, state: AnimationState) {
        // Sets the color interpolated for this state before calling the base draw, so this frame's
        // color is already on strokePaint when the base draw runs.
        strokePaint.setColor(GraphicsUtils.toColor(color.interpolated(state)))
        super.draw(drawScope, parentMatrix, parentAlpha, state)
    }
}
