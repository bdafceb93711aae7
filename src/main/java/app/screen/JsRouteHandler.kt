/*
 * Connects named JavaScript bridge messages from a web view to Kotlin callbacks. The kind picks
 * both the method name registered with the bridge and how the stored handler is called.
 */
package app.screen

import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator

// kind selects the bridge method name and how the handler is called.
class JsRouteHandler(_handler: Function<*>, _kind: Int) : IJsMessageHandler {
    private val handler = _handler
    private val kind = _kind

    /**
     * Kinds 4 and above all map to openLink.
     */
    override fun methodName(): String = when (kind) {
        0 -> "onCloseWebview"
        1 -> "onEduLogin"
        2 -> "onGovLogin"
        3 -> "onLoginFailed"
        else -> "openLink"
    }

    override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
        when (kind) {
            // Kind 0 ignores the message and runs the dispatcher. Every other kind passes the
            // message's params string to its handler.
            0 -> (handler as ActionDispatcher).invoke()
            1 -> (handler as (String) -> Unit)(message.params)
            2 -> (handler as (String) -> Unit)(message.params)
            3 -> (handler as (String) -> Unit)(message.params)
            else -> (handler as (String) -> Unit)(message.params)
        }
    }
}
