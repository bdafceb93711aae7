/*
 * Loads and edits the user's list of favorite vehicles. fetchData and deleteCar each run in
 * viewModelScope and set the loading flag around their work. Both refresh vehicleList through
 * getCarList, which writes Compose state that the screen reads. A delete that succeeds reloads the
 * list before it emits a one-shot event on a buffered channel.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.car

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class CarPlateViewModel : BaseViewModel() {

    /**
     * Replaced as a whole on each successful load, while an error leaves the previous list in
     * place.
     */
    var vehicleList by mutableStateOf<List<VehicleInfo>>(emptyList())
        private set

    private val _deleteSuccess = Channel<Boolean>(Channel.BUFFERED)
    val deleteSuccess = _deleteSuccess.receiveAsFlow()

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true

            getCarList()

            _isLoading.value = false
        }
    }

    /**
     * Shared by fetchData and deleteCar. It never touches the loading flag, so each caller sets
     * and clears it.
     */
    private suspend fun getCarList() {
        val apiResult = Api
            .memberBillingRepo
            .getFavoriteVehicleList()

        when (apiResult) {
            is ApiResult.Success -> {
                // This assumes a successful response is a VehicleListResponse. Any other type
                // throws here inside the coroutine.
                val response = apiResult.response
                vehicleList = response.data.records
            }

            is ApiResult.Error -> handleErrorData(apiResult)
        }
    }

    fun deleteCar(carId: String) {
        viewModelScope.launch {
            _isLoading.value = true

            val apiResult = Api
                .memberBillingRepo
                .deleteFavoriteVehicle(carId)
            when (apiResult) {
                is ApiResult.Success -> {
                    // Reloads before signalling so the screen sees the refreshed list. If the
                    // reload fails, its error is handled and the success event is still sent.
                    getCarList()
                    // trySend never suspends. The channel is buffered, so the event waits for a
                    // collector.
                    _deleteSuccess.trySend(true)
                }

                is ApiResult.Error -> handleErrorData(apiResult)
            }

            _isLoading.value = false
        }
    }

}
