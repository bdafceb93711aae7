/*
 * Runs the forgot-password network steps against a shared ForgetViewModel: checking the account,
 * requesting a one-time code and verifying it. Each public method raises the view model's loading
 * flag, calls ApiClient.apiService with the account upper-cased, stores any response data in
 * view-model state and reports the outcome on viewModel.eventChannel before lowering the flag.
 * Errors go to viewModel.handleDefault unless a specific code has its own event.
 */
package forgetpassword

import network.ApiClient
import api.call.ApiResult
import tw.gov.dordador.imc.newtaipay.model.CheckMemberResponse
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType

internal class ForgetCoroutine(
    private val viewModel: ForgetViewModel,
) {
    /**
     * Looks up the member for the entered account. Success chooses a send channel, while an error
     * with response code 4046 becomes ShowNoEmailMsg instead of the default error handling.
     */
    suspend fun checkMember() {
        val loadingMutable = viewModel.loadingController.loadingMutable
        loadingMutable.value = true

        val result = ApiClient.apiService.checkMember(viewModel.account.value.uppercase())
        when (result) {
            is ApiResult.Success<*> -> handleSuccess(result)
            is ApiResult.Error -> {
                if (result.responseCode == 4046) {
                    viewModel.eventChannel.send(ForgetTypeEvent.ShowNoEmailMsg)
                } else {
                    viewModel.handleDefault(result)
                }
            }
        }
        viewModel.loadingController.loadingMutable.value = false
    }

    /**
     * Stores the member data, then prefers SMS over email: mobile "0912" with email "a@b" gives
     * SMS, and a blank mobile with email "a@b" gives EMAIL. When both are blank, sendType keeps
     * its previous value and ShowNoEmailMsg is sent instead of SubmitSuccess.
     */
    private suspend fun handleSuccess(response: ApiResult.Success<*>) {
        val result = (response.data as CheckMemberResponse).data
        viewModel.checkMemberDataState.value = result
        if (viewModel.getCheckMemberData()?.mobile.isNullOrBlank().not()) {
            viewModel.sendType.value = ForgetSendType.SMS
        } else if (viewModel.getCheckMemberData()?.email.isNullOrBlank().not()) {
            viewModel.sendType.value = ForgetSendType.EMAIL
        }
        if (viewModel.getCheckMemberData()?.mobile.isNullOrBlank() &&
            viewModel.getCheckMemberData()?.email.isNullOrBlank()
        ) {
            viewModel.eventChannel.send(ForgetTypeEvent.ShowNoEmailMsg)
        } else {
            viewModel.eventChannel.send(ForgetTypeEvent.SubmitSuccess)
        }
    }

    /**
     * Requests a code through the channel held in sendType, so it relies on checkMember having set
     * that first. Success moves the flow to step two.
     */
    suspend fun sendVerification() {
        val loadingMutable = viewModel.loadingController.loadingMutable
        loadingMutable.value = true
        val result =
            ApiClient.apiService.forgetOtp(
                ForgetOTPRequest(viewModel.account.value.uppercase(), viewModel.sendType.value),
            )
        when (result) {
            is ApiResult.Success<*> -> {
                viewModel.eventChannel.send(ForgetIdEvent.NavigateToTwo)
            }
            is ApiResult.Error -> {
                viewModel.handleDefault(result)
            }
        }
        viewModel.loadingController.loadingMutable.value = false
    }

    suspend fun verifyOtp() {
        val loadingMutable = viewModel.loadingController.loadingMutable
        loadingMutable.value = true

        val result =
            ApiClient.apiService.verifyOtp(
                OTPVerifyRequest(
                    OTPVerifyType.FORGET,
                    viewModel.account.value.uppercase(),
                    verifyCode = viewModel.code.value,
                ),
            )

        when (result) {
            is ApiResult.Success<*> -> {
                // The verify data is stored before ToStepThree is sent, so the next step can read
                // it when it handles the event.
                val data = (result.data as CommonVerifyResponse).data
                viewModel.commonVerifyData.value = data
                viewModel.eventChannel.send(ForgetPwaEvents.ToStepThree)
            }
            is ApiResult.Error -> {
                viewModel.handleDefault(result)
            }
        }
        viewModel.loadingController.loadingMutable.value = false
    }
}
