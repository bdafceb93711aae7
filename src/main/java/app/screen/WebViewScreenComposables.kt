/*
 * Composable screen with a title row and a web page below it, backed by a FeePaymentViewModel that
 * Koin supplies by default. On first composition it launches a ViewModelTask for the view model
 * and the navigation controller. Once a JS bridge exists, it runs JsBridgeRegistrar so that
 * messages from the page reach the view model, the open action and navigation. Back navigation
 * uses a GoBackAction built from the web navigator and the navigation controller. The header
 * button calls it directly, and ActionsBar calls it through DelegatingAction.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.points.DelegatingAction
import app.data.appJson
import app.route.pregnancy.GoBackAction
import app.tasks.ViewModelTask
import app.theme.ScreenDefaults
import app.ui.navigation.sharedIconFactory
import app.ui5.ActionsBar
import app.ui5.ScreenContent
import com.multiplatform.webview.jsbridge.rememberWebViewJsBridge
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun showWebViewScreen(title: String, url: String, viewModel: FeePaymentViewModel = koinViewModel()) {
    val navController: NavHostController = sharedIconFactory.current
    val scope = rememberCoroutineScope()
    val json: Json = appJson
    val navigator = rememberWebViewNavigator(scope)
    val goBackAction: () -> Unit = remember(navigator, navController) { GoBackAction(navigator, navController, 3) }
    val goBackFallback: () -> Unit = remember(goBackAction) { DelegatingAction(25, goBackAction) }
    ActionsBar(enabled = false, onClick = goBackFallback)
    val launchAction: suspend CoroutineScope.() -> Unit = remember(viewModel, navController) {
        ViewModelTask(viewModel, navController, null, 5)
    }
    // Keyed on Unit, so the task starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit, launchAction)
    val state = rememberWebViewState(url)
    state.webSettings.isJavaScriptEnabled = true
    state.webSettings.androidWebSettings.domStorageEnabled = true
    val openAction: () -> Unit = remember(state, url) { BookAction(state, url, 1) }
    val bridge = rememberWebViewJsBridge(navigator)
    // The registrar is rebuilt when any of its inputs change, but the effect below is keyed only
    // on bridge, so a rebuilt registrar is not run again while the bridge stays the same.
    val registrar = remember(bridge, openAction, scope, json, viewModel, navController) {
        JsBridgeRegistrar(bridge, openAction, scope, json, viewModel, navController)
    }
    LaunchedEffect(bridge, registrar)
    ScreenContent(viewModel, ScreenDefaults.style) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = goBackAction) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(title)
            }
            // weight(1f) gives the WebView all the height in the Column that is left after the
            // title row.
            WebView(
                state = state,
                modifier = Modifier.weight(1f),
                navigator = navigator,
                webViewJsBridge = bridge,
            )
        }
    }
}
