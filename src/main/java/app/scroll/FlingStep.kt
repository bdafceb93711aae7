package app.scroll

import app.animation.AnimationFrame
import app.animation.AnimationProgress
import app.ui.draw.AnimationInterpolator
import kotlin.jvm.internal.Ref

/**
 * One frame of a fling toward index; the Refs carry state between frames and back to flingAnimate.
 */
class FlingStep(
    private val scrollState: AnimationInterpolator,
    private val index: Int,
    private val threshold: Float,
    private val previousValue: Ref.FloatRef,
    private val isRunning: Ref.BooleanRef,
    private val reverseDirection: Boolean,
    private val thresholdValue: Float,
    private val itemsPerViewport: Ref.IntRef,
    private val deltasPerViewport: Int,
    private val animation: Ref.ObjectRef<AnimationProgress>,
) : (AnimationFrame) -> Unit {

    override fun invoke(animationLambda: AnimationFrame) {
        if (!FlingAnimations.isIndexVisible(scrollState, index)) {
            // Clamps the frame value to threshold, for example 950 with threshold 800 gives 800,
            // or -950 with -800 gives -800.
            val value = threshold.let {
                if (it > 0) {
                    animationLambda.valueState.value.coerceAtMost(it)
                } else {
                    animationLambda.valueState.value.coerceAtLeast(it)
                }
            }
            // At this point, there is still room to scroll towards the index, and 'delta' is the
            // amount we want to scroll in the direction of the index. We fling until we have
            // reached this distance, at which point we cancel the fling.
            val delta = value - previousValue.element
            val consumed = scrollState.scrollBy(delta)
            if (!FlingAnimations.isIndexVisible(scrollState, index) &&
                !FlingAnimations.isPastTarget(reverseDirection, scrollState, index)
            ) {
                // Less consumed than asked means the list hit an edge, so the fling stops for
                // good.
                if (delta != consumed) {
                    // Cancel the fling if we scrolled less than we expected
                    animationLambda.cancel()
                    isRunning.element = false
                    return
                }
                // Accumulated so the next frame scrolls only the increment since this one.
                previousValue.element += delta
                // Also cancel the fling if we are flinging away from the index and
                // pass the threshold for minimum velocity needed
                if (reverseDirection) {
                    if (animationLambda.valueState.value > thresholdValue) {
                        animationLambda.cancel()
                    }
                } else {
                    if (animationLambda.valueState.value < -thresholdValue) {
                        animationLambda.cancel()
                    }
                }

                // Jump closer if we are flinging too far to correct an overshoot
                if (reverseDirection) {
                    // Applies only from the second pass on (itemsPerViewport counts passes): index
                    // 50, last visible 30, deltasPerViewport 10 snaps to 40.
                    if (itemsPerViewport.element >= 2 &&
                        index - scrollState.lastVisibleIndex() > deltasPerViewport
                    ) {
                        scrollState.snapTo(index - deltasPerViewport)
                    }
                } else {
                    if (itemsPerViewport.element >= 2 &&
                        scrollState.firstVisibleIndex() - index > deltasPerViewport
                    ) {
                        scrollState.snapTo(index + deltasPerViewport)
                    }
                }
            }
        }

        // Overshoot lands exactly on index and also ends the outer loop.
        if (FlingAnimations.isPastTarget(reverseDirection, scrollState, index)) {
            scrollState.snapTo(index)
            isRunning.element = false
            animationLambda.cancel()
            return
        }

        if (FlingAnimations.isIndexVisible(scrollState, index)) {
            val delta = scrollState.distanceTo(index)
            // Throwing leaves the animation and the loop, carrying the remaining distance and
            // state to the catch in flingAnimate.
            throw ServiceElementLambda(delta, animation.element)
        }
    }
}
