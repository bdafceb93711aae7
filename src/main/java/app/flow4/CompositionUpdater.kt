package app.flow4

import app.render.c1_2
import q2.b1_2

/**
 * Resets the animation when playback starts again (if [restartOnPlay] is set) and then animates it
 * while [isPlaying] is true. [isFirstFrame] holds the playing state seen by the previous run.
 */
internal suspend fun updateComposition(
	isPlaying: Boolean,
	restartOnPlay: Boolean,
	animatable: LottieAnimatable,
	composition: Composition?,
	iterations: Int,
	useCompositionFrameRate: Boolean,
	speed: Float,
	cancellationBehavior: CancellationBehavior,
	clipToCompositionBounds: Boolean,
	isFirstFrame: b1_2<Boolean>
) {
	if (isPlaying && !isFirstFrame.value && restartOnPlay) {
		val currentComposition = animatable.compositionState.value
		// A clip spec is not expected while resetting.
		if (animatable.clipSpecState.value != null) {
			throw ClassCastException()
		}
		val currentSpeed = animatable.speedState.value
		// Both branches reduce to a negative speed, so reversed playback restarts from the end (1)
		// and forward playback from the start (0).
		val resetProgress = if (currentSpeed < 0f && currentComposition == null || currentComposition != null && currentSpeed < 0f) 1f else 0f
		val latestComposition = animatable.compositionState.value
		// The last frame time is reset only when the snap actually moves progress.
		val resetLastFrameNanos = resetProgress != animatable.progressState.value
		c1_2.b(animatable.mutex) {
			animatable.snapTo(latestComposition, resetProgress, resetLastFrameNanos)
		}
	}
	// Stored after the reset check, so a reset happens only on a change from not playing to
	// playing.
	isFirstFrame.value = isPlaying

	if (!isPlaying) return

	val progress = animatable.progressState.value
	val iteration = animatable.iteration
	c1_2.b(animatable.mutex) {
		animatable.animate(
			iteration,
			iterations,
			useCompositionFrameRate,
			speed,
			composition,
			progress,
			clipToCompositionBounds,
			cancellationBehavior
		)
	}
}
