/*
 * Shows a titled in-app web page for the given URL and lets that page pass a login authorization
 * code back to the app through a JavaScript bridge. One web navigator is shared by the app bar
 * arrow, the system back handler and the WebView, so back presses move through the page history
 * before leaving the screen. Codes from the bridge go to the view model's token exchange. The
 * screen returns home when the view model's backToHome flow emits true, and a login-failure
 * message pops the screen instead.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.jsbridge.rememberWebViewJsBridge
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.rememberWebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.backToHome

@Composable
fun WebViewScreen(
    title: String,
    url: String,
    viewModel: WebViewViewModel = koinViewModel()
) {
    val controller = localRootNavController.current
    val scope = rememberCoroutineScope()
    // ignoreUnknownKeys lets bridge payloads carry fields that JSMessageData does not declare
    // without failing the decode.
    val json = Json { ignoreUnknownKeys = true }
    val navigator = rememberWebViewNavigator(
        coroutineScope = scope,
        requestInterceptor = object : RequestInterceptor {
            override fun onInterceptUrlRequest(
                request: WebRequest, navigator: WebViewNavigator
            ): WebRequestInterceptResult {
                // Every URL request is allowed through unchanged, so the interceptor never blocks
                // or redirects navigation.
                return WebRequestInterceptResult.Allow
            }
        }
    )

    // Go back inside the web page first, then leave the screen
    val onBack: () -> Unit = remember(navigator, controller) {
        {
            if (navigator.canGoBack) {
                navigator.navigateBack()
            } else {
                controller.popBackStack()
            }
        }
    }
    // This is the only handler for system back, because the WebView below is told not to capture
    // back presses itself.
    BackHandler(onBack = onBack)

    // Keyed on Unit, so collection starts once and lasts as long as the composition. Emissions of
    // false are ignored.
    LaunchedEffect(Unit) {
        viewModel.backToHome.collect {
            if (it) {
                controller.backToHome()
            }
        }
    }

    val jsBridge = rememberWebViewJsBridge(navigator)
    // Handlers are registered once per bridge instance, and each one runs its work in the screen's
    // coroutine scope.
    LaunchedEffect(jsBridge) {
        jsBridge.register(EduLoginHandler {
            scope.launch {
                val code = try {
                    json.decodeFromString<JSMessageData>(it).authorization_code
                } catch (e: IllegalArgumentException) {
                    return@launch
                }
                viewModel.exchangeToken(code)
            }
        })
        // Decodes the payload the same way as the handler above and feeds the same exchangeToken
        // call.
        jsBridge.register(GovLoginHandler {
            scope.launch {
                val code = try {
                    json.decodeFromString<JSMessageData>(it).authorization_code
                } catch (e: IllegalArgumentException) {
                    return@launch
                }
                viewModel.exchangeToken(code)
            }
        })
        // The message content is not read. Any call from the page simply pops this screen.
        jsBridge.register(LoginFailedHandler {
            scope.launch {
                controller.popBackStack()
            }
        })
    }

    BaseColumnViewWrapper(
        viewModel = viewModel, backgroundColor = surface
    ) {
        DefaultAppBar(title = title, showArrow = true, onBack = onBack)
        val state = rememberWebViewState(url = url)
        // JavaScript must be on for the bridge handlers to be reached. DOM storage is an
        // Android-only setting.
        state.webSettings.apply {
            isJavaScriptEnabled = true
            androidWebSettings.apply {
                domStorageEnabled = true
            }
        }
        val loadingState = state.loadingState
        // The bar appears only while loading. Its progress lambda reads the current
        // loadingState.progress each time it draws.
        if (loadingState is LoadingState.Loading) {
            LinearProgressIndicator(
                progress = { loadingState.progress },
                modifier = Modifier.fillMaxWidth(),
                color = primaryVariant500,
                trackColor = onSurfaceVariantDisable100,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp
            )
        }
        // Receives the same navigator and bridge that onBack and the registered handlers use, so
        // page history and messages stay consistent across them.
        WebView(
            state = state,
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize(),
            captureBackPresses = false,
            navigator = navigator,
            webViewJsBridge = jsBridge
        )
    }
}
