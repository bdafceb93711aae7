/*
 * Backs an invoice detail screen by holding the carrier and the invoice as Compose state and
 * loading both through Api.invoiceRepo. It also runs the donate and delete actions for the same
 * invoice. One-off outcomes go through a Channel exposed as a Flow, so each event reaches one
 * collector once. Every request reads invoiceNo, so it must be set first. _isLoading from
 * BaseViewModel stays raised while a request runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class InvoiceDetailViewModel : BaseViewModel() {

    /**
     * Starts empty, so callers must assign the invoice number before fetching, donating or
     * deleting.
     */
    var invoiceNo = ""

    var carrier by mutableStateOf<CarrierData?>(null)
        private set

    var invoice by mutableStateOf<InvoiceData?>(null)
        private set

    /**
     * A default Channel has no buffer, so send suspends until the UI collects and the sending
     * coroutine waits there.
     */
    private val _uiEvent = Channel<InvoiceDetailUiEvent>()

    val uiEvent: Flow<InvoiceDetailUiEvent> = _uiEvent.receiveAsFlow()

    // Loads carrier and invoice detail concurrently; errors are collected and handled together.
    fun fetchData() {
        // Each loader receives the error callback supplied by launchParallel instead of its empty
        // default.
        launchParallel(_isLoading, { handleErrorList(it) }, { getCarrier(it) }, { getInvoiceDetail(it) })
    }

    /**
     * With the default empty onError, a failed load leaves invoice unchanged and reports nothing.
     */
    private suspend fun getInvoiceDetail(onError: (ApiResult.Error<*>) -> Unit = {}) {
        when (val result = Api.invoiceRepo.getInvoice(invoiceNo)) {
            is ApiResult.Success -> {
                invoice = result.response.data
            }
            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    private suspend fun getCarrier(onError: (ApiResult.Error<*>) -> Unit = {}) {
        when (val result = Api.invoiceRepo.getCarrier()) {
            is ApiResult.Success -> {
                carrier = result.response.data
            }
            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    fun donateInvoice() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.invoiceRepo.donateInvoice(DonateInvoiceListRequest(listOf(invoiceNo)))) {
                is ApiResult.Success -> {
                    // Reloads the invoice so its state reflects the donation before the event is
                    // sent. The empty callback means a failed reload is ignored and the event is
                    // still sent.
                    getInvoiceDetail {}
                    _uiEvent.send(
                        InvoiceDetailUiEvent.DonateSuccess(
                            result.response.data.records
                        )
                    )
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                    _isLoading.value = false
                    // The early return skips the final reset below, so loading is cleared just
                    // above.
                    return@launch
                }
            }
            _isLoading.value = false
        }
    }

    fun deleteInvoice() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.invoiceRepo.deleteInvoice(invoiceNo)) {
                is ApiResult.Success -> {
                    _uiEvent.send(InvoiceDetailUiEvent.DeleteSuccess)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // Runs only after send returns, so loading stays true until a collector takes
            // DeleteSuccess.
            _isLoading.value = false
        }
    }
}
