/*
 * Groups a thumb's shape with its colours when unhovered and when hovered.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

data class ThumbStyle(
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color
)
