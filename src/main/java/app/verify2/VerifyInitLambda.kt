/*
 * Runs one of two wallet verification paths. Variant 0 tries a biometric unlock and passes the
 * decrypted password to submitVerification. Other variants check the PIN typed into codeInput
 * through the E7 service. Both success paths emit VerifySuccess on the view model's channel. The
 * PIN path sets the shared loading flag before the request and clears it afterwards.
 */
package app.verify2

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.location.AppPrefs
import app.common.isNotNone
import app.ui.support.BiometricAuth
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse

class VerifyInitLambda(
    private val viewModel: VerifyViewModel,
    private val variant: Int
) {
    suspend operator fun invoke() = when (variant) {
        0 -> {
            verifyWithBiometric()
        }
        else -> {
            verifyWithPin()
        }
    }

    private suspend fun verifyWithBiometric() {
        // Biometric unlock continues only when the two stored secure values are equal.
        if (AppPrefs.readSecureValue("BIOMETRIC_OPEN") !=
            AppPrefs.readSecureValue("IS_CURRENT_MEMBER")) return

        if (!(viewModel.lazyPermission.value as BiometricAuth).getBiometricStatus().isNotNone) return

        val biometricAuth = viewModel.lazyPermission.value as BiometricAuth
        val decryptResult = biometricAuth.decrypt()
        if (decryptResult.isFailure) return
        // A successful decrypt that holds null also ends the attempt without submitting.
        val password = decryptResult.getOrNull() ?: return
        viewModel.submitVerification(password)
    }

    private suspend fun verifyWithPin() {
        viewModel.delegate.getLoadingMutable().value = true
        val pinCode = viewModel.codeInput.value
        val memberService = NetworkServices.getE7Service()
        when (val result = memberService.verifyWalletPwd(pinCode)) {
            is ApiSuccess -> {
                val data = (result.a as CommonVerifyResponse).data
                viewModel.verifySuccessEvents.send(VerifySuccess(data))
            }

            is ErrorResult -> {
                // For response code 4008 the message is shown through loading and errorMessage;
                // any other error goes to sendMessage.
                if (result.responseCode == 4008) {
                    viewModel.loading.value = true
                    viewModel.errorMessage.value = result.msg ?: ""
                } else {
                    viewModel.sendMessage(result)
                }

            }
        }
        viewModel.delegate.getLoadingMutable().value = false
    }
}
