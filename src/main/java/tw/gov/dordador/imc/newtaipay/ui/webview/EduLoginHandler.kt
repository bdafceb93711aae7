/*
 * Forwards each onEduLogin message from the web page to the onAction callback with its raw params
 * string; the reply callback is never called, so the page gets no answer.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator

class EduLoginHandler(
    val onAction: (params: String) -> Unit
) : IJsMessageHandler {

    override fun canHandle(msg: String) =
        super.canHandle(msg)

    override fun methodName(): String =
        "onEduLogin"

    override fun handle(
        message: JsMessage,
        navigator: WebViewNavigator?,
        callback: (String) -> Unit
    ) {
        // Params are passed through unparsed.
        onAction.invoke(message.params)
    }
}
