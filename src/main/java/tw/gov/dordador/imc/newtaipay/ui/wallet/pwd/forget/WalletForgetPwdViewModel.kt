/*
 * Runs a forgotten-wallet-password flow in four steps: look up the member by ID number, request an
 * OTP, verify the OTP, then reset the password. Each step launches a coroutine on viewModelScope
 * that sets _isLoading around a repository call, emits a one-shot navigation event on success and
 * passes failures to handleErrorData. The Compose state fields hold user input shared by all
 * steps, and the ID number is uppercased on every request. verifyOTP must run before resetPwd,
 * because it stores the verification data that the reset sends.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import tw.gov.dordador.imc.newtaipay.model.CheckMemberData
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class WalletForgetPwdViewModel : BaseViewModel() {
    val idNumber = mutableStateOf("")
    var memberData by mutableStateOf<CheckMemberData?>(null)
        private set
    val selectedType = mutableStateOf<ForgetSendType?>(null)
    private var verifiedData by mutableStateOf<CommonVerifyData?>(null)
    val verifyCode = mutableStateOf("")
    val newPwd = mutableStateOf("")
    val confirmPwd = mutableStateOf("")
    val hasError = mutableStateOf(false)

    /**
     * A default Channel has no buffer, so send suspends until the UI collects the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<WalletForgetPwdUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun checkMember() {
        viewModelScope.launch {
            _isLoading.value = true
            when (
                val result = Api.userRepo.checkMember(idNumber.value.uppercase())
            ) {
                is ApiResult.Success -> {
                    memberData = result.response.data
                    // Mobile is preferred over email. If both are blank, selectedType keeps its
                    // previous value, which starts as null.
                    if (!memberData?.mobile.isNullOrBlank()) {
                        selectedType.value = ForgetSendType.SMS
                    } else if (!memberData?.email.isNullOrBlank()) {
                        selectedType.value = ForgetSendType.EMAIL
                    }
                    _uiEvent.send(WalletForgetPwdUiEvent.ToSendPage)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // Because send suspends, loading stays true until the UI has received the navigation
            // event.
            _isLoading.value = false
        }
    }

    fun sendOTP() {
        viewModelScope.launch {
            _isLoading.value = true
            // If no send type was ever chosen, EMAIL is sent.
            when (
                val result =
                    Api.userRepo.sendForgetWalletPwdOTP(
                        ForgetOTPRequest(
                            idNumber.value.uppercase(),
                            selectedType.value ?: ForgetSendType.EMAIL,
                        ),
                    )
            ) {
                is ApiResult.Success -> {
                    _uiEvent.send(WalletForgetPwdUiEvent.ToCodePage)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun verifyOTP() {
        viewModelScope.launch {
            _isLoading.value = true
            when (
                val result =
                    Api.userRepo.verifyOTP(
                        OTPVerifyRequest(
                            OTPVerifyType.FORGET_WALLET,
                            idNumber.value.uppercase(),
                            verifyCode = verifyCode.value,
                        ),
                    )
            ) {
                is ApiResult.Success -> {
                    // This result is kept for resetPwd. Until it is set, resetPwd uses a default
                    // CommonVerifyData.
                    verifiedData = result.response.data
                    _uiEvent.send(WalletForgetPwdUiEvent.ToResetPage)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun checkPwd() {
        // Only compare once both entries are complete
        if (newPwd.value.length == 6 && confirmPwd.value.length == 6) {
            // While either entry is shorter than 6, hasError keeps its last value. For example,
            // "123456" against "123457" sets it to true, and it stays true after a digit is
            // deleted until both entries reach 6 again.
            hasError.value = newPwd.value != confirmPwd.value
        }
    }

    fun resetPwd() {
        // The fallback is read before launching, so the request uses the value captured at call
        // time.
        val data = verifiedData ?: CommonVerifyData()
        viewModelScope.launch {
            _isLoading.value = true
            // The confirmation entry is what gets sent as the new password, not newPwd.
            when (
                val result =
                    Api.userRepo.resetWalletPwd(
                        idNumber.value.uppercase(),
                        confirmPwd.value,
                        data,
                    )
            ) {
                is ApiResult.Success -> {
                    _uiEvent.send(WalletForgetPwdUiEvent.ResetSuccess)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }
}
