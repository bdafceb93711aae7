package app.screen

import androidx.lifecycle.viewModelScope
import app.tasks.ViewModelTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import tw.gov.dordador.imc.newtaipay.ui.webview.JSMessageData

class JsAuthCodeCoroutine(
    private val json: Json,
    private val message: String,
    private val viewModel: FeePaymentViewModel,
) : suspend CoroutineScope.() -> Unit {
    // Reads the authorization code sent by the page and hands it to the view model.
    override suspend fun invoke(p1: CoroutineScope) {
        // Throws a serialization error if message is malformed or lacks authorization_code.
        val authorizationCode: String = json.decodeFromString(JSMessageData.serializer(), message).authorization_code
        // Launched in viewModelScope, so it follows the view model's lifetime rather than p1.
        viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, authorizationCode, null, 6))
    }
}
