/*
 * Builds Lottie state for Compose. rememberValueState drives a looping animation and passes its
 * progress to rememberExpressionEngine. That function builds a LottieDrawable on the IO dispatcher
 * whenever the composition changes, then configures and loads it in effects. The returned
 * LottieState reads the drawable lazily. rememberCachedState computes a resource value
 * synchronously, keyed by the resource, the reader, a third key and the environment.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.rememberTextMeasurer
import org.jetbrains.compose.resources.DrawableResource
import app.call.LocalComposeEnvironment
import app.call.ResourceEnvironment
import app.call.ResourceReader
import app.call.rememberEnvironment
import app.resources.ExpressionEngine
import app.resources.LottieComposition
import app.flow4.LottieDrawable
import app.resources.LottieState
import app.resources.RenderMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Composable
fun rememberValueState(composition: LottieComposition?,): LottieState {
    // A null composition gets speed 1f, and Int.MAX_VALUE iterations keep the animation repeating.
    val speed = composition?.animation?.speed ?: 1f
    val mode = RenderMode.Immediately
    val animatable = rememberLottieAnimation(
        composition = composition,
        speed = speed,
        iterations = Int.MAX_VALUE,
        renderMode = mode
    )
    // Reading through a lambda returns the animatable's current value on each call, not the value
    // at composition time.
    val progressProvider = { animatable.value }
    return rememberExpressionEngine(
        composition = composition,
        progress = progressProvider,
    )
}
@Composable
fun rememberExpressionEngine(
    composition: LottieComposition?,
    progress: () -> Float,
): LottieState {
    val dispatcher = remember { Dispatchers.IO }
    val expressionEngineFactory = remember { ::ExpressionEngine }
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val textMeasurer = rememberTextMeasurer(cacheSize = 8)
    // The drawable calls the newest progress lambda without being rebuilt when the caller passes a
    // new one.
    val updatedProgress = rememberUpdatedState(progress)
    val scope = rememberCoroutineScope()

    // The drawable is built off the main thread whenever the composition changes
    val drawable = produceState<LottieDrawable?>(null, composition, false, scope) {
        // A null composition clears the drawable to null.
        value = composition?.let {
            withContext(dispatcher) {
                LottieDrawable(it, scope, textMeasurer, expressionEngineFactory) { updatedProgress.value() }
            }
        }
    }
    // The boolean keys are constants, so this effect reruns only when the drawable or the font
    // resolver changes.
    LaunchedEffect(drawable.value, fontFamilyResolver, false, true, false, false, true) {
        drawable.value?.configure(false, true, false, true, false)
    }
    // Loading runs once for each new drawable.
    LaunchedEffect(drawable.value, null) {
        drawable.value?.load()
    }
    // The lambda reads the drawable state on every call, so this unkeyed LottieState still sees
    // later drawables.
    return remember { LottieState { drawable.value } }
}

@Composable
internal fun rememberCachedState(
    key1: DrawableResource,
    key2: ResourceReader,
    key3: Any,
    getDefault: () -> Any?,
    block: suspend (ResourceEnvironment) -> Any?
): State<Any?> {
    val environment = LocalComposeEnvironment.current.rememberEnvironment()
    // The value is resolved synchronously, so getDefault is not consulted
    return remember(key1, key2, key3, environment) {
        // runBlocking holds the composing thread until the block returns. The value is recomputed
        // only when a key or the environment changes.
        mutableStateOf(runBlocking { block(environment) })
    }
}
