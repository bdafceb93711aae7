/*
 * Sends a login code request for target and routes the outcome. kind 0 calls loginWithOtp and
 * navigates to EMAIL_VERIFY, and any other kind calls loginByMobile and navigates to
 * MOBILE_VERIFY. Errors go to sendMessage. The loading flag is set before the request and cleared
 * after either outcome.
 */
package app.verify.send

import app.api.NetworkServices

import app.location.VerificationType

import api.call.ApiSuccess
import api.call.ErrorResult

class VerifySendJob(val viewModel: OtpViewModel, val target: String, val kind: Int) {
    suspend fun run() {
        val state = viewModel.uiState
        state.loading.value = true
        val response = if (kind == 0) {
            NetworkServices.verifyApi.loginWithOtp(target)
        } else {
            NetworkServices.verifyApi.loginByMobile(target)
        }
        when (response) {
            is ApiSuccess -> {
                if (kind == 0) {
                    viewModel.verifyNavigator.navigate(VerificationType.EMAIL_VERIFY, target)
                } else {
                    viewModel.verifyNavigator.navigate(VerificationType.MOBILE_VERIFY, target)
                }
            }

            is ErrorResult -> {
                viewModel.sendMessage(response)
            }
        }
        state.loading.value = false
    }
}
