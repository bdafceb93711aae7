/*
 * Computes the length of a 2D vector or the distance between two points from coordinate
 * expressions, evaluating each one through the flow context and returning the float wrapped. Each
 * coordinate must evaluate to a Number, or the cast throws.
 */
package app.math

import app.eval.FlowContext
import app.flow3.JsValue
import app.fragment.effects.SpecialEffectsApplier
import kotlin.math.hypot

suspend fun DistanceSuspend(state: FlowContext, args: List<JsValue>): Any {
    val first = args[0]
    val second = args.getOrNull(1)
    // A single list with no second argument is a vector: [3, 4] gives hypot(3, 4) = 5.
    if (first is List<*> && second == null) {
        val x = (state.evaluate(first[0] as JsValue) as Number).toFloat()
        val y = (state.evaluate(first[1] as JsValue) as Number).toFloat()
        return SpecialEffectsApplier.wrapFloat(hypot(x, y))
    }
    // Two lists are points: [1, 1] and [4, 5] give dx 3, dy 4, distance 5.
    if (first is List<*> && second is List<*>) {
        // Coordinates are evaluated in the order second[0], first[0], second[1], first[1].
        val x2 = (state.evaluate(second[0] as JsValue) as Number).toFloat()
        val x1 = (state.evaluate(first[0] as JsValue) as Number).toFloat()
        val y2 = (state.evaluate(second[1] as JsValue) as Number).toFloat()
        val y1 = (state.evaluate(first[1] as JsValue) as Number).toFloat()
        val dx = x2 - x1
        val dy = y2 - y1
        return SpecialEffectsApplier.wrapFloat(hypot(dx, dy))
    }
    // Any other argument shape, such as a non-list first argument, ends here.
    throw IllegalStateException("Invalid arguments for length()")
}
