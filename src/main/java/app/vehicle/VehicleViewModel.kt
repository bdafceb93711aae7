/*
 * Holds Compose state for a vehicle screen and fills the vehicle list and the parking announcement
 * from two network services. Each fetch suspends on one service call, writes the success payload
 * into its state holder, and passes any ErrorResult to the caller's onError instead of changing
 * state. The loader lambdas wrap these fetches so callers supply only the error callback.
 */
package app.vehicle

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.serializers.PaymentCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse
import tw.gov.dordador.imc.newtaipay.model.VehicleType

class VehicleViewModel : PushViewModel() {
    val plateNumber = mutableStateOf("")
    val loading = mutableStateOf(false)
    val vehicleType = mutableStateOf(VehicleType.CAR)
    val refreshing = mutableStateOf(false)
    val vehicles = mutableStateOf<List<VehicleInfo>>(emptyList())
    val announcement = mutableStateOf<AnnouncementData?>(null)

    /**
     * Kept private so only this class can emit; outside code gets the read-only events view.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    internal suspend fun fetchVehicles(onError: (ApiResult) -> Unit) {
        val result = NetworkServices.getG4Service().getVehicleList()
        // A result that is neither ApiSuccess nor ErrorResult changes nothing and calls no
        // callback.
        when (result) {
            is ApiSuccess -> {
                // Replaces the whole list rather than appending to it.
                vehicles.value = (result.value as VehicleListResponse).data.records
            }
            is ErrorResult -> {
                // On failure the previously loaded vehicles stay as they were.
                onError(result)
            }
        }
    }

    internal suspend fun fetchAnnouncement(onError: (ApiResult) -> Unit) {
        val result =
            NetworkServices.getV1Service().execute(PaymentCategory.parking)
        when (result) {
            is ApiSuccess -> {
                val response = result.value as AnnouncementResponse
                announcement.value = response.data
            }
            is ErrorResult -> {
                onError(result)
            }
        }
    }
}
