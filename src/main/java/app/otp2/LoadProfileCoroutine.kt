/*
 * Runs one of two OTP steps for an OtpViewModel, chosen by kb. When kb is 0 it fetches data from
 * v1Service.execute into codeState. Any other value builds an OTPVerifyRequest from the view
 * model's inputs, sends it with verifyOtp and signals true on codeChannel on success. Each branch
 * raises the loading flag before its call and lowers it afterward, and errors go to sendMessage.
 */
package app.otp2

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType

class LoadProfileCoroutine(
    private val viewModel: OtpViewModel,
    private val kb: Int
) {
    suspend fun run() {
        when (kb) {
            0 -> {
                viewModel.delegate.loadingMutable.value = true
                when (val result = NetworkServices.v1Service.execute()) {
                    is ApiSuccess -> {
                        viewModel.codeState.value = result.body.data
                    }
                    is ErrorResult -> {
                        viewModel.sendMessage(result)
                    }
                }
                viewModel.delegate.loadingMutable.value = false
            }
            else -> {
                viewModel.delegate.loadingMutable.value = true
                // The fields depend on accountType. EMAIL sends EMAIL_VERIFY with emailInput and
                // null phone fields. SMS sends PHONE_VERIFY with "+886" and mobileInput. Any other
                // type gets PHONE_VERIFY with every account field null, and the verification code
                // is always sent.
                val request = OTPVerifyRequest(
                    action = if (viewModel.accountType == OTPAccountType.EMAIL) OTPVerifyType.EMAIL_VERIFY else OTPVerifyType.PHONE_VERIFY,
                    emailAccount = if (viewModel.accountType == OTPAccountType.EMAIL) viewModel.emailInput.value else null,
                    phoneDialCode = if (viewModel.accountType == OTPAccountType.SMS) "+886" else null,
                    phoneNumber = if (viewModel.accountType == OTPAccountType.SMS) viewModel.mobileInput.value else null,
                    verificationCode = viewModel.codeInput.value
                )
                when (val result = NetworkServices.v1Service.verifyOtp(request)) {
                    is ApiSuccess -> {
                        // The loading flag below is lowered only after this send returns.
                        viewModel.codeChannel.send(true)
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
