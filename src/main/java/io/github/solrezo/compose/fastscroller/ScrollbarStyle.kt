package io.github.solrezo.compose.fastscroller

import androidx.compose.ui.unit.Dp

/**
 * The theme of a scrollbar.
 *
 * @param minimalHeight The minimum thumb length.
 * @param thickness The thickness of the scrollbar.
 * @param hoverDurationMillis Duration in millis of the hover effect.
 * @param thumbStyle see [ThumbStyle].
 * @param trackStyle see [TrackStyle].
 */
public data class ScrollbarStyle(
    val minimalHeight: Dp,
    val thickness: Dp,
    val hoverDurationMillis: Int,
    val thumbStyle: ThumbStyle,
    val trackStyle: TrackStyle,
)
