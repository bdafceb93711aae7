// Stand-in for the compose-webview-multiplatform library (com.multiplatform.webview), which Maven
// Central does not serve here: state, settings, navigator and the WebView composable, drawn with
// Android's own android.webkit.WebView.
package com.multiplatform.webview.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

sealed class LoadingState {
    data object Initializing : LoadingState()

    data class Loading(val progress: Float) : LoadingState()

    data object Finished : LoadingState()
}

class PlatformWebSettings {
    class AndroidWebSettings {
        var domStorageEnabled: Boolean = false
        var allowFileAccess: Boolean = false
        var onGeolocationPermissionRequest: ((origin: String?, callback: (Boolean) -> Unit) -> Unit)? = null
    }

    /** The iOS web view's settings; the Android WebView does not read them. */
    class IOSWebSettings {
        var isOpaque: Boolean = false
        var backgroundColor: Color? = null
        var underPageBackgroundColor: Color? = null
    }
}

class WebSettings {
    var isJavaScriptEnabled: Boolean = true
    var supportZoom: Boolean = true
    var customUserAgentString: String? = null
    val androidWebSettings = PlatformWebSettings.AndroidWebSettings()
    val iOSWebSettings = PlatformWebSettings.IOSWebSettings()
}

/** What a WebView shows: a page by its address, or HTML handed over as a string. */
sealed class WebContent {
    data class Url(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()
}

class WebViewState(webContent: WebContent) {
    constructor(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) :
        this(WebContent.Url(url, additionalHttpHeaders))

    var webContent: WebContent by mutableStateOf(webContent)
    val additionalHttpHeaders: Map<String, String>
        get() = (webContent as? WebContent.Url)?.additionalHttpHeaders ?: emptyMap()
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var content: String
        get() = (webContent as? WebContent.Url)?.url ?: ""
        internal set(value) {
            if (content != value) webContent = WebContent.Url(value, additionalHttpHeaders)
        }
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished
    var pageTitle: String? by mutableStateOf(null)
        internal set
    val webSettings = WebSettings()
}

@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    remember { WebViewState(url, additionalHttpHeaders) }.apply { content = url }

/** The same state kept across configuration changes (an empty url loads nothing until told). */
@Composable
fun rememberSaveableWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    rememberSaveable(saver = Saver<WebViewState, String>({ it.content }, { WebViewState(it, additionalHttpHeaders) })) {
        // Only content survives a configuration change, through the Saver above; the library's
        // saver also keeps the page title, the last loaded url and the web view's saved history.
        WebViewState(url, additionalHttpHeaders)
    }

class WebViewNavigator(
    val coroutineScope: CoroutineScope,
    val requestInterceptor: RequestInterceptor? = null,
) {
    internal var webView: android.webkit.WebView? = null
    private val pending = mutableListOf<(android.webkit.WebView) -> Unit>()

    var canGoBack: Boolean by mutableStateOf(false)
        internal set
    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    private fun run(action: (android.webkit.WebView) -> Unit) {
        coroutineScope.launch { webView?.let(action) ?: pending.add(action) }
    }

    internal fun attach(view: android.webkit.WebView) {
        webView = view
        pending.forEach { it(view) }
        pending.clear()
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) =
        run { it.loadUrl(url, additionalHttpHeaders) }

    /** Posts postData to url; Android's WebView.postUrl sends no extra headers, so they are not sent. */
    fun postUrl(url: String, postData: ByteArray, additionalHttpHeaders: Map<String, String> = emptyMap()) =
        run { it.postUrl(url, postData) }

    fun navigateBack() = run { it.goBack() }

    fun navigateForward() = run { it.goForward() }

    fun reload() = run { it.reload() }

    fun stopLoading() = run { it.stopLoading() }

    fun evaluateJavaScript(script: String, callback: ((String) -> Unit)? = null) =
        run { it.evaluateJavascript(script) { result -> callback?.invoke(result) } }
}

@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    requestInterceptor: RequestInterceptor? = null,
): WebViewNavigator = remember(coroutineScope) { WebViewNavigator(coroutineScope, requestInterceptor) }

