/*
 * Computes the dot product of two two-element vectors of expressions, evaluating elements in the
 * order v1[0], v2[0], v1[1], v2[1]. Elements past index 1 are ignored: [1, 2] and [3, 4] give 3 +
 * 8 = 11.
 */
package app.math

import app.eval.FlowContext
import app.flow3.JsValue
import app.fragment.effects.SpecialEffectsApplier

suspend fun LinearCombineSuspend(state: FlowContext, values: List<Any>): Any {
    val v1 = values[0] as List<JsValue>
    val v2 = values[1] as List<JsValue>

    suspend fun evaluateV1Element(index: Int): Float {
        return (state.evaluate(v1[index]) as Number).toFloat()
    }

    suspend fun evaluateV2Element(index: Int): Float {
        return (state.evaluate(v2[index]) as Number).toFloat()
    }

    val result = evaluateV1Element(0) * evaluateV2Element(0) + evaluateV1Element(1) * evaluateV2Element(1)
    return SpecialEffectsApplier.wrapFloat(result)
}
