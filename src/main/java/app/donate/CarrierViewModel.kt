/*
 * Loads the carrier's data and a list of donate units into Compose state the UI can observe. Both
 * loaders go to ViewModelLauncher with a launch config and a ResultHandler. On success each one
 * casts the response and writes its state. On error each passes the ErrorResult to its callback
 * and leaves its state unchanged.
 */
package app.donate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ui5.ViewModelLauncher
import app.util.ChannelFactory
import flow.eventFlow
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.DonateUnit
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse

class CarrierViewModel : PushViewModel() {
    val queryText = mutableStateOf("")
    val records: MutableState<List<DonateUnit>> = mutableStateOf(emptyList())
    val carrierData: MutableState<CarrierData?> = mutableStateOf(null)
    val eventFlow = ChannelFactory.createChannel().eventFlow()

    /**
     * Runs at construction, so both requests are handed off as soon as the view model exists.
     */
    init {
        ViewModelLauncher.launchWithHandlers(
            this,
            CarrierLaunchConfig.get(),
            ResultHandler(this, 0),
            ::loadCarrier,
            ::loadRecords
        )
    }

    private suspend fun loadCarrier(callback: (ApiResult) -> Unit) {
        val result = NetworkServices.carrierService.requestCarriedInvoices()
        when (result) {
            is ApiSuccess -> {
                // The cast assumes the service returns a CarrierResponse; any other type throws
                // ClassCastException.
                val resp = result.value as CarrierResponse
                carrierData.value = resp.data
            }

            is ErrorResult -> {
                callback(result)
            }
        }
    }

    private suspend fun loadRecords(callback: (ApiResult) -> Unit) {
        val result = NetworkServices.carrierService.fetchWithTokenRefresh()
        when (result) {
            is ApiSuccess -> {
                // Replaces the whole list with this response's records rather than appending to
                // it.
                val resp = result.value as DonateUnitListResponse
                records.value = resp.data.records
            }

            is ErrorResult -> {
                callback(result)
            }
        }
    }
}
