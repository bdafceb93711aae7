package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

/**
 * Attaches the scrollbar drag gesture to the modifier chain. It uses composed so the updated
 * states below are remembered separately for each element that uses it.
 */
internal fun Modifier.scrollbarDrag(
    interactionSource: MutableInteractionSource,
    draggedInteraction: MutableState<DragInteraction.Start?>,
    sliderAdapter: SliderAdapter,
    enableDragAnywhere: Boolean = false,
): Modifier = composed {
    // The pointer input block is keyed on Unit, so it reads the latest arguments through updated states.
    val currentInteractionSource by rememberUpdatedState(interactionSource)
    val currentDraggedInteraction by rememberUpdatedState(draggedInteraction)
    val currentSliderAdapter by rememberUpdatedState(sliderAdapter)

    pointerInput(Unit) {
        // Loops for the pointer input's lifetime, running one scrollbarDragGesture per gesture and
        // starting again after all pointers lift.
        awaitEachGesture {
            scrollbarDragGesture(
                interactionSource = currentInteractionSource,
                draggedInteraction = currentDraggedInteraction,
                sliderAdapter = currentSliderAdapter,
                enableDragAnywhere = enableDragAnywhere,
            )
        }
    }
}

/**
 * One drag, from the first down until the pointer lifts: it is announced on interactionSource and
 * kept in draggedInteraction while it lasts. With enableDragAnywhere a drag that starts off the
 * thumb puts the thumb under the pointer; otherwise the thumb follows the pointer's steps.
 */
private suspend fun AwaitPointerEventScope.scrollbarDragGesture(
    interactionSource: MutableInteractionSource,
    draggedInteraction: MutableState<DragInteraction.Start?>,
    sliderAdapter: SliderAdapter,
    enableDragAnywhere: Boolean,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    val start = DragInteraction.Start()
    interactionSource.tryEmit(start)
    // A drag already running on the thumb keeps moving it by steps.
    val onThumb = draggedInteraction.value != null
    draggedInteraction.value = start
    sliderAdapter.onDragStarted()
    val completed = drag(down.id) { change ->
        if (enableDragAnywhere && !onThumb) {
            sliderAdapter.onDragRaw(change.position)
        } else {
            sliderAdapter.onDragDelta(change.positionChange())
        }
        change.consume()
    }
    interactionSource.tryEmit(if (completed) DragInteraction.Stop(start) else DragInteraction.Cancel(start))
    draggedInteraction.value = null
}
