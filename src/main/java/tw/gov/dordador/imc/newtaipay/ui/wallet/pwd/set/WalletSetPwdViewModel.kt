/*
 * Keeps both password entries as Compose state, flags a mismatch once both reach six characters,
 * and submits the confirmation entry through Api.userRepo. Success is sent through a channel read
 * as a flow, and errors go to the base class handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.set

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class WalletSetPwdViewModel : BaseViewModel() {
    var pwd: MutableState<String> = mutableStateOf("")
    var confirmPwd: MutableState<String> = mutableStateOf("")
    val hasError: MutableState<Boolean> = mutableStateOf(false)

    private val _setPwdSuccess = Channel<Boolean>()
    val setPwdSuccess: Flow<Boolean> = _setPwdSuccess.receiveAsFlow()

    fun checkPwd() {
        // Until both entries are six characters long, hasError keeps its last value, so "12345"
        // against "123456" changes nothing.
        if (pwd.value.length == 6 && confirmPwd.value.length == 6) {
            hasError.value = pwd.value != confirmPwd.value
        }
    }

    fun setPwd() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.setWalletPassword(confirmPwd.value)) {
                is ApiResult.Success -> _setPwdSuccess.send(true)
                is ApiResult.Error -> handleErrorData(result)
            }
            // This runs after either branch, so loading is cleared after both success and error.
            _isLoading.value = false
        }
    }
}
