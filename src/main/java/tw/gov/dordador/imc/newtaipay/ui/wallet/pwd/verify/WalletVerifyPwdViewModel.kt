/*
 * Checks the wallet password either through a biometric token or through the typed password, and
 * reports success to the UI as a one-shot event. At creation it tries the biometric path once;
 * verifyPwd checks the current pwd value. Both paths call the user repository and wrap the request
 * in the shared loading flag. A 4008 error on the typed password is shown on the input field,
 * while other errors go to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricAuthManager
import tw.gov.dordador.imc.newtaipay.utils.isEnable

class WalletVerifyPwdViewModel : BaseViewModel() {
    val pwd = mutableStateOf("")

    val pwdError = mutableStateOf(false)
    val pwdErrorMessage = mutableStateOf("")

    val biometricManager by lazy { BiometricAuthManager() }

    /**
     * A default Channel has no buffer, so send suspends until the UI collects the event, and each
     * event reaches only one collector.
     */
    private val _uiEvent = Channel<WalletVerifyPwdUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        checkBio()
    }

    private fun checkBio() {
        viewModelScope.launch {
            // Biometrics are tried only when the stored biometric account is the current member
            // and the biometric type is enabled; otherwise nothing is requested and loading is
            // never set.
            if (PreferenceManager.biometricEnabledAccount != PreferenceManager.currentMember || !biometricManager.biometricType.isEnable()) {
                return@launch
            }
            // If getting the token fails, getOrNull yields null and the biometric check is skipped
            // without any error shown.
            biometricManager.getRefreshTokenWithBiometric().getOrNull()?.let {
                verifyPwdWithBio(it)
            }
        }
    }

    suspend fun verifyPwdWithBio(token: String) {
        _isLoading.value = true
        when (val result = Api.userRepo.verifyWalletPasswordWithBio(token)) {
            is ApiResult.Success -> {
                _uiEvent.send(WalletVerifyPwdUiEvent.VerifySuccess(result.response.data))
            }
            is ApiResult.Error -> {
                handleErrorData(result)
            }
        }
        // Because send waits for a collector, loading clears only after the success event has been
        // taken.
        _isLoading.value = false
    }

    fun verifyPwd() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.verifyWalletPassword(pwd.value)) {
                is ApiResult.Success -> {
                    _uiEvent.send(WalletVerifyPwdUiEvent.VerifySuccess(result.response.data))
                }
                is ApiResult.Error -> {
                    when (result.responseCode) {
                        // 4008: the password was rejected, shown on the input field
                        4008 -> {
                            pwdError.value = true
                            // A null message becomes an empty string, so the error flag can be set
                            // with no text.
                            pwdErrorMessage.value = result.msg.orEmpty()
                        }
                        else -> {
                            handleErrorData(result)
                        }
                    }
                }
            }
            _isLoading.value = false
        }
    }
}
