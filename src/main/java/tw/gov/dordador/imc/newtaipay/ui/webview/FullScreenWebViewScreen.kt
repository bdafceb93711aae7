/*
 * Shows a URL in a WebView that fills the screen between the system bars. One navigator is shared
 * by the back handler, the JS bridge and the WebView. Back presses first walk the WebView's own
 * history and leave the screen through the root nav controller only when that history is empty.
 * Page scripts can close the screen or open a link in the external browser through two bridge
 * handlers. JavaScript and DOM storage are on, zoom is off, and Android geolocation prompts reach
 * LocationManager only for hosts inside the two listed domains.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import com.multiplatform.webview.jsbridge.rememberWebViewJsBridge
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.rememberWebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState
import io.ktor.http.parseUrl
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.base.StaticColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.PlatformType
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

/**
 * 無固定 navigation bar 的 Full Screen WebView 頁面
 *
 * @param url 要顯示的網頁 URL
 */
@Composable
fun FullScreenWebViewScreen(url: String) {
    val rootNavController = localRootNavController.current
    val scope = rememberCoroutineScope()
    val locationManager = remember { LocationManager() }

    // The interceptor returns Allow for every request, so it never blocks or redirects a
    // navigation.
    val webViewNavigator = rememberWebViewNavigator(
        coroutineScope = scope,
        requestInterceptor =
            object : RequestInterceptor {
                override fun onInterceptUrlRequest(
                    request: WebRequest,
                    navigator: WebViewNavigator,
                ): WebRequestInterceptResult {
                    return WebRequestInterceptResult.Allow
                }
            },
    )

    // Remembered on both keys, so the lambda is rebuilt only when the navigator or nav controller
    // changes. After pages A then B, the first back returns to A and the second pops this screen.
    val onBack: () -> Unit =
        remember(webViewNavigator, rootNavController) {
            {
                if (webViewNavigator.canGoBack) {
                    webViewNavigator.navigateBack()
                } else {
                    rootNavController.popBackStack()
                }
            }
        }

    // The WebView is given captureBackPresses = false, so system back presses are handled only
    // here.
    BackHandler(onBack = { onBack() })

    val jsBridge = rememberWebViewJsBridge(webViewNavigator)
    // Keyed on jsBridge, so the handlers are registered once per bridge instance rather than on
    // every recomposition.
    LaunchedEffect(jsBridge) {
        jsBridge.register(
            CloseWebviewHandler {
                // The pop is launched in the remembered scope rather than run inline in the bridge
                // callback.
                scope.launch { rootNavController.popBackStack() }
            },
        )
        jsBridge.register(
            OpenBrowserWebviewHandler { link ->
                scope.launch { openBrowser(link) }
            },
        )
    }

    StaticColumnViewWrapper(
        backgroundColor = surface,
    ) {
        val state = rememberWebViewState(url)
        with(state.webSettings) {
            supportZoom = false
            isJavaScriptEnabled = true
            with(androidWebSettings) {
                domStorageEnabled = true
                // Location permission is only requested for pages from trusted hosts
                onGeolocationPermissionRequest = remember(scope) {
                    { origin, callback ->
                        val host = origin?.let { parseUrl(it)?.host }
                        // A null or unparsable origin gives a null host, so no permission request
                        // is made.
                        if (host != null &&
                            (
                                isHostWithinDomain(host, "vendor-test.example") ||
                                    isHostWithinDomain(host, "dordador.gov.tw")
                            )
                        ) {
                            scope.launch {
                                // requestPermission suspends until it has a result, and only
                                // Granted passes true to the page.
                                val status = locationManager.requestPermission()
                                callback(status == PermissionStatus.Granted)
                            }
                        }
                    }
                }
            }
        }

        // On Android only, imePadding keeps the page above the on-screen keyboard.
        WebView(
            state = state,
            modifier =
                Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .ifTrue(BuildInfo.platform == PlatformType.Android) { imePadding() }
                    .fillMaxSize(),
            captureBackPresses = false,
            navigator = webViewNavigator,
            webViewJsBridge = jsBridge,
        )
    }
}

/**
 * The host is lowercased and one or more trailing dots are trimmed before matching. With domain
 * example.org, "A.Example.org." becomes "a.example.org" and matches. "badexample.org" fails
 * because a dot must come right before the domain.
 */
private fun isHostWithinDomain(host: String, domain: String): Boolean {
    val normalized = host.lowercase().trimEnd('.')
    return normalized == domain || normalized.endsWith(".$domain")
}
