/*
 * Connects a Compose back handler to the platform back dispatcher, and converts between the app's
 * network types and Ktor request and response objects. The three top-level functions are
 * independent of one another. BackPressHandler registers one long-lived callback and keeps its
 * handler, scope and enabled flag current on recomposition. buildRequest copies the URL, method
 * and headers from RequestParts into a fresh builder. buildResponse packs status, timestamps,
 * lowercased headers and the unread body channel into CacheEntryMetadata.
 */
package app.ui5

import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.back.BackCallback
import app.network.CacheEntryMetadata
import app.network.HeaderMap
import app.network.RequestParts
import app.networkclient.BodyWrapper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.Flow
import java.util.Locale

@Composable
fun BackPressHandler(
    enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit
) {
    // rememberUpdatedState lets the callback, which is created only once, still reach the newest
    // onBack lambda after recomposition.
    val currentOnBack by rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    // The callback is created on the first composition only, so the enabled value at that moment
    // is just its starting state.
    val callback = remember {
        BackCallback(enabled).also {
            it.scope = onBackScope
            it.onBack = currentOnBack
        }
    }
    // Keeps the callback pointed at the latest handler and scope
    remember(currentOnBack, onBackScope) {
        callback.onBack = currentOnBack
        callback.scope = onBackScope
    }
    // Keyed on enabled, so this reruns and updates the flag each time the parameter changes.
    LaunchedEffect(enabled) {
        callback.isEnabled = enabled
    }
    // checkNotNull throws IllegalStateException with this message when no dispatcher owner is in
    // the composition.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registration is redone whenever the lifecycle owner or dispatcher changes, and onDispose
    // removes the old registration first, so the callback is never registered twice.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

suspend fun buildRequest(parts: RequestParts): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    builder.url.takeFrom(parts.url)
    // Matching is case-sensitive, so "GET" maps to the shared constant, while "get" or "PROPFIND"
    // falls through to a new HttpMethod built from the raw string.
    builder.method = when (parts.method) {
        HttpMethod.Get.value -> HttpMethod.Get
        HttpMethod.Post.value -> HttpMethod.Post
        HttpMethod.Put.value -> HttpMethod.Put
        HttpMethod.Patch.value -> HttpMethod.Patch
        HttpMethod.Delete.value -> HttpMethod.Delete
        HttpMethod.Head.value -> HttpMethod.Head
        HttpMethod.Options.value -> HttpMethod.Options
        else -> HttpMethod(parts.method)
    }
    // appendAll adds every value in each list, so a key with several values keeps all of them.
    val entryIterator = parts.headers.data.entries.iterator()
    entryIterator.forEach { (key, value) ->
        builder.headers.appendAll(key, value)
    }
    return builder
}

suspend fun buildResponse(response: HttpResponse): CacheEntryMetadata {
    val statusCode = response.status.value
    val requestTime = response.requestTime.timestamp
    val responseTime = response.responseTime.timestamp
    // Keys are lowercased with Locale.ROOT so the result does not depend on the device locale. If
    // two keys differ only in case, associate keeps the later one.
    val headerMap = response.headers.entries().associate { (key, rawValue) ->
        key.lowercase(Locale.ROOT) to rawValue.toMutableList()
    }
    val headers = HeaderMap(headerMap.toMap())
    // The body is wrapped as a channel and not read here. The raw response is also passed on.
    val body = BodyWrapper(response.bodyAsChannel())
    return CacheEntryMetadata(
        statusCode,
        requestTime,
        responseTime,
        headers,
        body,
        response
    )
}
