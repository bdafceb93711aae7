/*
 * Moves a scroll carrier toward the target in startValue, one pass per loop turn. Precise input or
 * a gap under threshold is scrolled at once. Otherwise one threshold-sized step is scrolled
 * immediately and the rest is animated linearly, each frame forwarded to the carrier. After each
 * pass the code waits up to about 50 ms for a further delta, and the shared flag decides whether
 * another pass runs.
 */
package app.motion

import app.animation.AnimationSpecs
import app.animation.AnimationUtils
import app.animation.Easings
import app.frames.AnimationFrameLambda
import app.scroll.CarrierResult
import app.updates.ScrollUpdateLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

class AnchoredDragLambda(
    val startValue: Ref.FloatRef,
    val scope: Ref.ObjectRef<AnimationSpecs>,
    val owner: Ref.ObjectRef<ScrollEventState>,
    val threshold: Float,
    val animator: CarrierResult,
    val distance: Float,
    val velocityRef: DragOwner
) : suspend (ScrollTarget) -> Unit {
    override suspend fun invoke(scrollTarget: ScrollTarget) {
        // The flag is written by awaitNextDelta and handed to ScrollUpdateLambda, so either can
        // request another pass.
        val state = Ref.BooleanRef()
        state.element = true
        while (state.element) {
            state.element = false
            val currentOffset = scope.element.valueState.value as Number
            // The gap is measured from the animation state's current value, which the branches
            // below move forward.
            val delta = startValue.element - currentOffset.toFloat()
            val isGesture = owner.element.isPrecise

            if (isGesture || abs(delta) < threshold) {
                animator.scrollBy(scrollTarget, delta)
                state.element = CarrierResult.awaitNextDelta(animator, owner, startValue, velocityRef, scope, 50L)
            } else {
                // Example: delta -250 with threshold 40 gives an immediate step of -40.
                val thresholdDelta = Math.signum(delta) * threshold
                animator.scrollBy(scrollTarget, thresholdDelta)
                val previousState = scope.element
                // The copy starts the next animation from the value after the step, so the step is
                // not scrolled twice.
                val advancedState = AnimationUtils.copyState(
                    previousState,
                    (previousState.valueState.value as Number).toFloat() + thresholdDelta,
                    0f,
                    30
                )
                scope.element = advancedState
                // duration follows the remaining distance, capped at 100
                var durationMillis =
                    (abs(startValue.element - (advancedState.valueState.value as Number).toFloat()) / distance).roundToInt()
                // Example: 210 remaining at distance 1.5 gives 140, which drops to 100.
                if (durationMillis > 100) {
                    durationMillis = 100
                }
                val animationState = scope.element
                val targetValue = startValue.element
                val onUpdate = ScrollUpdateLambda(animator, owner, startValue, velocityRef, state, 4)
                val lastValue = Ref.FloatRef()
                lastValue.element = (animationState.valueState.value as Number).toFloat()
                AnimationUtils.animateTo(
                    animationState,
                    targetValue,
                    AnimationUtils.tweenSpec(durationMillis, 2, Easings.Linear),
                    true,
                    AnimationFrameLambda(lastValue, animator, scrollTarget, onUpdate, 8)
                )
                // If an update during the frames already set the flag, the next pass starts
                // without waiting.
                if (!state.element) {
                    state.element = CarrierResult.awaitNextDelta(
                        animator, owner, startValue, velocityRef, scope, 50L - durationMillis
                    )
                }
            }
        }
    }
}
