/*
 * Routes a callback value to ProfileViewModel by collector number. 0 passes a string through
 * q_2.e0 to submitCode, 1 decodes JSON and loads the profile, and any other number forwards a list
 * to sendList.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import di.q_2
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

class VerifyResultHandler(val viewModel: ProfileViewModel, val collector: Int) :
    Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (collector) {
            0 -> {
                value as String
                val s = q_2.e0(value, "=", value)
                viewModel.submitCode(s)
                Unit
            }

            1 -> {
                value as String
                // Any decoding exception yields null, so malformed input is dropped without
                // calling the view model.
                val data: CommonVerifyData? = try {
                    NetworkServices.json.b(CommonVerifyData.serializer(), value)
                } catch (e: Exception) {
                    null
                }
                if (data != null)
                    // profileElement suspends, so it runs in the view model's scope, which cancels
                    // it when the view model is cleared.
                    viewModel.viewModelScope.launch { viewModel.profileElement(data) }
                Unit
            }

            else -> {
                value as List<Any?>
                viewModel.sendList(value)
            }
        }
    }
}
