/*
 * Suspend block, run by showWebViewScreen through LaunchedEffect, that registers three JSON
 * callbacks on the page's JS bridge. Two are JsMessageAction handlers sharing onAuth, scope, the
 * Json instance and the view model, and one is a LinkRegistrar that uses the navigation
 * controller.
 */
package app.screen

import androidx.navigation.NavHostController
import app.links.LinkRegistrar
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

class JsBridgeRegistrar(
    private val bridge: WebViewJsBridge,
    private val onAuth: () -> Unit,
    private val scope: CoroutineScope,
    private val handler: Json,
    private val viewModel: FeePaymentViewModel,
    private val navController: NavHostController,
) : suspend CoroutineScope.() -> Unit {
    // Registers the JS message handlers exposed to the loaded page.
    override suspend fun invoke(p1: CoroutineScope) {
        bridge.register(JsonCallback(JsMessageAction(onAuth, scope, handler, viewModel, 0), 1))
        bridge.register(JsonCallback(JsMessageAction(onAuth, scope, handler, viewModel, 1), 2))
        bridge.register(JsonCallback(LinkRegistrar(13, scope, navController), 3))
    }
}
