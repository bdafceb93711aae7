/*
 * Holds the scanner screen's state and turns the scanned code plus a verification result into a
 * payment URL request, reporting each outcome as a one-shot event.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.scan

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class PaymentScannerViewModel : BaseViewModel() {
    val showScanner = mutableStateOf(true)
    val currentScannedData = mutableStateOf("")

    /**
     * A default Channel is rendezvous, so send suspends until the screen collects, and each event
     * is consumed once.
     */
    private val _uiEvent = Channel<PaymentUiEvent>()
    val uiEvent: Flow<PaymentUiEvent> = _uiEvent.receiveAsFlow()

    fun getPaymentUrl(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.paymentRepo.getPaymentUrl(currentScannedData.value,
                data.uuid, verifyPass = data.verifyPass)) {
                is ApiResult.Success -> _uiEvent.send(PaymentUiEvent.GetUrlSuccess(result.response.data.url))
                is ApiResult.Error -> _uiEvent.send(PaymentUiEvent.GetUrlFailed(result.msg ?: ""))
            }

            // Because send suspends until the event is received, loading stays true until the
            // screen takes the event.
            _isLoading.value = false
        }
    }

}
