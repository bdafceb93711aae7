package io.github.solrezo.compose.fastscroller

import androidx.compose.ui.geometry.Offset
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.roundToInt

/**
 * Clamped at zero: content 500, viewport 800 gives 0, not -300.
 */
val ScrollbarAdapterAndroid.maxScrollOffset: Double
    get() = (contentSize - viewportSize).coerceAtLeast(0.0)

/**
 * Maps the content's scroll offset onto a track of trackSize pixels: the thumb's length is the
 * visible share of the content (at least minHeight), its position the scrolled share of the room
 * the track leaves it. Drags move the thumb and scroll the content to match; reverseLayout counts
 * from the track's far end.
 */
class SliderAdapter(
    val adapter: ScrollbarAdapterAndroid,
    private val trackSize: Int,
    private val minHeight: Float,
    private val reverseLayout: Boolean,
    private val isVertical: Boolean,
    private val coroutineScope: CoroutineScope,
) {
    /** Visible share of the content, 1 when everything fits or there is no content. */
    private val visibleFraction: Double
        get() = adapter.contentSize.let { if (it == 0.0) 1.0 else (adapter.viewportSize / it).coerceAtMost(1.0) }

    val thumbSize: Double
        get() = (trackSize * visibleFraction).coerceAtLeast(minHeight.toDouble())

    /** Track pixels per content pixel of scrolling. */
    private val trackPerContent: Double
        get() = adapter.maxScrollOffset.let { if (it == 0.0) 1.0 else (trackSize - thumbSize) / it }

    /** The thumb's start on the track. */
    val position: Double
        get() {
            val fromStart = adapter.scrollOffset * trackPerContent
            return if (reverseLayout) trackSize - thumbSize - fromStart else fromStart
        }

    val thumbPixelRange: IntRange
        get() {
            val first = position.roundToInt()
            return first until first + thumbSize.roundToInt()
        }

    /** Whether offset (along the track) lies before, on (0) or after the thumb. */
    fun compareToThumb(offset: Float): Int = when {
        offset < position -> -1
        offset > position + thumbSize -> 1
        else -> 0
    }

    // The part of the current drag that went past either end of the track.
    private var dragOverflow = 0.0
    private val dragLock = Mutex()

    fun onDragStarted() {
        dragOverflow = 0.0
    }

    /** Moves the thumb by the drag's step along the track. */
    fun onDragDelta(delta: Offset) = moveThumb { current ->
        val step = (if (isVertical) delta.y else delta.x).toDouble()
        val target = (current + step + dragOverflow).coerceIn(0.0, trackSize - thumbSize)
        dragOverflow += step - (target - current)
        target
    }

    /** Puts the thumb's centre under the pointer. */
    fun onDragRaw(point: Offset) = moveThumb {
        ((if (isVertical) point.y else point.x) - thumbSize / 2.0).coerceIn(0.0, trackSize - thumbSize)
    }

    /** Scrolls the content by one viewport towards the thumb's far or near end. */
    suspend fun scrollByPage(forward: Boolean) {
        val page = if (forward) adapter.viewportSize else -adapter.viewportSize
        adapter.scrollTo((adapter.scrollOffset + page).coerceIn(0.0, adapter.maxScrollOffset))
    }

    private fun moveThumb(target: (current: Double) -> Double) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // One step at a time, each from the position the previous one left.
            dragLock.withLock {
                val newPosition = target(position)
                val fromStart = if (reverseLayout) trackSize - thumbSize - newPosition else newPosition
                adapter.scrollTo(fromStart / trackPerContent)
            }
        }
    }
}
