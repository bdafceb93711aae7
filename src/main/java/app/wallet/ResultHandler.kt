/*
 * A callback whose kind chooses its job. Kind 0 decodes a JSON string into CommonVerifyData and,
 * on success, launches VerifiedDataTask in the view model's scope. Any other kind casts the value
 * to a list and hands it to PushViewModel.sendList.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import app.provider.VerifiedDataTask
import app.push3.PushViewModel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

internal class ResultHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Throws if the value is not a String.
                val result = value as String
                // Unparsable results are ignored
                val data = try {
                    NetworkServices.json.decodeFromString(CommonVerifyData.serializer(), result)
                } catch (e: Exception) {
                    null
                }
                if (data != null) {
                    // The task is launched in viewModelScope, so it is cancelled when the view
                    // model is cleared.
                    viewModel.viewModelScope.launch(block = VerifiedDataTask(viewModel, data, 9))
                }
            }
            else -> PushViewModel.sendList(viewModel, value as List<*>)
        }
    }
}
