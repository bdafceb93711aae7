/*
 * Evaluates a list of keyframe expressions into a shape result inside a suspend call. buildShape
 * turns the leading entries into numbers, then hands them, along with the three maps, to a render
 * lambda over the optional fifth entry. For kind 0 the styled result is resolved, mapped through
 * animationSource::raw, and resolved again. Any other kind returns the layout lambda's result
 * directly.
 */
package animation

import app.eval.EvaluationContext
import app.expressions.OptionalValues
import app.model.AnimationSource
import app.ui5.RuntimeHelpers
import app.values.JsValue

/**
 * Evaluates the first two values, the optional count (default 1) and the optional
 * opacity (default 0.5), then builds the result for [kind] from the optional fifth value.
 */
internal class ShapeKeyframeCoroutine(
    private val kind: Int,
    private val animationSource: AnimationSource,
    private val keyframeMap: LinkedHashMap<*, *>,
    private val propertyMap: LinkedHashMap<*, *>,
    private val valueMap: LinkedHashMap<*, *>,
) {
    /**
     * Needs at least two entries that each evaluate to a Number; fewer entries throw
     * IndexOutOfBoundsException, and a null or non-numeric value fails the cast.
     */
    suspend fun buildShape(animationState: EvaluationContext, keyframes: List<JsValue<*>>): Any? {
        val firstValue: Float = (animationState.evaluate(keyframes[0]) as Number).toFloat()
        val secondValue: Float = (animationState.evaluate(keyframes[1]) as Number).toFloat()
        var count: Int = 1
        // A missing third entry, or one that evaluates to null, leaves count at 1; a value such as
        // 2.7 is truncated to 2 by toInt.
        keyframes.getOrNull(2)?.let { p ->
            (animationState.evaluate(p) as Number?)?.let { count = it.toInt() }
        }
        var opacity: Float = 0.5f
        keyframes.getOrNull(3)?.let { p ->
            (animationState.evaluate(p) as Number?)?.let { opacity = it.toFloat() }
        }
        // Only kind 0 takes the styled path; every other value of kind takes the layout path.
        return if (kind == 0) {
            val styled = OptionalValues.mapOptional(
                animationState,
                keyframes.getOrNull(4),
                StyleRenderLambda(
                    firstValue,
                    secondValue,
                    count,
                    opacity,
                    keyframeMap,
                    propertyMap,
                    valueMap,
                ),
            )
            // If the style mapping yields null, resolveNode is skipped and null is passed on to
            // the second mapOptional.
            val resolved: Any? = styled?.let { RuntimeHelpers.resolveNode(it, animationState) }
            RuntimeHelpers.resolveNode(
                OptionalValues.mapOptional(
                    animationState,
                    resolved,
                    animationSource::raw,
                ),
                animationState,
            )
        } else {
            // Unlike the kind 0 path, this result gets no resolveNode pass, and the lambda itself
            // receives the evaluation context.
            OptionalValues.mapOptional(
                animationState,
                keyframes.getOrNull(4),
                LayoutRenderLambda(
                    animationSource,
                    firstValue,
                    secondValue,
                    count,
                    opacity,
                    keyframeMap,
                    propertyMap,
                    valueMap,
                    animationState,
                ),
            )
        }
    }
}
