/*
 * Eases a position within an input range and uses the eased ratio to interpolate between two value
 * expressions. Three arguments [position, from, to] assume the range 0 to 1; five arguments
 * [position, inStart, inEnd, from, to] give the range explicitly.
 */
package app.math

import app.animation.EasingCurve
import app.eval.FlowContext
import app.flow3.JsValue
import app.ui5.MotionUtils

suspend fun InterpolationSuspend(easing: EasingCurve, state: FlowContext, values: List<JsValue>): Any? {
    val position = (state.evaluate(values[0]) as Number).toFloat()
    val inRange = if (values.size < 5) {
        Pair(0f, 1f)
    } else {
        val inStart = (state.evaluate(values[1]) as Number).toFloat()
        val inEnd = (state.evaluate(values[2]) as Number).toFloat()
        Pair(inStart, inEnd)
    }
    val inValues = if (values.size < 5) values.subList(1, 3) else values.subList(3, 5)
    // Position 5 in the range 0 to 10 gives ratio 0.5 before easing.
    val ratio = (position - inRange.first) / (inRange.second - inRange.first)
    val transformedRatio = easing.transform(ratio)
    return MotionUtils.mapListsSuspending(state, inValues[0], inValues[1], transformedRatio)
}
