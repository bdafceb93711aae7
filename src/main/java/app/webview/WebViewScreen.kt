/*
 * Shows a titled web page screen with back handling. showWebView remembers a web view navigator
 * tied to the composition's coroutine scope and builds one GoBackAction from it and the current
 * icon factory. That action goes to the screen content lambda, and a remembered wrapper around it
 * goes to BackPressHandler, so both run the same back logic.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.resources.ResourceProvider2
import app.route.pregnancy.GoBackAction
import theme.Color2
import app.ui.navigation.sharedIconFactory
import app.ui.screen.ScreenContentLambda
import app.ui5.BackPressHandler
import app.ui5.NavScreens
import com.multiplatform.webview.web.rememberWebViewNavigator

object WebViewScreen {

    @Composable
    fun showWebView(title: String, url: String) {
        val iconFactory: ResourceProvider2 = sharedIconFactory.current

        val webViewNavigator = rememberWebViewNavigator(coroutineScope = rememberCoroutineScope())

        val goBack = remember(webViewNavigator, iconFactory) {
            GoBackAction(webViewNavigator, iconFactory)
        }
        val onBack = remember(goBack) { { goBack() } }
        BackPressHandler(false, onBack)
        NavScreens.showEmptyContent(
            Color2.screenBackground,
            ScreenContentLambda(title, goBack, url, webViewNavigator)
        )
    }

}
