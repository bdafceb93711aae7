/*
 * Turns saved-state results into actions on OtpInputState. For kind 0 the result must be a String.
 * When it decodes as CommonVerifyData it is submitted in viewModelScope, and a decoding failure is
 * dropped without notice. Other kinds cast the result to Boolean, and only true re-enables the
 * scanner.
 */
package app.wallet.verify

import androidx.lifecycle.viewModelScope

import app.api.NetworkServices

import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

// kind 0 handles the verification result JSON, any other kind the cancel flag.
class VerifyResultHandler(val viewModel: OtpInputState, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 0) {
            val raw = result as String
            val data = try {
                NetworkServices.json.decodeFromString(CommonVerifyData.serializer(), raw)
            } catch (_: Exception) {
                null
            }
            if (data != null) {
                viewModel.viewModelScope.launch {
                    viewModel.submitVerifyData(data)
                }
            }
        } else {
            if (result as Boolean) {
                viewModel.isEnabled.value = true
            }
        }
    }
}
