/*
 * Declares the shared contract for loading, uploading and error-dialog state. Each boolean flag is
 * exposed twice, as a mutable state flow for writers and a read-only view for observers, and
 * errors flow through a channel that is read as a flow. Callers toggle the flags with the setters
 * and push errors through the suspend emit methods.
 */
package tw.gov.dordador.imc.newtaipay.ui.base

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessage
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessageType

interface UiStateHandler {
    
    val _isLoading: MutableStateFlow<Boolean>
    val isLoading: StateFlow<Boolean>
    
    val _isUploading: MutableStateFlow<Boolean>
    val isUploading: StateFlow<Boolean>
    
    val _errorMessage: Channel<DialogMessage>
    val errorMessage: Flow<DialogMessage>
    
    fun setLoading(isLoading: Boolean)
    
    fun setUploading(isUploading: Boolean)
    
    suspend fun emitErrorMessage(message: DialogMessage)
    
    /**
     * When title is null, the implementation uses the API message as the title instead of the
     * description.
     */
    suspend fun emitError(
        data: ApiResult.Error<*>,
        title: String? = null,
        type: DialogMessageType = DialogMessageType.none,
    )
    
    suspend fun emitErrorList(
        data: List<ApiResult.Error<*>>,
        type: DialogMessageType = DialogMessageType.none,
    )
}
