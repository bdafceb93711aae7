/*
 * Handles results for the vendor view model by kind. Kind 0 parses a JSON string into
 * CommonVerifyData and, on success, launches a wallet task in the view model's scope. Any other
 * kind passes a list to sendList. Unparsable JSON is dropped with no error and nothing is
 * launched.
 */
package app.vendor

import androidx.lifecycle.viewModelScope
import app.common.sendList
import app.dispatch2.WalletSuspendTask
import app.util.JsonProvider
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

public class VerifiedResultHandler(
    private val viewModel: VendorViewModel,
    private val kind: Int
) : Function1<Any, Any> {

    public override fun invoke(p0: Any): Any {
        return when (kind) {
            0 -> {
                val json = p0 as String
                val parsed = try {
                    JsonProvider.json.decodeFromString(CommonVerifyData.serializer(), json)
                } catch (e: Exception) {
                    null
                }
                parsed?.let { data ->
                    val vm = viewModel
                    vm.viewModelScope.launch(block = WalletSuspendTask(vm, data, null, 25))
                }
                Unit
            }
            else -> {
                // Any other kind requires a List argument and fails with ClassCastException
                // otherwise.
                val result = p0 as List<*>
                viewModel.sendList(result)
                Unit
            }
        }
    }
}
