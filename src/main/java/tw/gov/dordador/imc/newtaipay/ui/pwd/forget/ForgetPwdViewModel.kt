/*
 * Runs the forgot-password flow in four steps: look up the member by ID number, send a one-time
 * code by SMS or email, verify the code, then reset the password. Each public method launches a
 * coroutine on viewModelScope, sets loading on, calls Api.userRepo, and on success sends a
 * navigation event through uiEvent. Errors go to handleErrorData. The methods are meant to run in
 * order, since verifyOTP stores the verified data that resetPwd sends.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CheckMemberData
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class ForgetPwdViewModel : BaseViewModel() {
    val idNumber: MutableState<String> = mutableStateOf("")
    /**
     * Defaults to SMS. checkMember overrides it from the member's contact fields, and sendOTP
     * sends whatever value is selected.
     */
    val selectedType: MutableState<ForgetSendType> = mutableStateOf(ForgetSendType.SMS)

    var memberData: CheckMemberData? by mutableStateOf(null)
        private set

    val verifyCode: MutableState<String> = mutableStateOf("")

    /**
     * Set only by a successful verifyOTP and read only by resetPwd.
     */
    private var verifiedData: CommonVerifyData? by mutableStateOf(null)

    val newPwd: MutableState<String> = mutableStateOf("")

    val confirmPwd: MutableState<String> = mutableStateOf("")

    // 密碼欄位錯誤
    val newPwdError: MutableState<Boolean> = mutableStateOf(false)

    val confirmPwdError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * A Channel with default rendezvous capacity. Each send suspends until the UI collects, and
     * receiveAsFlow delivers each event to just one collector.
     */
    private val _uiEvent = Channel<ForgetPwdUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun checkMember() {
        viewModelScope.launch {
            _isLoading.value = true
            // The ID is uppercased here and in every later request, so input typed in lowercase is
            // sent the same way.
            when (val result = Api.userRepo.checkMember(idNumber.value.uppercase())) {
                is ApiResult.Success -> {
                    memberData = result.response.data

                    // SMS wins when both contacts exist. For example, a blank mobile with an email
                    // set gives EMAIL. If neither is present, selectedType keeps its previous
                    // value.
                    if (!memberData?.mobile.isNullOrBlank()) {
                        selectedType.value = ForgetSendType.SMS
                    } else if (!memberData?.email.isNullOrBlank()) {
                        selectedType.value = ForgetSendType.EMAIL
                    }

                    _uiEvent.send(ForgetPwdUiEvent.ToSendPage)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // This runs after either branch, so loading is cleared on success and on error alike.
            _isLoading.value = false
        }
    }

    fun sendOTP() {
        viewModelScope.launch {
            _isLoading.value = true
            when (
                val result = Api.userRepo.sendForgetPwdOTP(
                    ForgetOTPRequest(
                        idNumber.value.uppercase(),
                        selectedType.value
                    )
                )
            ) {
                is ApiResult.Success -> {
                    _uiEvent.send(ForgetPwdUiEvent.ToCodePage)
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
            when (val result = Api.userRepo.verifyOTP(
                OTPVerifyRequest(
                    OTPVerifyType.FORGET,
                    idNumber.value.uppercase(),
                    verifyCode = verifyCode.value
                )
            )) {
                is ApiResult.Success -> {
                    verifiedData = result.response.data
                    _uiEvent.send(ForgetPwdUiEvent.ToResetPage)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun resetPwd() {
        // If verifyOTP has not succeeded, a default CommonVerifyData() is sent instead.
        val data = verifiedData ?: CommonVerifyData()
        viewModelScope.launch {
            _isLoading.value = true
            // The value of confirmPwd is the one sent as the new password.
            when (val result = Api.userRepo.resetPwd(idNumber.value.uppercase(), confirmPwd.value, data)) {
                is ApiResult.Success -> {
                    _uiEvent.send(ForgetPwdUiEvent.ResetSuccess)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }
}
