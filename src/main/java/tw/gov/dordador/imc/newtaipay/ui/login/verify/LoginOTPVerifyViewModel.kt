/*
 * Handles the login one-time-password step: callers store the account, credential, OTP token and
 * biometric flag through setData before calling sendOTP or verify. sendOTP asks the auth
 * repository to send a code and, on success, starts a 60-second countdown for the phone. verify
 * submits the entered code, saves the returned login data, fires the FCM token upload and emits
 * the data on verifySuccess. Both raise the shared loading flag around the request and pass
 * failures to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.login.verify

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.model.LoginData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.fireAndForget
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.utils.CountdownType
import tw.gov.dordador.imc.newtaipay.utils.Utils

class LoginOTPVerifyViewModel : OTPVerifyViewModel() {
    var account = ""
    var credential = ""
    var otpToken = ""
    var isBio = false

    /**
     * The channel is unbuffered, so send in verify suspends until a collector receives, and each
     * login result reaches only one collector.
     */
    private val _verifySuccess = Channel<LoginData>()
    val verifySuccess: Flow<LoginData> = _verifySuccess.receiveAsFlow()

    fun setData(account: String, credential: String, otpToken: String, isBio: Boolean) {
        this.account = account
        this.credential = credential
        this.otpToken = otpToken
        this.isBio = isBio
    }

    override fun sendOTP() {
        // The phone value is read at call time, before launching, so the countdown uses the number
        // shown when sendOTP was called.
        val phone = phone.value

        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.authRepo.sendLoginOTP(account, otpToken)) {
                is ApiResult.Success -> {
                    timer.start(60, CountdownType.MOBILE_VERIFY, phone)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    override fun verify() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.authRepo.otpLogin(account, credential, otpToken, verifyCode.value, isBio)) {
                is ApiResult.Success -> {
                    Utils.setLoginData(result.response.data)
                    fireAndForget { sendFCMToken() }
                    _verifySuccess.send(result.response.data)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
