/*
 * Bridges the page's onCloseWebview JavaScript call to a native no-argument callback, ignoring the
 * message payload and never replying to the page.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator

internal class CloseWebviewHandler(val onAction: () -> Unit) : IJsMessageHandler {

    override fun methodName(): String = "onCloseWebview"

    override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
        onAction()
    }
}
