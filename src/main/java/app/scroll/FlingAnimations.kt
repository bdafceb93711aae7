/*
 * Scrolls a list toward a target item index through repeated speed-limited fling passes, then
 * finishes with an exact animation and a snap. flingAnimate loops while a shared running flag is
 * true, and each pass hands FlingStep the frame-by-frame scrolling through Ref holders for
 * progress, the flag, a pass counter and the animation state. Once the target is in view,
 * flingAnimate or FlingStep throws ServiceElementLambda carrying the remaining distance and that
 * state. The catch block animates over that distance with ScrollToTargetStep and then snaps to the
 * index.
 */
package app.scroll

import app.animation.AnimationProgress
import app.animation.animationStateOf
import app.animation.copyState
import app.animation.runAnimation
import app.checks.requirementFailed
import app.gesture.ScrollToTargetStep
import app.list.RetryPolicy
import app.ui.draw.AnimationInterpolator
import app.ui.draw.ListSource
import app.ui.navigation.DensityScale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

internal object FlingAnimations {
    /**
     * With index 5 and reverseDirection true: first visible 6 is past, first visible 5 with offset
     * 3 is past, and first visible 5 with offset 0 is not.
     */
    fun isPastTarget(
        reverseDirection: Boolean,
        s: AnimationInterpolator,
        index: Int
    ): Boolean {
        return if (reverseDirection) {
            (s.firstVisibleIndex() > index) ||
                    (s.firstVisibleIndex() == index && s.firstVisibleOffset() > 0)
        } else {
            (s.firstVisibleIndex() < index) ||
                    (s.firstVisibleIndex() == index && s.firstVisibleOffset() < 0)
        }
    }

    /**
     * Both ends count: with first visible 3 and last visible 7, indices 3 and 7 are visible.
     */
    fun isIndexVisible(s: AnimationInterpolator, index: Int): Boolean {
        return (index in (s.firstVisibleIndex()..s.lastVisibleIndex()))
    }
    /**
     * These speeds are converted with density.toPixels at the start of flingAnimate.
     */
    const val minVelocity = 1500f
    const val maxVelocity = 2500f
    const val velocityThreshold = 50f

    suspend fun flingAnimate(
        scrollState : AnimationInterpolator,
        index: Int,
        deltasPerViewport: Int,
        density: DensityScale
    ) {
        // A negative index goes to requirementFailed before any animation state is created.
        if (!(index >= 0)) {
            requirementFailed("Index should be non-negative")
        }

        try {
            val maxVelocityPx = density.toPixels(maxVelocity)
            val minVelocityPx = density.toPixels(minVelocity)
            val velocityThresholdPx = density.toPixels(velocityThreshold)

            // Ref holders let FlingStep, which runs on every frame, stop this loop and swap the
            // animation state that the next pass copies.
            val isRunning = Ref.BooleanRef().apply { element = true }

            val animation = Ref.ObjectRef<AnimationProgress>().apply { element = animationStateOf(0f) }

            // The target is already visible: animate straight to it
            if (isIndexVisible(scrollState, index)) {
                // Throwing here skips the loop and goes straight to the catch block's final
                // animation.
                throw ServiceElementLambda(scrollState.distanceTo(index), animation.element)
            }

            // True when the target lies after the first visible item, so the pass moves toward
            // higher indices and its target velocity is positive.
            val reverseDirection = index > scrollState.firstVisibleIndex()

            // The number of recalculations we have done where we did not end up leaving the current
            // viewport.
            val invalidationCount = Ref.IntRef().apply { element = 1 }

            while (isRunning.element) {
                // Kind 0 reads the item count from the ListSource layout info and any other kind
                // from RetryPolicy; a count of zero or less ends the scroll with no snap.
                val estimatedPerViewport = scrollState.let {
                    if (it.kind == 0) {
                        (it.source as ListSource).layoutInfo().itemCount
                    } else (it.source as RetryPolicy).itemCount()
                }
                if (estimatedPerViewport <= 0) {
                    return
                }
                val distance = scrollState.distanceTo(index)

                // Taking toPixels(2500) as 2500, a distance of 800 gives 800, a distance of 20 is
                // raised to the 50 threshold, and a distance of 3000 is capped at 2500; the sign
                // is negative when moving toward lower indices.
                val targetVelocityPx = if (abs(distance) < maxVelocityPx) {
                    val target = max(abs(distance.toFloat()), velocityThresholdPx)
                    if (reverseDirection) target else -target
                } else {
                    if (reverseDirection) {
                        maxVelocityPx
                    } else {
                        -maxVelocityPx
                    }
                }
                // The state is copied with 0f and previousValue starts at 0 on every pass, so
                // FlingStep measures each pass's deltas from the start of that pass.
                animation.element = copyState(animation.element, 0f)
                val previousValue = Ref.FloatRef()
                val continueAnimation = animation.element.velocity != 0f
                val functionLambda = FlingStep(
                    scrollState,
                    index,
                    targetVelocityPx,
                    previousValue,
                    isRunning,
                    reverseDirection,
                    minVelocityPx,
                    invalidationCount,
                    deltasPerViewport,
                    animation,
                )
                runAnimation(
                    animation.element,
                    targetVelocityPx,
                    continueAnimation = continueAnimation,
                    block = functionLambda,
                )
                // This counter reaches FlingStep as itemsPerViewport, where the jump-closer snap
                // needs it at 2 or more, so the first pass, with counter 1, never snaps.
                invalidationCount.element++
            }
        } catch (e: ServiceElementLambda) {
            // The item was found: finish with an animation over the remaining distance, then snap
            val state = copyState(e.state, 0f)
            // The remaining distance becomes the final target; snapTo then settles exactly on
            // index wherever the animation ended.
            val target = e.distance.toFloat()
            val previousValue = Ref.FloatRef()
            runAnimation(
                state,
                target,
                continueAnimation = state.velocity != 0f,
                block = ScrollToTargetStep(target, previousValue, scrollState),
            )
            scrollState.snapTo(index)
        }
    }
}
