/*
 * Provides two composition helpers. One reads an Appearance local after calling InitAppearance.
 * The other keeps a ContentState tied to the caller's keys and the current LocalContentLoader, and
 * fills it on the IO dispatcher.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import appearance.Appearance
import appearance.InitAppearance
import content.ContentLoader
import content.ContentState
import content.LocalContentLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun CompositionLocal<Appearance>.readLocal(): Appearance {
    InitAppearance()
    return current
}

@Composable
fun rememberWithKeys(
    vararg keys: Any?,
    spec: (ContentLoader) -> Unit
): ContentState {
    val loader = LocalContentLoader.current
    val dispatcher = remember { Dispatchers.IO }
    // Changing any key or the loader yields a fresh ContentState, which also restarts the effect
    // below.
    val state = remember(*keys, loader) { ContentState() }
    // Loads off the main thread whenever the state or the loader changes
    LaunchedEffect(state, loader) {
        withContext(dispatcher) { state.load(loader, spec) }
    }
    return state
}
