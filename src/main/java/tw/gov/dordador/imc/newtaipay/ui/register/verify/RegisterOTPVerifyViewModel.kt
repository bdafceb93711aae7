/*
 * Drives the registration OTP step: it sends a one-time code to the email or phone held in the
 * base OTPVerifyViewModel state, then checks the code the user typed. accountType picks the
 * channel, and when sending, any value other than EMAIL takes the mobile path. Each call launches
 * in viewModelScope, raises _isLoading, awaits Api.userRepo and lowers _isLoading after handling
 * the result. Errors go to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.register.verify

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.utils.CountdownType

class RegisterOTPVerifyViewModel : OTPVerifyViewModel() {

    /**
     * 驗證 email 或手機號碼成功後，送出伺服器回傳的驗證資料。
     */
    private val _verifySuccess = Channel<CommonVerifyData>()
    /**
     * The Channel is rendezvous, so send suspends until a collector takes the value, and
     * receiveAsFlow hands each value to only one collector.
     */
    val verifySuccess: Flow<CommonVerifyData> = _verifySuccess.receiveAsFlow()

    override fun sendOTP() {
        if (accountType == OTPAccountType.EMAIL) {
            sendEmailOTP()
        } else {
            sendMobileOTP()
        }
    }

    private fun sendMobileOTP() {
        // Read before launch, so the request and the countdown key use the number as it was when
        // sendOTP was called.
        val mobile = this@RegisterOTPVerifyViewModel.phone.value
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.userRepo.sendMobileOTP(mobile)) {
                is ApiResult.Success -> {
                    // The countdown starts only after the server accepts the send, so a failed
                    // send leaves the timer untouched.
                    timer.start(60, CountdownType.MOBILE_VERIFY, mobile)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }

            _isLoading.value = false
        }
    }

    private fun sendEmailOTP() {
        val email = this@RegisterOTPVerifyViewModel.email.value
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.userRepo.sendEmailOTP(email)) {
                is ApiResult.Success -> {
                    timer.start(60, CountdownType.EMAIL_VERIFY, email)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }

            _isLoading.value = false
        }
    }

    override fun verify() {
        viewModelScope.launch {
            _isLoading.value = true
            // The email is included only for EMAIL, and the "+886" country code and the phone only
            // for SMS; the other fields stay null.
            val result = Api.userRepo.verifyOTP(
                request = OTPVerifyRequest(
                    verifyType = if (accountType == OTPAccountType.EMAIL) {
                        OTPVerifyType.EMAIL_VERIFY
                    } else {
                        OTPVerifyType.PHONE_VERIFY
                    },
                    email = email.value.takeIf { accountType == OTPAccountType.EMAIL },
                    countryCode = "+886".takeIf { accountType == OTPAccountType.SMS },
                    mobile = phone.value.takeIf { accountType == OTPAccountType.SMS },
                    verifyCode = verifyCode.value
                )
            )
            when (result) {
                is ApiResult.Success<*> -> {
                    val data = (result.response as CommonVerifyResponse).data
                    _verifySuccess.send(data)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // The send above suspends until it is collected, so loading stays true until the UI
            // has taken the verify data.
            _isLoading.value = false
        }
    }
}
