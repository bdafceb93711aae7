// Stand-in for the compose-webview-multiplatform library (com.multiplatform.webview), which Maven
// Central does not serve here: the JavaScript bridge. A page posts
// {"callbackId":n,"methodName":"...","params":"..."} to window.kmpJsBridge.postMessage; the
// handler registered for that method name gets it, and its reply goes back to
// window.kmpJsBridge.onCallback(callbackId, data).
package com.multiplatform.webview.jsbridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.multiplatform.webview.web.WebViewNavigator
import kotlinx.serialization.Serializable

@Serializable
data class JsMessage(
    val callbackId: Int = -1,
    val methodName: String,
    val params: String = "",
)

interface IJsMessageHandler {
    fun methodName(): String

    fun canHandle(methodName: String): Boolean = methodName() == methodName

    fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit)
}

open class WebViewJsBridge(
    val navigator: WebViewNavigator? = null,
    val jsBridgeName: String = "kmpJsBridge",
) {
    private val handlers = mutableListOf<IJsMessageHandler>()

    fun register(handler: IJsMessageHandler) {
        handlers.add(handler)
    }

    fun unregister(handler: IJsMessageHandler) {
        handlers.remove(handler)
    }

    fun clear() {
        handlers.clear()
    }

    fun dispatch(message: JsMessage) {
        handlers.firstOrNull { it.canHandle(message.methodName) }?.handle(message, navigator) {
            onCallback(it, message.callbackId)
        }
    }

    private fun onCallback(data: String, callbackId: Int) {
        val escaped = data.replace("\\", "\\\\").replace("'", "\\'")
        navigator?.evaluateJavaScript("window.$jsBridgeName.onCallback($callbackId, '$escaped')")
    }
}

@Composable
fun rememberWebViewJsBridge(navigator: WebViewNavigator? = null): WebViewJsBridge =
    remember(navigator) { WebViewJsBridge(navigator) }
