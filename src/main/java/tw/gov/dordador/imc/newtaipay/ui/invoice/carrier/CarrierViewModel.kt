/*
 * Calls the invoice repository's removeCarrier in viewModelScope, with the inherited loading flag
 * set for the duration of the call. Success is sent as true on a channel exposed as unbindSuccess,
 * and an error result goes to the base class's handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.carrier

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class CarrierViewModel : BaseViewModel() {
    /**
     * Only true is ever sent; failures never reach this channel.
     */
    private val _unbindSuccess = Channel<Boolean>()
    val unbindSuccess = _unbindSuccess.receiveAsFlow()

    fun unbindCarrier() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.invoiceRepo.removeCarrier()) {
                is ApiResult.Success -> {
                    _unbindSuccess.send(true)
                }
                is ApiResult.Error -> {
                    this@CarrierViewModel.handleErrorData(result)
                }
            }

            _isLoading.value = false
        }
    }
}
