/*
 * Decodes a verification result string into CommonVerifyData and forwards it to the view model's
 * refresh channel.
 */
package app.rates

import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

class ResultCallback(
    private val viewModel: ExchangeViewModel,
) : (String) -> Unit {
    override fun invoke(result: String) {
        // A result that cannot be parsed is ignored.
        val data = try {
            NetworkServices.json.decodeFromString(CommonVerifyData.serializer(), result)
        } catch (e: Exception) {
            null
        }
        if (data != null) {
            // send can suspend until a collector receives, so it runs in a coroutine on the view
            // model's scope, because invoke itself cannot suspend.
            viewModel.viewModelScope.launch {
                viewModel._refreshChannel.send(data)
            }
        }
    }
}
