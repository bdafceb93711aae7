package io.github.solrezo.compose.fastscroller

import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid

/**
 * Clamped at zero: content 500, viewport 800 gives 0, not -300.
 */
val ScrollbarAdapterAndroid.maxScrollOffset: Double
    get() = (contentSize - viewportSize).coerceAtLeast(0.0)
