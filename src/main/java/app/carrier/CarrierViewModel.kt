/*
 * Keeps fetched carrier data in Compose state alongside an event flow. fetchCarrier queries the
 * carrier service and either stores the success payload or reports the error through sendMessage.
 */
package app.carrier

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse

class CarrierViewModel : PushViewModel() {

    // Fetched carrier data, null until loaded
    val carrierData: androidx.compose.runtime.MutableState<Any?> = runtime.ComposeEffects.mutableStateOf(null)

    val events: ji.j_2 = ob.z5_2.a(0, 7, null)
    val eventFlow: ki.d_2 = ki.o_2.t(events)

    /**
     * Loads the carrier data; on failure the error is reported instead.
     */
    suspend fun fetchCarrier() {
        val service = NetworkServices.carrierApi
        val result = service.requestCarriedInvoices()
        when (result) {
            is ApiSuccess<*> -> {
                // Results that are neither ApiSuccess nor ErrorResult leave carrierData unchanged.
                val data = (result.value as CarrierResponse).data
                carrierData.value = data
            }

            is ErrorResult -> {
                sendMessage(result)
            }
        }
    }
}
