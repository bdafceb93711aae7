/*
 * Checks whether a logged-in user has verified their phone and set a wallet password, and stores
 * the combined result in preferences. fetchData fills the Compose flags, and when both checks pass
 * it emits true once on uiEvent instead of setting pressFinishToEnd.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.check

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils

class WalletCheckViewModel : BaseViewModel() {
    var showScreen by mutableStateOf(false)
    var isRegistered by mutableStateOf(false)
    var isPhoneVerified by mutableStateOf(false)
    var isWalletVerified by mutableStateOf(false)
    var pressFinishToEnd by mutableStateOf(false)
    /**
     * The channel is rendezvous, so send suspends until a collector takes the event, and each
     * event reaches only one collector.
     */
    private val _uiEvent = Channel<Boolean>()
    val uiEvent: Flow<Boolean> = _uiEvent.receiveAsFlow()

    fun fetchData() {
        viewModelScope.launch {
            // A logged-out user returns early, so showScreen and the loading flag stay unchanged.
            if (!Utils.isLogin()) return@launch
            isRegistered = true
            _isLoading.value = true
            when (val result = Api.userRepo.getRegisterStatus()) {
                is ApiResult.Success -> {
                    isPhoneVerified = result.response.data.isMobileVerified
                    isWalletVerified = result.response.data.isWalletPasswordSet
                    // For example, a verified phone with no password set stores false here and
                    // sets pressFinishToEnd.
                    PreferenceManager.isWalletActivate = isWalletVerified && isPhoneVerified
                    if (!isPhoneVerified || !isWalletVerified) {
                        pressFinishToEnd = true
                    } else {
                        _uiEvent.send(true)
                    }
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // Set after either branch, so the screen shows even when the request fails.
            showScreen = true
            _isLoading.value = false
        }
    }
}
