/*
 * Relays the page's openLink bridge message to native code, passing message.params unvalidated as
 * the URL; the handler is visible only inside this module.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator

internal class OpenBrowserWebviewHandler(val onAction: (url: String) -> Unit) : IJsMessageHandler {

    override fun methodName(): String = "openLink"

    override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
        onAction(message.params)
    }
}
