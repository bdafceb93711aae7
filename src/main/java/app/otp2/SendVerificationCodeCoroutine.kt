/*
 * Sends a login request for target and, on success, asks viewModel.verifier to request a
 * verification code of the matching type. When kb is 0 it uses loginWithOtp with EMAIL_VERIFY, and
 * any other value uses loginByMobile with MOBILE_VERIFY. On failure, sendMessage runs and no code
 * is requested. The loading flag is set before the call and cleared after it.
 */
package app.otp2

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.location.VerificationType

class SendVerificationCodeCoroutine(
private val viewModel: OtpViewModel,
  private val target: String,
  private val kb: Int
) {
    suspend fun run() {
        // The same target string goes unchanged to both the login call and requestCode in either
        // branch.
        when (kb) {
            0 -> {
                viewModel.delegate.loadingMutable.value = true
                when (val result = NetworkServices.v1Service.loginWithOtp(target)) {
                    is ApiSuccess -> {
                        // This is reached only after the login succeeds, so a failed login never
                        // starts a code request.
                        viewModel.verifier.requestCode(VerificationType.EMAIL_VERIFY, target)
                    }
                    is ErrorResult -> {
                        viewModel.sendMessage(result)
                    }
                }
                viewModel.delegate.loadingMutable.value = false
            }
            else -> {
                viewModel.delegate.loadingMutable.value = true
                when (val result = NetworkServices.v1Service.loginByMobile(target)) {
                    is ApiSuccess -> {
                        viewModel.verifier.requestCode(VerificationType.MOBILE_VERIFY, target)
                    }
                    is ErrorResult -> {
                        viewModel.sendMessage(result)
                    }
                }
                viewModel.delegate.loadingMutable.value = false
            }
        }
    }
}
