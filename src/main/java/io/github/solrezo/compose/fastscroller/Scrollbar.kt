package io.github.solrezo.compose.fastscroller

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid
import kotlin.math.roundToInt
import kotlin.ranges.IntRange

/**
 * A clickable scroll bar to drive scrolling.
 *
 * Besides customizable visual [ScrollbarStyle], the scroll bar accepts a lazy list [adapter], a
 * [reverse] flag, [vertical] flag, a [scrollOnPress] and [indicator].
 *
 * [scrollOnPress] allows you decide whether to handle press on scroll track if the press has no
 * interaction with thumb.
 *
 * The [indicator] is a composable that is displayed alongside scroll bar to give users some extra
 * information. e.g. the percentage of scrolling progress, current list index, etc.
 * @param adapter the interface to apply considerations on scroll position of lazy list
 * @param reverse reverse direction of scroll bar driving if it's true
 * @param style [ScrollbarStyle] to determine visual components of scroll bar
 * @param interactionSource [MutableInteractionSource] that will be passed to dragging
 * and hovering modifiers.
 * @param vertical vertical or horizontal scroll bar if it's true or false respectively
 * @param scrollOnPress scroll by pressing on scroll track if it's true
 * @param indicator lambda to draw scroll position indicator
 * @param modifier outer modifiers.
 */
