/*
 * Wraps a Compose ScrollState as a scrollbar adapter, converting its integer pixel values to
 * Double.
 */
package io.github.solrezo.compose.fastscroller.internal

import androidx.compose.foundation.ScrollState
import kotlin.math.roundToInt

internal class ScrollableScrollbarAdapter(private val scrollState: ScrollState) :
    ScrollbarAdapterAndroid {
    override val scrollOffset: Double
        get() = scrollState.value.toDouble()

    override suspend fun scrollTo(scrollOffset: Double) {
        scrollState.scrollTo(scrollOffset.roundToInt())
    }

    /**
     * Full content is the maximum scroll plus the viewport, so maxValue 900 with viewport 300
     * gives 1200.
     */
    override val contentSize: Double
        get() = scrollState.maxValue.toDouble() + viewportSize
    override val viewportSize: Double
        get() = scrollState.viewportSize.toDouble()
}
