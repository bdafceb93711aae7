/*
 * Renders a vertical scrollbar and switches how the window lays out around the system bars
 * according to platform level. drawSlider wraps the ScrollAdapter in a SliderAdapter sized by the
 * measured container. It feeds drag deltas and tap offsets into that adapter's position. It
 * reports drag start, stop and cancel to the shared interaction source, and together with hover
 * these drive the animated thumb and track colours. The measure policy writes the container size
 * back into state, which rebuilds the SliderAdapter and restarts gesture detection.
 * setLightSystemBars picks one of three paths by SDK_INT.
 */
package app.ui5

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.roundToInt
import scrollbar.ScrollbarMeasurePolicy
import scrollbar.ScrollbarStyle
import scrollbar.SliderAdapter
import scrolling.ScrollAdapter

/**
 * Draws a scrollbar track and its draggable thumb; [indicator] receives the thumb position
 * and whether the thumb is shown.
 */
@Composable
fun drawSlider(
    adapter: ScrollAdapter,
    style: ScrollbarStyle,
    interactionSource: MutableInteractionSource,
    indicator: @Composable (Float, Boolean) -> Unit,
    modifier: Modifier
) {
    // Holds the Start of the drag in progress so that a later Stop or Cancel can be paired with
    // it; null means no drag is active.
    val draggedInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
    // When the composable leaves or the interaction source changes, a pending drag is cancelled on
    // the old source, so its collectors do not keep a Start without an end.
    DisposableEffect(interactionSource) {
        onDispose {
            val interaction = draggedInteraction.value
            if (interaction != null) {
                interactionSource.tryEmit(DragInteraction.Cancel(interaction))
                draggedInteraction.value = null
            }
        }
    }
    // Starts at 0 and is updated through the measure policy callback; each new value rebuilds
    // sliderAdapter.
    var containerSize by remember { mutableStateOf(0) }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // derivedStateOf makes readers recompose only when the combined flag flips, not on every hover
    // or drag update.
    val isHighlighted by remember {
        derivedStateOf { isHovered || draggedInteraction.value != null }
    }
    // Converted with the current density so that SliderAdapter works in pixels, matching the pixel
    // drag deltas and tap offsets written to it.
    val minimalHeightPx = with(LocalDensity.current) { style.minimalHeight.toPx() }
    val coroutineScope = rememberCoroutineScope()
    val sliderAdapter = remember(adapter, containerSize, minimalHeightPx, coroutineScope) {
        SliderAdapter(adapter, containerSize, minimalHeightPx, coroutineScope)
    }
    // Gesture detection restarts when sliderAdapter is rebuilt, which ends any drag in progress
    // without a callback, so a Cancel is emitted for it here.
    DisposableEffect(sliderAdapter) {
        onDispose {
            val interaction = draggedInteraction.value
            if (interaction != null) {
                interactionSource.tryEmit(DragInteraction.Cancel(interaction))
                draggedInteraction.value = null
            }
        }
    }
    val thicknessPx = with(LocalDensity.current) { style.thickness.toPx() }
    val measurePolicy = remember(sliderAdapter, thicknessPx) {
        // The callback stores the measured container size, which feeds back into sliderAdapter.
        // Thickness is rounded to whole pixels, so 8.6 px becomes 9.
        ScrollbarMeasurePolicy({ containerSize = it }, sliderAdapter, thicknessPx.roundToInt())
    }
    // Both colours animate over 300 ms whenever the highlighted flag changes, so hovering or
    // dragging fades the thumb and track instead of switching them at once.
    val thumbColor by animateColorAsState(
        if (isHighlighted) style.thumbColors.highlighted else style.thumbColors.normal,
        tween(300)
    )
    val trackColor by animateColorAsState(
        if (isHighlighted) style.trackColors.highlighted else style.trackColors.normal,
        tween(300)
    )
    // The thumb shows only when it is shorter than the container: size 120 in a 400 px container
    // is visible, but size 400 is not. A hidden bar keeps its width and simply draws nothing.
    val isVisible = sliderAdapter.size < containerSize
    // indicator gets the position as a Float each time drawSlider composes.
    indicator(sliderAdapter.position.toFloat(), isVisible)

    Box(
        modifier
            .width(style.thickness)
            .graphicsLayer {
                // A corner radius of half the thickness gives fully rounded ends; for example, 8
                // dp thickness gives 4 dp corners.
                shape = RoundedCornerShape(style.thickness / 2)
                clip = true
            }
            .drawBehind { if (isVisible) drawRect(trackColor) }
    )
    Layout(
        content = {
            Box(
                Modifier
                    .composed {
                        // Keyed on sliderAdapter, so a rebuilt adapter restarts detection and the
                        // drag callbacks write to the current adapter.
                        Modifier.pointerInput(sliderAdapter) {
                            // Each vertical drag delta in pixels is added to the slider position,
                            // so dragging 12 px down raises it by 12. How that maps to content is
                            // left to SliderAdapter.
                            detectVerticalDragGestures(
                                onDragStart = {
                                    val interaction = DragInteraction.Start()
                                    interactionSource.tryEmit(interaction)
                                    draggedInteraction.value = interaction
                                },
                                onDragEnd = {
                                    val interaction = draggedInteraction.value
                                    if (interaction != null) {
                                        // Stop carries the original Start so collectors can match
                                        // the pair; clearing the field drops the highlight.
                                        interactionSource.tryEmit(DragInteraction.Stop(interaction))
                                        draggedInteraction.value = null
                                    }
                                },
                                onDragCancel = {
                                    val interaction = draggedInteraction.value
                                    if (interaction != null) {
                                        interactionSource.tryEmit(DragInteraction.Cancel(interaction))
                                        draggedInteraction.value = null
                                    }
                                },
                                onVerticalDrag = { _, delta -> sliderAdapter.position += delta }
                            )
                        }
                    }
                    .graphicsLayer {
                        shape = RoundedCornerShape(style.thickness / 2)
                        clip = true
                    }
                    .drawBehind { if (isVisible) drawRect(thumbColor) }
            )
        },
        modifier = modifier
            .hoverable(interactionSource)
            .then(
                Modifier.composed {
                    Modifier.pointerInput(sliderAdapter) {
                        // A tap sets the position directly to the tap's y offset in pixels, so a
                        // tap at y=150 sets it to 150.0.
                        detectTapGestures { offset -> sliderAdapter.position = offset.y.toDouble() }
                    }
                }
            ),
        measurePolicy = measurePolicy
    )
}

/**
 * Clears the decor view's layout flags when [fitSystemWindows] is true and sets them otherwise.
 */
fun setLightSystemBars(window: Window, fitSystemWindows: Boolean) {
    // Branches are checked from the newest API level down, so each device takes exactly one path.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
            g4.b_2.j(window, fitSystemWindows)
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            g4.b_2.i(window, fitSystemWindows)
        }

        else -> {
            // Below API 30, the three layout flags are toggled in the decor view's
            // systemUiVisibility bitmask.
            @Suppress("DEPRECATION")
            val view = window.decorView
            @Suppress("DEPRECATION")
            var flags = view.systemUiVisibility
            @Suppress("DEPRECATION")
            val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Clearing ANDs with the inverted mask so that only these three bits drop; setting ORs
            // them in. Either way, other bits already in the mask stay as they were.
            flags = if (fitSystemWindows) {
                flags and layoutFlags.inv()
            } else {
                flags or layoutFlags
            }
            @Suppress("DEPRECATION")
            view.systemUiVisibility = flags
        }
    }
}
