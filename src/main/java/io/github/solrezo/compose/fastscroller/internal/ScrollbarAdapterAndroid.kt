package io.github.solrezo.compose.fastscroller.internal

/**
 * maxScrollOffset is derived from the two sizes and clamped: content 300 in a 500 viewport gives
 * 0, not -200.
 */
interface ScrollbarAdapterAndroid {
    /**
     * The current absolute scroll offset.
     */
    val scrollOffset: Double

    /**
     * The maximum accessible absolute scroll offset.
     */
    val maxScrollOffset: Double
        get() = (contentSize - viewportSize).coerceAtLeast(0.0)

    /**
     * Scrolls to an absolute scroll offset.
     *
     * @param scrollOffset The absolute pixel value to scroll to.
     */
    suspend fun scrollTo(scrollOffset: Double)

    /**
     * Returns the estimated size of the whole content.
     */
    val contentSize: Double

    /**
     * The size of the visible part of the content.
     */
    val viewportSize: Double
}
