package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

/**
 * Track colors are transparent in both states, so only the thumb shows. The thumb's alpha rises
 * from 0.12 to 0.5 on hover and is at least 8dp tall.
 */
fun defaultScrollbarStyle() =
    ScrollbarStyle(
        minimalHeight = 8.dp,
        thickness = 16.dp,
        hoverDurationMillis = 300,
        thumbStyle = ThumbStyle(
            shape = RoundedCornerShape(4.dp),
            unhoverColor = Color.Black.copy(alpha = 0.12f),
            hoverColor = Color.Black.copy(alpha = 0.5f)
        ),
        trackStyle = TrackStyle(
            shape = RectangleShape,
            unhoverColor = Color.Transparent,
            hoverColor = Color.Transparent
        )
    )
