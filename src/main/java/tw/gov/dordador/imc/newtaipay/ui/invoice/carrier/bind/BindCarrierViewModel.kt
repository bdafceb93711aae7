/*
 * Sends the phone and password entered on the bind-carrier screen to the invoice repository in a
 * coroutine, with the loading flag set around the call. Errors go to handleErrorData; success
 * emits true on uiEvent.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.bind

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class BindCarrierViewModel: BaseViewModel() {
    val phoneInput = mutableStateOf("")
    val pwdInput = mutableStateOf("")

    /**
     * The default rendezvous channel delivers each event to one collector only once, and send
     * suspends until the screen receives it.
     */
    private val _uiEvent = Channel<Boolean>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun bindCarrier() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.invoiceRepo.bindCarrier(BindCarrierRequest(phoneInput.value, pwdInput.value))) {
                is ApiResult.Error -> handleErrorData(result)
                is ApiResult.Success -> _uiEvent.send(true)
            }
            // On success this runs only after the event has been received.
            _isLoading.value = false
        }
    }
}