private val bridgeJson = Json { ignoreUnknownKeys = true }

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    webViewJsBridge: WebViewJsBridge? = null,
    onCreated: (android.webkit.WebView) -> Unit = {},
    onDispose: (android.webkit.WebView) -> Unit = {},
) {
    BackHandler(captureBackPresses && navigator.canGoBack) { navigator.navigateBack() }
    var created: android.webkit.WebView? by remember { mutableStateOf(null) }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            android.webkit.WebView(context).apply {
                val settings = state.webSettings
                this.settings.javaScriptEnabled = settings.isJavaScriptEnabled
                this.settings.setSupportZoom(settings.supportZoom)
                this.settings.domStorageEnabled = settings.androidWebSettings.domStorageEnabled
                this.settings.allowFileAccess = settings.androidWebSettings.allowFileAccess
                settings.customUserAgentString?.let { this.settings.userAgentString = it }
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
                        val interceptor = navigator.requestInterceptor ?: return false
                        val webRequest = WebRequest(
                            url = request.url.toString(),
                            headers = request.requestHeaders?.toMutableMap() ?: mutableMapOf(),
                            isForMainFrame = request.isForMainFrame,
                            isRedirect = request.isRedirect,
                            method = request.method ?: "GET",
                        )
                        return when (val result = interceptor.onInterceptUrlRequest(webRequest, navigator)) {
                            WebRequestInterceptResult.Allow -> false
                            WebRequestInterceptResult.Reject -> true
                            is WebRequestInterceptResult.Modify -> {
                                view.loadUrl(result.request.url, result.request.headers)
                                true
                            }
                        }
                    }

                    override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
                        state.loadingState = LoadingState.Loading(0f)
                        state.lastLoadedUrl = url
                    }

                    override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                        state.loadingState = LoadingState.Finished
                        state.pageTitle = view.title
                        navigator.canGoBack = view.canGoBack()
                        navigator.canGoForward = view.canGoForward()
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) {
                        if (state.loadingState !is LoadingState.Finished) {
                            state.loadingState = LoadingState.Loading(newProgress / 100f)
                        }
                    }

                    override fun onGeolocationPermissionsShowPrompt(
                        origin: String?,
                        callback: GeolocationPermissions.Callback?,
                    ) {
                        val request = settings.androidWebSettings.onGeolocationPermissionRequest
                        if (request == null) callback?.invoke(origin, false, false)
                        else request(origin) { granted -> callback?.invoke(origin, granted, false) }
                    }
                }
                webViewJsBridge?.let { bridge ->
                    addJavascriptInterface(object {
                        @JavascriptInterface
                        fun postMessage(message: String) {
                            val parsed = runCatching { bridgeJson.decodeFromString<JsMessage>(message) }.getOrNull()
                                ?: return
                            navigator.coroutineScope.launch { bridge.dispatch(parsed) }
                        }
                    }, bridge.jsBridgeName)
                }
                navigator.attach(this)
                // Content is loaded once, when the view is made, and an empty url loads nothing;
                // the library watches state.content and loads each new value, but here a later
                // change to webContent, such as a new url from rememberWebViewState, never reaches
                // the view.
                when (val content = state.webContent) {
                    is WebContent.Url -> if (content.url.isNotEmpty()) loadUrl(content.url, content.additionalHttpHeaders)
                    is WebContent.Data -> loadDataWithBaseURL(
                        content.baseUrl, content.data, content.mimeType ?: "text/html", content.encoding, content.historyUrl,
                    )
                }
                created = this
                onCreated(this)
            }
        },
    )
    val disposed = onDispose
    DisposableEffect(Unit) {
        onDispose { created?.let(disposed) }
    }
}
