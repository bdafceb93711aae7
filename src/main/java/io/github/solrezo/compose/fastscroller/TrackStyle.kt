package io.github.solrezo.compose.fastscroller

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Track shape, plus separate colors for its unhovered and hovered states.
 */
data class TrackStyle(
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color
)
