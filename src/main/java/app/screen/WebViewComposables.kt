/*
 * Composable that shows a full-screen web page at url with JavaScript and DOM storage on and zoom
 * off. Geolocation permission requests from the page are passed to a remembered DelayConfig
 * together with the page URL and the composition's coroutine scope. A back action built from the
 * web navigator and the navigation controller is wrapped in DelegatingAction and given to
 * ActionsBar. An ActionCoroutine wired to the JS bridge is launched as the bridge's effect.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import app.points.DelegatingAction
import app.animation.DelayConfig
import app.route.pregnancy.GoBackAction
import app.theme.ScreenDefaults
import app.ui.navigation.sharedIconFactory
import app.ui5.ActionsBar
import app.ui5.displayName
import app.verify.ActionCoroutine
import com.multiplatform.webview.jsbridge.rememberWebViewJsBridge
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState
import kotlinx.coroutines.CoroutineScope

@Composable
fun showWebView(url: String) {
    val navController: NavHostController = sharedIconFactory.current
    val scope = rememberCoroutineScope()
    val permissionManager: DelayConfig = remember { DelayConfig() }
    val state = rememberWebViewState(url)
    state.webSettings.isJavaScriptEnabled = true
    state.webSettings.supportZoom = false
    val androidSettings = state.webSettings.androidWebSettings
    androidSettings.domStorageEnabled = true
    androidSettings.onGeolocationPermissionRequest = { origin, callback ->
        permissionManager.request(url, scope, origin, callback)
    }
    val openAction: () -> Unit = remember(state, url) { BookAction(state, url, 0) }
    val navigator = rememberWebViewNavigator(scope)
    val goBackAction: () -> Unit = remember(navigator, navController) { GoBackAction(navigator, navController, 2) }
    val goBackAction2: () -> Unit = remember(goBackAction) { DelegatingAction(23, goBackAction) }
    ActionsBar(enabled = false, onClick = goBackAction2)
    val bridge = rememberWebViewJsBridge(navigator)
    val jsHandler: suspend CoroutineScope.() -> Unit = remember(bridge, scope, navController, openAction) {
        ActionCoroutine(bridge, scope, navController, openAction, null, 2)
    }
    // bridge is the only key and jsHandler is the block, so the handler runs once per bridge
    // instance and is cancelled when this composable leaves the composition.
    LaunchedEffect(bridge, jsHandler)
    displayName(ScreenDefaults.style) {
        WebView(state = state, navigator = navigator, webViewJsBridge = bridge)
    }
}
