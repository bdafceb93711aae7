/*
 * Draws Gaussian random values from a runtime tied to the root state's definition. The argument
 * count picks the form: none for one wrapped scalar, one for a shaped result, two or more for a
 * mean and standard deviation. The smallNumbers flag switches between two method families on that
 * runtime.
 */
package app.math

import app.eval.FlowContext
import app.flow3.JsValue
import app.fragment.effects.SpecialEffectsApplier
import app.ui5.RuntimeHelpers
import app.ui5.getOrCreateRuntime

suspend fun FunctionArgsSuspend(state: FlowContext, args: List<JsValue>, smallNumbers: Boolean): Any? {
    val rootState = RuntimeHelpers.getRootState(state)
    // With no definition on the root state there is no runtime to draw from, so the result is
    // null.
    val flowInfo = rootState.definition ?: return null
    val calcRandom = getOrCreateRuntime(flowInfo, state)
    return when (args.size) {
        0 -> {
            val result = if (smallNumbers) calcRandom.nextGaussian() else calcRandom.random.nextGaussian()
            SpecialEffectsApplier.wrapFloat(result)
        }
        1 -> {
            val arg = args[0]
            if (smallNumbers) {
                calcRandom.gaussianList(arg)
            } else {
                calcRandom.gaussianNested(arg)
            }
        }
        else -> {
            // Only the first two arguments are read; any further ones are ignored.
            val mean = args[0]
            val std = args[1]
            if (smallNumbers) {
                calcRandom.mixLists(mean, std)
            } else {
                calcRandom.mixNested(mean, std)
            }
        }
    }
}
