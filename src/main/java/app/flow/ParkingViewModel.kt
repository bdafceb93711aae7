/*
 * Holds the Compose state for a parking bill screen and loads bills and points from network
 * services. Plate, vehicle type and the member flag are inputs that fetchBill reads to choose and
 * run one of two bill queries, storing the records and, for non-members, a payment link.
 * fetchPoints fills pointData the same way. Neither method stores an error; failures go to the
 * caller's callback. Results from other code reach the screen through events and flow.
 */
package app.flow

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse
import tw.gov.dordador.imc.newtaipay.model.VehicleType

class ParkingViewModel : PushViewModel() {
    val selectedBill = mutableStateOf<Int?>(null)
    val billRecords = mutableStateOf<List<ParkingBillItem>>(emptyList())
    val pointData = mutableStateOf<PointData?>(null)
    /**
     * Created with no capacity, so each send suspends until a collector of flow takes the value.
     */
    val events = Channel<ParkingInternalResult>()
    /**
     * receiveAsFlow hands each event to only one collector, and a later collector never sees
     * events that were already taken.
     */
    val flow = events.receiveAsFlow()
    val plateNumber = mutableStateOf("")
    val vehicleType = mutableStateOf(VehicleType.CAR)
    val currentMember = mutableStateOf(false)
    val isProcessing = mutableStateOf(false)
    val paymentLink = mutableStateOf("")
    val billLoaded = mutableStateOf(false)

    val isCurrentMember: Boolean
        get() = currentMember.value

    suspend fun fetchBill(callback: (ApiResult) -> Unit) {
        // Plate and type are read once so that the chosen query gets a single consistent pair.
        val active = plateNumber.value
        val type = vehicleType.value
        val response = if (isCurrentMember) {
            NetworkServices.getUserStore().queryParkingBill(active, type)
        } else {
            NetworkServices.getUserStore().queryParkingBill2(active, type)
        }
        when (response) {
            is ApiSuccess<*> -> {
                // Members keep whatever paymentLink held before.
                if (!isCurrentMember) paymentLink.value =
                    (response.value as ParkingBillResponse).data.paymentLink?:""
                billRecords.value = (response.value as ParkingBillResponse).data.records
            }
            is ErrorResult -> { callback(response) }
        }
        // Set after both success and error, so it marks that a query finished, not that it
        // succeeded.
        billLoaded.value = true
    }

    suspend fun fetchPoints(callback: (ApiResult) -> Unit) {
        val response = NetworkServices.getPointService().getPoints()
        when (response) {
            is ApiSuccess<*> -> pointData.value = (response.value as PointResponse).data
            is ErrorResult -> { callback(response) }
        }
    }
}
