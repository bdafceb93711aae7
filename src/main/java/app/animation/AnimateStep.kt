/*
 * Runs one TargetAnimation for an Animatable frame by frame. It publishes the target and running
 * flag, animates a copy of the internal state, and writes each frame's value back, clamping it. It
 * ends early with BoundReached when a frame is clamped. It ends with Finished otherwise.
 */
package app.animation

import java.util.concurrent.CancellationException

// Runs the given animation from the current state; the running state is reset when it finishes or is cancelled.
internal suspend fun Animatable.animateStep(
    initialVelocity: Any?,
    animation: TargetAnimation,
    startTime: Long,
): AnimationResult {
    try {
        internalState.velocityVector = typeConverter.convertToVector(initialVelocity)
        targetValueState.value = animation.targetValue
        isRunning_State.value = true

        val state = internalState
        // Frames run on a separate AnimationState with a copied velocity vector, so the loop does
        // not share the vector object with internalState.
        val animationState = AnimationState(
            state.typeConverter,
            state.value,
            state.velocityVector.copy(),
            state.lastFrameTimeNanos,
            Long.MIN_VALUE,
            state.isRunning,
        )

        var reachedBound = false
        animationState.animate(animation, startTime) { scope: AnimationScope ->
            internalState.value = scope.value
            val clamped = clampToBounds(scope.value)
            // A differing result means a bound was hit: the clamped value is kept and the
            // animation is stopped at that frame.
            if (clamped != scope.value) {
                internalState.value = clamped
                reachedBound = true
                scope.cancelAnimation()
            }
        }

        val endReason = if (reachedBound)
            AnimationEndReason.BoundReached
        else
            AnimationEndReason.Finished

        endAnimation()
        return AnimationResult(animationState, endReason)

    } catch (e: CancellationException) {
        // Cancellation also resets velocity, frame time and the running flag before rethrowing, so
        // callers still see the cancellation.
        endAnimation()
        throw e
    }
}
