package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A press on the track beside the thumb scrolls one page towards the press, and keeps paging while
 * held until the thumb reaches the pressed point. A press on the thumb does nothing here.
 */
internal fun Modifier.scrollOnPressTrack(
    vertical: Boolean,
    reverse: Boolean,
    sliderAdapter: SliderAdapter,
): Modifier = composed {
    val currentSliderAdapter by rememberUpdatedState(sliderAdapter)
    val scope = rememberCoroutineScope()
    pointerInput(vertical, reverse) {
        awaitEachGesture {
            val down = awaitFirstDown()
            val offset = if (vertical) down.position.y else down.position.x
            val side = currentSliderAdapter.compareToThumb(offset)
            if (side != 0) {
                // Before the thumb means towards the start, unless the track is reversed.
                val forward = (side > 0) != reverse
                val job = scope.launch {
                    while (currentSliderAdapter.compareToThumb(offset) == side) {
                        currentSliderAdapter.scrollByPage(forward)
                        delay(PAGE_REPEAT_MILLIS)
                    }
                }
                do {
                    val event = awaitPointerEvent()
                } while (event.changes.any { it.pressed })
                job.cancel()
            }
        }
    }
}

private const val PAGE_REPEAT_MILLIS = 300L
