/*
 * Drives changing the OTP account in two steps: sendOTP sends a code to newAccount by email or SMS
 * and starts a countdown, then verify submits verifyCode for that same account. Each request sets
 * the loading flag before the call and clears it after, and any error goes to handleErrorData.
 * Results reach the screen as one-shot events through a channel exposed as a flow. accountType
 * must be set before either call, because it picks the endpoint, the countdown type and the
 * request fields.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.change

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.utils.CountdownTimer
import tw.gov.dordador.imc.newtaipay.utils.CountdownType

class ChangeOTPAccountViewModel : BaseViewModel() {
    /**
     * Defaults to SMS; any value other than EMAIL takes the mobile path in sendOTP.
     */
    var accountType: OTPAccountType = OTPAccountType.SMS
    val currentAccount = mutableStateOf("")
    val newAccount = mutableStateOf("")
    val verifyCode = mutableStateOf("")
    /**
     * Only the timer callbacks write this: on each tick and on finish, which resets it to 0.
     */
    var remainTime: Int by mutableStateOf(0)
        private set


    /**
     * A rendezvous channel, so send suspends until the screen collects the event, and the loading
     * flag stays set until then.
     */
    private val _uiEvent = Channel<ChangeOTPAccountUiEvent>()
    val uiEvent: Flow<ChangeOTPAccountUiEvent> = _uiEvent.receiveAsFlow()

    //倒數計時器
    val timer = CountdownTimer(
        viewModelScope,
        { remainTime = it.toInt() },
        { remainTime = 0 }
    )

    fun sendOTP() {
        when (accountType) {
            OTPAccountType.EMAIL -> {
                sendEmailOTP()
            }

            else -> {
                sendMobileOTP()
            }
        }
    }

    private fun sendMobileOTP() {
        // The number is read once, when the call is made, so the same value is used for the
        // request and the countdown.
        val phone = newAccount.value
        viewModelScope.launch {
            _isLoading.value = true
            when (val res = Api.userRepo.sendMobileOTP(phone)) {
                is ApiResult.Success -> {
                    // The countdown starts only after a successful send, from 60, and is tagged
                    // with the mobile type and number.
                    timer.start(60, CountdownType.MOBILE_VERIFY, phone)
                    _uiEvent.send(ChangeOTPAccountUiEvent.ShowSendAlert)
                }

                is ApiResult.Error -> {
                    handleErrorData(res)
                }
            }
            _isLoading.value = false
        }
    }

    private fun sendEmailOTP() {
        val email = newAccount.value
        viewModelScope.launch {
            _isLoading.value = true
            when (val res = Api.userRepo.sendEmailOTP(email)) {
                is ApiResult.Success -> {
                    timer.start(60, CountdownType.EMAIL_VERIFY, email)
                    _uiEvent.send(ChangeOTPAccountUiEvent.ShowSendAlert)
                }

                is ApiResult.Error -> {
                    handleErrorData(res)
                }
            }
            _isLoading.value = false
        }
    }

    fun verify() {
        viewModelScope.launch {
            _isLoading.value = true
            // Fields follow accountType: for SMS, countryCode "+886" and mobile=newAccount are set
            // and email is null; for EMAIL, only email is set.
            when (val res = Api.userRepo.verifyOTP(
                OTPVerifyRequest(
                    verifyType = if (accountType == OTPAccountType.EMAIL) OTPVerifyType.EMAIL_VERIFY else OTPVerifyType.PHONE_VERIFY,
                    email = if (accountType == OTPAccountType.EMAIL) newAccount.value else null,
                    countryCode = if (accountType == OTPAccountType.SMS) "+886" else null,
                    mobile = if (accountType == OTPAccountType.SMS) newAccount.value else null,
                    verifyCode = verifyCode.value
                )
            )) {
                is ApiResult.Success -> {
                    _uiEvent.send(ChangeOTPAccountUiEvent.ChangeSuccess)
                }

                is ApiResult.Error -> {
                    handleErrorData(res)
                }
            }
            // Runs after either branch, so the loading flag is cleared on both success and error.
            _isLoading.value = false
        }
    }
}
