/*
 * Runs the member OTP screen: it loads the member's profile, sends a one-time code by email or
 * SMS, and checks the code the user enters. The account type, phone, email, code, loading flag,
 * countdown timer and error handling come from the base OTPVerifyViewModel. Each server call runs
 * in viewModelScope, sets the loading flag first and clears it once the result is handled. Errors
 * go to handleErrorData. A successful send starts a 60-second resend countdown, and a successful
 * check emits one event on verifySuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.verify

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.utils.CountdownType

class MemberOTPVerifyViewModel : OTPVerifyViewModel() {
    /**
     * Compose state that only fetchData sets, when the profile call succeeds; after an error it
     * keeps its previous value, which starts as null.
     */
    var profile by mutableStateOf<ProfileData?>(null)
        private set

    /**
     * This is a rendezvous channel, so send in verify suspends until the UI collects the value.
     * receiveAsFlow hands each value to a single collector and does not replay it, which makes
     * success a one-time event.
     */
    private val _verifySuccess = Channel<Boolean>()
    val verifySuccess: Flow<Boolean> = _verifySuccess.receiveAsFlow()

    fun fetchData(type: OTPAccountType) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.getProfile()) {
                is ApiResult.Success -> {
                    profile = result.response.data
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    /**
     * Any account type other than EMAIL takes the SMS path.
     */
    override fun sendOTP() {
        if (accountType == OTPAccountType.EMAIL) {
            sendEmailOTP()
        } else {
            sendMobileOTP()
        }
    }

    private fun sendMobileOTP() {
        // The number is read before launch, so the request and the timer key use the same value
        // even if the field changes while the call is running.
        val phone = phone.value
        viewModelScope.launch {
            _isLoading.value = true
            val result = Api.userRepo.sendMobileOTP(phone)
            when (result) {
                is ApiResult.Success -> {
                    // The countdown starts only after the server accepts the send; it is keyed by
                    // verify type and number.
                    timer.start(60, CountdownType.MOBILE_VERIFY, phone)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    private fun sendEmailOTP() {
        val email = email.value
        viewModelScope.launch {
            _isLoading.value = true
            val result = Api.userRepo.sendEmailOTP(email)
            when (result) {
                is ApiResult.Success -> {
                    // This mirrors the SMS path but uses the email countdown type.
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
            // Only the fields for the current account type are filled; the rest are sent as null.
            val result = Api.userRepo.verifyOTP(
                OTPVerifyRequest(
                    verifyType = if (accountType == OTPAccountType.EMAIL) OTPVerifyType.EMAIL_VERIFY
                    else OTPVerifyType.PHONE_VERIFY,
                    email = if (accountType == OTPAccountType.EMAIL) email.value else null,
                    // Taiwan country code, only sent for SMS verification
                    countryCode = if (accountType == OTPAccountType.SMS) "+886" else null,
                    mobile = if (accountType == OTPAccountType.SMS) phone.value else null,
                    verifyCode = verifyCode.value
                )
            )
            when (result) {
                is ApiResult.Success -> {
                    // This call suspends until the screen collects it, so the loading flag is
                    // cleared only after delivery.
                    _verifySuccess.send(true)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }
}