@Composable
fun Scrollbar(
    adapter: ScrollbarAdapterAndroid,
    reverse: Boolean,
    style: ScrollbarStyle,
    interactionSource: MutableInteractionSource,
    vertical: Boolean,
    scrollOnPress: Boolean,
    indicator: @Composable (Float, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val dragInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
    // If the scrollbar leaves composition, or the interaction source changes, while a drag is in
    // progress, a Cancel is emitted. Without it, observers of the source would keep a drag that
    // never ends.
    DisposableEffect(interactionSource) {
        onDispose {
            // reset drag interaction state if disposed
            dragInteraction.value?.let { value ->
                val dragCancel = DragInteraction.Cancel(value)
                interactionSource.tryEmit(dragCancel)
                dragInteraction.value = null
            }
        }
    }
    val containerSize = remember { mutableStateOf(0) }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Active means either hovered or being dragged. It drives both color animations below.
    val active by remember { derivedStateOf { isHovered || dragInteraction.value != null } }
    val density = LocalDensity.current
    val minimalHeightPx = with(density) { style.minimalHeight.toPx() }
    val coroutineScope = rememberCoroutineScope()
    // The adapter is rebuilt whenever the measured track length, the minimal thumb height in
    // pixels, the direction flags or the source adapter change.
    val sliderAdapter = remember(
        adapter,
        containerSize.value,
        minimalHeightPx,
        reverse,
        vertical,
        coroutineScope
    ) {
        SliderAdapter(
            adapter,
            containerSize.value,
            minimalHeightPx,
            reverse,
            vertical,
            coroutineScope
        )
    }
    val scrollThickness = with(density) { style.thickness.toPx().roundToInt() }

    val baseModifier = if (vertical) {
        modifier.width(style.thickness)
    } else {
        modifier.height(style.thickness)
    }

    val measurePolicy = if (vertical) {
        remember(sliderAdapter, scrollThickness) {
            verticalMeasurePolicy(
                sliderAdapter,
                { containerSize.value = it },
                scrollThickness
            )
        }
    } else {
        remember(sliderAdapter, scrollThickness) {
            horizontalMeasurePolicy(
                sliderAdapter,
                { containerSize.value = it },
                scrollThickness
            )
        }
    }

    val thumbColor by animateColorAsState(
        if (active) {
            style.thumbStyle.hoverColor
        } else {
            style.thumbStyle.unhoverColor
        },
        animationSpec = tween(style.hoverDurationMillis)
    )
    val trackColor by animateColorAsState(
        if (active) {
            style.trackStyle.hoverColor
        } else {
            style.trackStyle.unhoverColor
        },
        animationSpec = tween(style.hoverDurationMillis)
    )

    // The thumb is hidden when it would fill the whole track, meaning there is nothing to scroll.
    // Before the first measure, containerSize is 0, so this only holds if thumbSize is below 0.
    val thumbVisible = sliderAdapter.thumbSize < containerSize.value

    indicator(sliderAdapter.position.toFloat(), thumbVisible)

    // scroll track
    Box(
        modifier = baseModifier
            .graphicsLayer {
                // Clipping to the shape makes the plain drawRect take the style's shape.
                clip = true
                shape = style.trackStyle.shape
            }
            .drawBehind {
                // The track is drawn transparent while the thumb is hidden, but it still takes up
                // its space.
                drawRect(if (thumbVisible) trackColor else Color.Transparent)
            }
    )

    Layout(
        {
            // thumb
            Box(
                modifier = Modifier
                    .scrollbarDrag(
                        interactionSource = interactionSource,
                        draggedInteraction = dragInteraction,
                        sliderAdapter = sliderAdapter,
                        enableDragAnywhere = false
                    )
                    .graphicsLayer {
                        clip = true
                        shape = style.thumbStyle.shape
                    }
                    .drawBehind {
                        drawRect(if (thumbVisible) thumbColor else Color.Transparent)
                    }
            )
        },
        modifier = modifier
            .hoverable(interactionSource = interactionSource)
            // scroll track can be clicked or long-pressed if it's configured as a scroll on press
            // track
            .then(
                if (scrollOnPress) {
                    // With scrollOnPress, a press on the track scrolls toward the press. Otherwise
                    // the whole track reacts to drags.
                    Modifier.scrollOnPressTrack(
                        vertical = vertical,
                        reverse = reverse,
                        sliderAdapter = sliderAdapter
                    )
                } else {
                    Modifier.scrollbarDrag(
                        interactionSource = interactionSource,
                        draggedInteraction = dragInteraction,
                        sliderAdapter = sliderAdapter,
                        enableDragAnywhere = true
                    )
                }
            ),
        measurePolicy = measurePolicy
    )
}

/**
 * The range is inclusive, so its pixel count is last + 1 - first. For example, 10..19 gives 10,
 * and an empty range such as 5..4 gives 0.
 */
private val IntRange.size: Int
    get() = last + 1 - first

private fun verticalMeasurePolicy(
    sliderAdapter: SliderAdapter,
    setContainerSize: (Int) -> Unit,
    scrollThickness: Int
) =
    object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Measuring writes the track length into state. That value is a key for the remembered
            // SliderAdapter, so a new length rebuilds the adapter and this policy on the next
            // composition.
            setContainerSize(constraints.maxHeight)

            val thumbPixelRange = sliderAdapter.thumbPixelRange
            // Only the thumb Box is passed to this Layout, so there is exactly one measurable. The
            // width is the thickness clamped to the incoming constraints.
            val placeable = measurables.first().measure(
                Constraints.fixed(
                    constraints.constrainWidth(scrollThickness),
                    thumbPixelRange.size
                )
            )

            // The layout spans the whole track height, so the thumb can be offset inside it. The
            // thumb itself is only as tall as its pixel range.
            return layout(placeable.width, constraints.maxHeight) {
                placeable.place(0, thumbPixelRange.first)
            }
        }
    }

private fun horizontalMeasurePolicy(
    sliderAdapter: SliderAdapter,
    setContainerSize: (Int) -> Unit,
    scrollThickness: Int
) =
    object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            setContainerSize(constraints.maxWidth)

            val thumbPixelRange = sliderAdapter.thumbPixelRange
            val placeable = measurables.first().measure(
                Constraints.fixed(
                    thumbPixelRange.size,
                    constraints.constrainHeight(scrollThickness)
                )
            )

            // Same as the vertical case with the axes swapped: the layout spans the full track
            // width, and the thumb moves along x.
            return layout(constraints.maxWidth, placeable.height) {
                placeable.place(thumbPixelRange.first, 0)
            }
        }
    }
