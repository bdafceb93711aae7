/*
 * Holds one animated value and moves it toward targets, keeping value, velocity and last frame
 * time in internalState and exposing progress through the isRunning_State and targetValueState
 * Compose states. animateTo builds a TargetAnimation from the current value and velocity and runs
 * animateStep under mutatorMutex. snapTo takes the same mutex, stops any motion and writes the
 * value directly. Both paths finish through endAnimation and pass values through clampToBounds.
 */
package app.animation

import androidx.compose.runtime.mutableStateOf

class Animatable(
    initialValue: Any?,
    val typeConverter: TwoWayConverter,
    val threshold: Any? = null,
) {

    val internalState = AnimationState(typeConverter, initialValue)

    val isRunning_State = mutableStateOf(false)

    val targetValueState = mutableStateOf(initialValue)

    val mutatorMutex = MutatorMutex()

    /**
     * This is the default spec for animateTo: a spring with the default damping and stiffness,
     * built with threshold as its initialValue.
     */
    val roleView = SpringSpec(initialValue = threshold)

    // Unbounded limits matching the dimension of the velocity vector
    private val negativeInfinityBounds: AnimationVector = when (internalState.velocityVector) {
        is AnimationVector1D -> negativeInfinityBounds1D
        is AnimationVector2D -> negativeInfinityBounds2D
        is AnimationVector3D -> negativeInfinityBounds3D
        else -> negativeInfinityBounds4D
    }

    private val positiveInfinityBounds: AnimationVector = when (internalState.velocityVector) {
        is AnimationVector1D -> positiveInfinityBounds1D
        is AnimationVector2D -> positiveInfinityBounds2D
        is AnimationVector3D -> positiveInfinityBounds3D
        else -> positiveInfinityBounds4D
    }

    val lowerBound: AnimationVector = negativeInfinityBounds

    val upperBound: AnimationVector = positiveInfinityBounds

    val value: Any?
        get() = internalState.value

    // Clamps each component of the value into [lowerBound, upperBound] when bounds are set.
    fun clampToBounds(target: Any?): Any? {
        // Clamping runs only when a bound differs from the unbounded defaults; otherwise target is
        // returned untouched.
        if (lowerBound != negativeInfinityBounds || upperBound != positiveInfinityBounds) {
            val vector = typeConverter.convertToVector(target)
            var clamped = false
            for (i in 0 until vector.size) {
                if (vector.get(i) < lowerBound.get(i) || vector.get(i) > upperBound.get(i)) {
                    // For example, with bounds 0 and 10, a component of 12 becomes 10 and clamped
                    // is set.
                    vector.set(i, vector.get(i).coerceIn(lowerBound.get(i), upperBound.get(i)))
                    clamped = true
                }
            }
            if (clamped) {
                return typeConverter.convertFromVector(vector)
            }
        }
        // When nothing was out of range, the same object comes back, so callers can detect
        // clamping with an equality check.
        return target
    }

    fun endAnimation() {
        internalState.velocityVector.reset()
        // Long.MIN_VALUE marks that no frame time is known, and animateTo passes this field on as
        // the next start time.
        internalState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning_State.value = false
    }

    suspend fun animateTo(targetValue: Any?, animationSpec: AnimationSpec = roleView): AnimationResult {
        // Velocity and start time are read before the mutex is taken, from whatever state the last
        // animation or snap left behind.
        val initialVelocity = typeConverter.convertFromVector(internalState.velocityVector)
        val animation = TargetAnimation(
            animationSpec,
            typeConverter,
            value,
            targetValue,
            typeConverter.convertToVector(initialVelocity),
        )
        val startTime = internalState.lastFrameTimeNanos
        return mutatorMutex.mutate {
            animateStep(initialVelocity, animation, startTime)
        }
    }

    suspend fun snapTo(targetValue: Any?) {
        mutatorMutex.mutate {
            endAnimation()
            val clamped = clampToBounds(targetValue)
            internalState.value = clamped
            // Value and target get the same clamped value, so after a snap there is no pending
            // target.
            targetValueState.value = clamped
        }
    }
}
