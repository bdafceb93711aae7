/*
 * Backs the vendor screen. On creation it starts the vendor and exchange-rate requests through
 * launchRequests. Each successful response is stored in its own Compose state, and an ErrorResult
 * is passed to the request's callback. keyword feeds a derived search query that is null for blank
 * input.
 */
package app.vendor

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.common.launchRequests
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.EsgVendor
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse

class VendorViewModel : PushViewModel() {

    val keyword = mutableStateOf("")

    // Search query taken from the keyword, null when blank
    val vendorPointsState = derivedStateOf { keyword.value.trim().ifBlank { null } }

    val vendorState = mutableStateOf<EsgVendor?>(null)

    val exchangeRateState = mutableStateOf<HgExchangeRateData?>(null)

    private val _eventChannel = Channel<Any>()
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Read-only view of exchangeRateState. It stays null until loadExchangeRate succeeds.
     */
    val exchangeRate: HgExchangeRateData?
        get() = exchangeRateState.value

    init {
        // Runs both requests, reporting failures to the shared error handler
        launchRequests(
            this,
            vendorRequestOptions(),
            VendorErrorHandler(this, 1),
            VendorRefreshContinuation(this, 0),
            VendorRefreshContinuation(this, 1)
        )
    }

    /**
     * On failure vendorState keeps its previous value. A result that is neither ApiSuccess nor
     * ErrorResult is ignored, without calling the callback.
     */
    suspend fun loadVendor(
        callback: (ApiResult) -> Unit
    ) {
        val service = NetworkServices.getSessionStore().fetchEsgInfo()
        if (service is ApiSuccess) {
            val result: EsgVendorPointResponse =
                service.value as EsgVendorPointResponse
            vendorState.value = result.data
        } else if (service is ErrorResult) {
            callback(service)
        }
    }

    /**
     * Follows the same flow as loadVendor, but stores the rate in exchangeRateState, which the
     * exchangeRate getter reads.
     */
    suspend fun loadExchangeRate(
        callback: (ApiResult) -> Unit
    ) {
        val service = NetworkServices.getSessionStore().fetchExchangeRate()
        if (service is ApiSuccess) {
            val result: HgExchangeRateResponse =
                service.value as HgExchangeRateResponse
            exchangeRateState.value = result.data
        } else if (service is ErrorResult) {
            callback(service)
        }
    }
}
