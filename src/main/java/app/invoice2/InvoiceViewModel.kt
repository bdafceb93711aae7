/*
 * Loads carrier and invoice-detail data through NetworkServices.c3Service and publishes each
 * successful payload into Compose state holders that observers can read. Each loader suspends on
 * one request, casts the success payload to its expected response type and stores that response's
 * data field. An ErrorResult goes to the caller's callback instead, and the state keeps its
 * previous value. The invoice request is keyed by carrierCode, so that field must be set before
 * loadInvoice runs.
 */
package app.invoice2

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse
import app.push3.PushViewModel

internal class InvoiceViewModel : PushViewModel() {
    var carrierCode = ""
    val existingInvoices = mutableStateOf<CarrierData?>(null)
    val invoiceDetail = mutableStateOf<InvoiceData?>(null)
    private val downloadFailureChannel = Channel<ApiResult>()
    /**
     * receiveAsFlow hands each sent result to only one collector, even when several collect.
     */
    val eventFlow = downloadFailureChannel.receiveAsFlow()

    suspend fun loadCarrier(onError: (ApiResult) -> Unit) {
        when (val result = NetworkServices.c3Service.requestCarriedInvoices()) {
            is ApiSuccess -> {
                // The cast throws ClassCastException if the success payload is not a
                // CarrierResponse.
                val data = (result.data as CarrierResponse).data
                existingInvoices.value = data
            }
            is ErrorResult -> onError.invoke(result)
        }
    }

    suspend fun loadInvoice(onError: (ApiResult) -> Unit) {
        when (val result = NetworkServices.c3Service.fetchInvoice(carrierCode)) {
            is ApiSuccess -> {
                val data = (result.data as InvoiceDetailResponse).data
                invoiceDetail.value = data
            }
            is ErrorResult -> onError.invoke(result)
        }
    }
}
