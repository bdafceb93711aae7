package tw.gov.dordador.imc.newtaipay.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellalix.kmpnotifier.notification.NotifierManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessage
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessageType
import tw.gov.dordador.imc.newtaipay.utils.Utils

open class BaseViewModel : ViewModel(){
    val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    protected val _isUploading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading

    /**
     * Rendezvous channel: each send suspends until a collector takes it, and each message reaches
     * only one collector, with none kept for late ones.
     */
    protected val _errorMessage: Channel<DialogMessage> = Channel()
    val errorMessage = _errorMessage.receiveAsFlow()

    fun isLogin(): Boolean{
        return Utils.isLogin()
    }

    open fun handleErrorData(data: ApiResult.Error<Any>, title: String? = null, type: DialogMessageType = DialogMessageType.none) {
        viewModelScope.launch {
            val errorMsg = data.msg ?: ""
            // Without a title the error text becomes the title and the body is left empty.
            val errorTitle = title ?: errorMsg
            _errorMessage.send(
                DialogMessage(
                    errorTitle,
                    if (title==null) "" else errorMsg,
                    // 401 means the session is no longer valid
                    if (data.code == 401) DialogMessageType.logout else type
                )
            )
        }
    }

    open fun handleErrorList(data: List<ApiResult.Error<Any>>,  type: DialogMessageType = DialogMessageType.none) {
        // Null messages are dropped and repeats are shown once, in first-seen order, so an empty
        // list yields empty text. Any 401 in the list forces the logout type.
        val errorMsg = data.mapNotNull {
            it.msg
        }.toSet().joinToString(separator = "\n")
        viewModelScope.launch {
            _errorMessage.send(
                DialogMessage(
                    errorMsg,
                    type = if (data.firstOrNull { it.code == 401 }!=null) DialogMessageType.logout else type
                )
            )
        }
    }

    fun sendClickEvent(code: TrackClickCode) {
        fireAndForget{
            Api.memberCommonRepo.sendClickEvent(code)
        }
    }

    suspend fun sendFCMToken() {
        // A missing token is still sent, as an empty string.
        val token = NotifierManager.getPushNotifier().getToken() ?: ""
        Api.pushRepo.sendFCMToken(token)
    }
}
