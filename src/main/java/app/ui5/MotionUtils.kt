/*
 * Motion helpers: wrapping an easing curve as an animation spec, mapping a text offset through an
 * OffsetMapper into a packed offset-and-side Long, and blending two values that may be nested
 * lists.
 */
package app.ui5

import app.animation.EasingCurve
import app.dispatch2.MotionValue
import app.dispatch2.OffsetMapper
import app.dispatch2.OffsetSide
import app.dispatch2.OffsetType
import app.eval.AnimationSpec
import app.eval.FlowContext
import app.flow3.CoroutineHelpers
import app.flow3.JsValue
import app.tween.EasingStep
import app.ui4.CompositionRange
import app.values.JsonValue
import kotlin.math.min

/**
 * Wraps [easing] in an [AnimationSpec].
 */
fun toAnimationSpec(easing: EasingCurve): AnimationSpec {
    return AnimationSpec(EasingStep(easing, null))
}

/**
 * Maps [offset] through [mapper] and returns it packed together with the side it sticks to.
 */
fun mapOffset(offset: Int, textLength: Int, mapper: OffsetMapper): Long {
    // For -1, textLength goes in the high 32 bits and the low 32 bits are all ones.
    if (offset == -1) return (textLength.toLong() shl 32) or (0xffffffffL and -1L)

    // An offset past textLength counts as start-ahead, which selects the Start side in the cases
    // below.
    val isStartAhead = offset > textLength

    // With no delegate or no mapping space, the mapping falls back to the collapsed range at
    // offset.
    val mapping = (mapper.delegate?.value as MotionValue?)?.mapOffsetSpace
        ?.map(offset, false)
        ?: CompositionRange(offset, offset)

    val result = mapper.offsetFn(mapping)

    // The case comes from whether each range is collapsed. For example, a collapsed mapping with a
    // non-collapsed result is an Insertion.
    val offsetType = when {
        mapping.collapsed && result.collapsed -> OffsetType.Untransformed
        !mapping.collapsed && !result.collapsed -> OffsetType.Replacement
        mapping.collapsed && !result.collapsed -> OffsetType.Insertion
        else -> OffsetType.Deletion
    }

    return when (offsetType) {
        OffsetType.Untransformed -> {
            val side = if (isStartAhead) OffsetSide.Start else OffsetSide.End
            OffsetAlignment.withSide(offset, side)
        }
        OffsetType.Replacement -> {
            if (isStartAhead) {
                // Keeps offset only when it matches the matching edge of the result; otherwise it
                // snaps to the opposite edge with that edge's side.
                if (offset == result.start) {
                    OffsetAlignment.withSide(offset, OffsetSide.Start)
                } else {
                    OffsetAlignment.withSide(result.end, OffsetSide.End)
                }
            } else {
                if (offset == result.end) {
                    OffsetAlignment.withSide(offset, OffsetSide.End)
                } else {
                    OffsetAlignment.withSide(result.start, OffsetSide.Start)
                }
            }
        }
        OffsetType.Insertion -> {
            if (isStartAhead) {
                OffsetAlignment.withSide(result.end, OffsetSide.Start)
            } else {
                OffsetAlignment.withSide(result.start, OffsetSide.End)
            }
        }
        OffsetType.Deletion -> {
            (offset.toLong() shl 32) or (0xffffffffL and -1L)
        }
    }
}

/**
 * Recursively blends two list values at the given [fraction], element-by-element.
 * Non-list values are resolved through [factory] and interpolated as floats.
 */
suspend fun mapListsSuspending(
    factory: FlowContext,
    start: JsValue,
    end: JsValue,
    fraction: Float,
): JsValue {
    // If either value is not a list, both are resolved and cast to Number, so a non-numeric value
    // throws ClassCastException.
    if (start !is List<*> || end !is List<*>) {
        val startF = factory.resolve(start) as Number
        val endF = factory.resolve(end) as Number
        return JsonValue.fromFloat(CoroutineUtils.lerp(startF.toFloat(), endF.toFloat(), fraction))
    }

    // Extra elements in the longer list are dropped. For example, sizes 3 and 2 give a 2-element
    // result.
    val count = min(start.size, end.size)
    val list = ArrayList<JsValue>(count)
    for (i in 0 until count) {
        list.add(mapListsSuspending(factory, start[i] as JsValue, end[i] as JsValue, fraction))
    }
    return CoroutineHelpers.fromList(list)
}
