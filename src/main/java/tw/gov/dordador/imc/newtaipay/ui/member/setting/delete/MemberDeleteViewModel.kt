/*
 * Deletes a member account in two steps: checkDelete validates the ID number and password, then
 * deleteUser submits the deletion with optional verification data. Both read the screen-bound
 * idNumber and pwd states, set the inherited loading flag around the call, report outcomes as
 * events and pass errors to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.delete

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.DeleteUserRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.toMD5

class MemberDeleteViewModel : BaseViewModel() {
    val idNumber: MutableState<String> = mutableStateOf("")
    val pwd: MutableState<String> = mutableStateOf("")
    /**
     * Rendezvous channel exposed as a flow: each event reaches one collector, and send suspends
     * until it is taken.
     */
    private val _uiEvent = Channel<MemberDeleteUiEvent>()
    val uiEvent: Flow<MemberDeleteUiEvent> = _uiEvent.receiveAsFlow()

    fun checkDelete() {
        viewModelScope.launch {
            _isLoading.value = true
            // The check sends the raw password while delete sends its MD5 hash; the ID number is
            // upper-cased in both.
            when (val result = Api.userRepo.deleteUserCheck(idNumber.value.uppercase(), pwd.value)) {
                is ApiResult.Success -> {
                    // Wallet verification is requested only when a wallet password is set and an
                    // amount came back; an amount of 0 still leads to ToWalletPwd, while a null
                    // amount leads to the confirm dialog.
                    if (result.response.data.isWalletPasswordSet && result.response.data.amount != null) {
                        _uiEvent.send(MemberDeleteUiEvent.ToWalletPwd(result.response.data.amount!!))
                    } else {
                        _uiEvent.send(MemberDeleteUiEvent.ShowConfirmDialog)
                    }
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }

    }

    fun deleteUser(data: CommonVerifyData? = null) {
        viewModelScope.launch {
            _isLoading.value = true
            delete(data)
            _isLoading.value = false
        }
    }

    private suspend fun delete(data: CommonVerifyData? = null) {
        val request = DeleteUserRequest(
            idNumber.value.uppercase(),
            pwd.value.toMD5(),
            data?.uuid,
            data?.verifyPass
        )
        when (val result = Api.userRepo.deleteUser(request)) {
            is ApiResult.Success -> {
                _uiEvent.send(MemberDeleteUiEvent.DeleteSuccess)
            }

            is ApiResult.Error -> handleErrorData(result)
        }
    }
}
