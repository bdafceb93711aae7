/*
 * Requests a one-time code for a fixed email address or mobile number through the member
 * repository. Each send sets the view model's loading flag. On success it records the target in
 * the verification store under the matching type before sending OtpSent, and an error goes to the
 * view model's handleError. Loading is cleared afterwards in both cases.
 */
package app.otp

import app.location.VerificationType
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult

class VerifyCodeSender(private val viewModel: OtpViewModel, private val target: String) {

    suspend fun sendEmailCode() {
        viewModel.stateHolder.loading.value = true
        when (val result = NetworkServices.getMemberRepository().requestEmailOtp(target)) {
            is ApiSuccess -> {
                viewModel.verificationStore.save(VerificationType.EMAIL_VERIFY, target)
                viewModel.eventChannel.send(OtpSent)
            }
            is ErrorResult -> viewModel.handleError(result)
        }
        viewModel.stateHolder.loading.value = false
    }

    suspend fun sendMobileCode() {
        viewModel.stateHolder.loading.value = true
        when (val result = NetworkServices.getMemberRepository().requestMobileOtp(target)) {
            is ApiSuccess -> {
                viewModel.verificationStore.save(VerificationType.MOBILE_VERIFY, target)
                viewModel.eventChannel.send(OtpSent)
            }
            is ErrorResult -> viewModel.handleError(result)
        }
        viewModel.stateHolder.loading.value = false
    }
}
