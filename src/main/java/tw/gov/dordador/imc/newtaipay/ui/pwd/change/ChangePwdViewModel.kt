/*
 * Keeps the change-password form's inputs and error flags as Compose state and submits the old and
 * new password through the user repository. Loading spans the call, success is sent once through a
 * channel, and errors go to the base class's handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.change

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class ChangePwdViewModel: BaseViewModel() {
    val oldPwd = mutableStateOf("")
    val newPwd = mutableStateOf("")
    val confirmPwd = mutableStateOf("")

    val oldPwdError = mutableStateOf(false)
    val newPwdError = mutableStateOf(false)
    val confirmPwdError = mutableStateOf(false)

    private val _changeSuccess = Channel<Boolean>()
    val changeSuccess = _changeSuccess.receiveAsFlow()

    fun changePwd() {
        viewModelScope.launch {
            _isLoading.value = true
            when(val result = Api.userRepo.changePwd(oldPwd.value, newPwd.value)) {
                is ApiResult.Success -> {
                    // The channel has no buffer, so this suspends until a collector takes the
                    // value, and loading stays on until then.
                    _changeSuccess.send(true)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
