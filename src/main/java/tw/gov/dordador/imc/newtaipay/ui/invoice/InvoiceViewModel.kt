/*
 * Keeps the user's mobile barcode carrier as Compose state and reports carrier actions to the UI
 * as one-shot events. Each action raises the inherited loading flag and calls the invoice
 * repository. On success it reloads the carrier before sending its event, and errors go to
 * handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class InvoiceViewModel : BaseViewModel() {

    /** 手機條碼 */
    var carrier by mutableStateOf<CarrierData?>(null)
        /**
         * Stays null until a load succeeds; a failed load keeps the last value.
         */
        private set

    /** 一次性事件（不會因旋轉螢幕而重複彈出） */
    private val _uiEvent = Channel<InvoiceUiEvent>()
    /**
     * Rendezvous channel: send suspends until a collector takes the event, and each event reaches
     * one collector only.
     */
    val uiEvent: Flow<InvoiceUiEvent> = _uiEvent.receiveAsFlow()

    /** 載入手機條碼並同步發票 */
    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            loadCarrier()
            // 並行開始同步發票，不等待結果
            async { Api.invoiceRepo.syncInvoice() }
            // The sync is not awaited, so loading ends while it may still run.
            _isLoading.value = false
        }
    }

    /** 載入手機條碼 */
    private suspend fun loadCarrier() {
        when (val result = Api.invoiceRepo.getCarrier()) {
            is ApiResult.Success<*> -> carrier = (result.response as CarrierResponse).data
            is ApiResult.Error -> handleErrorData(result)
        }
    }

    fun unbindCarrier() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.invoiceRepo.removeCarrier()) {
                is ApiResult.Success<*> -> {
                    loadCarrier()
                    // Sent even if the reload failed; the loading flag stays true until the UI
                    // collects this.
                    _uiEvent.send(InvoiceUiEvent.UnbindCarrierSuccess)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun updateCarrierPwd(pwd: String) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.invoiceRepo.updateCarrierPassword(pwd)) {
                is ApiResult.Success<*> -> {
                    loadCarrier()
                    // Same order as unbinding: reload, then a suspending send.
                    _uiEvent.send(InvoiceUiEvent.UpdatePwdSuccess)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
