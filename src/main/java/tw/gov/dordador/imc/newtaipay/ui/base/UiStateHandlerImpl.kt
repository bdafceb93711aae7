/*
 * Implements the UI state contract with in-memory flows, where each read-only property views its
 * mutable partner so the setters' writes reach collectors at once. Errors go through a single
 * rendezvous channel read with receiveAsFlow. Each send therefore suspends until a collector takes
 * the message, and each message reaches only one collector.
 */
package tw.gov.dordador.imc.newtaipay.ui.base

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessage
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessageType

class UiStateHandlerImpl : UiStateHandler {
    
    override val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading
    
    override val _isUploading = MutableStateFlow(false)
    override val isUploading: StateFlow<Boolean> = _isUploading
    
    override val _errorMessage = Channel<DialogMessage>()
    override val errorMessage: Flow<DialogMessage> = _errorMessage.receiveAsFlow()
    
    override fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }
    
    override fun setUploading(isUploading: Boolean) {
        _isUploading.value = isUploading
    }
    
    override suspend fun emitErrorMessage(message: DialogMessage) {
        _errorMessage.send(message)
    }
    
    override suspend fun emitError(
        data: ApiResult.Error<*>,
        title: String?,
        type: DialogMessageType
    ) {
        // If a title is given, the API message becomes the description; otherwise the message is
        // the title and the description is empty. A code that converts to 401 overrides the
        // requested type with logout, so code 401 with type none still produces a logout dialog.
        val msg = data.msg.orEmpty()
        _errorMessage.send(
            DialogMessage(
                title = title ?: msg,
                subtitle = if (title != null) msg else "",
                type = if (data.code?.toInt() == 401) DialogMessageType.logout else type
            )
        )
    }
    
    override suspend fun emitErrorList(
        data: List<ApiResult.Error<*>>,
        type: DialogMessageType
    ) {
        // Null messages are dropped and the set removes duplicates in first-seen order before
        // joining with newlines, so A, null, A, B gives "A\nB". Any 401 in the list makes the
        // whole dialog a logout dialog, and an empty list still sends a message whose title is
        // empty.
        _errorMessage.send(
            DialogMessage(
                title = data.mapNotNull { it.msg }
                    .toSet()
                    .joinToString("\n"),
                type = if (data.any { it.code?.toInt() == 401 }) DialogMessageType.logout else type
            )
        )
    }
}
