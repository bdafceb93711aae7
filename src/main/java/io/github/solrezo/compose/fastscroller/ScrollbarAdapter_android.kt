/*
 * Maps each of the three Compose scroll states, ScrollState, LazyListState and LazyGridState, to a
 * matching internal ScrollbarAdapterAndroid by Kotlin overload resolution. The plain factories
 * build a new adapter on each call. The remember variants wrap those factories so recomposition
 * reuses one adapter per state object.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.github.solrezo.compose.fastscroller.internal.LazyGridScrollbarAdapter
import io.github.solrezo.compose.fastscroller.internal.LazyListScrollbarAdapter
import io.github.solrezo.compose.fastscroller.internal.ScrollableScrollbarAdapter
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid

/**
 * Provide [ScrollbarAdapterAndroid] for Android that adapts [ScrollState], [LazyListState] or [LazyGridState].
 */
@Composable
fun rememberScrollbarAdapter(scrollState: ScrollState): ScrollbarAdapterAndroid =
    remember(scrollState) { ScrollbarAdapter(scrollState) }

/**
 * Keyed on the LazyListState, so a new adapter is built only when a different state instance is
 * passed.
 */
@Composable
fun rememberScrollbarAdapter(scrollState: LazyListState): ScrollbarAdapterAndroid =
    remember(scrollState) { ScrollbarAdapter(scrollState) }

/**
 * Grid counterpart of the list variant above, with the same keying on the passed state.
 */
@Composable
fun rememberScrollbarAdapter(scrollState: LazyGridState): ScrollbarAdapterAndroid =
    remember(scrollState) { ScrollbarAdapter(scrollState) }

/**
 * Create [ScrollbarAdapterAndroid] for Android that adapts [ScrollState], [LazyListState] or [LazyGridState].
 */
fun ScrollbarAdapter(scrollState: ScrollState): ScrollbarAdapterAndroid =
    ScrollableScrollbarAdapter(scrollState)

/**
 * Creates a fresh LazyListScrollbarAdapter on every call, with no caching.
 */
fun ScrollbarAdapter(scrollState: LazyListState): ScrollbarAdapterAndroid =
    LazyListScrollbarAdapter(scrollState)

/**
 * Uncached grid counterpart, wrapping the state in LazyGridScrollbarAdapter.
 */
fun ScrollbarAdapter(scrollState: LazyGridState): ScrollbarAdapterAndroid =
    LazyGridScrollbarAdapter(scrollState)
