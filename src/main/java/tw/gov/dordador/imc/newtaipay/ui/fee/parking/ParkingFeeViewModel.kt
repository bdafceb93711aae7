/*
 * Backs a screen with Compose state for a car number entry, an error flag, the chosen vehicle type
 * and bottom sheet visibility, plus a favorite vehicle list and an announcement. fetchData loads
 * the list, and the announcement only while none is held, running them together under one shared
 * loading flag. deleteCar removes a vehicle, reloads the list in the same coroutine and then sends
 * a one-off event through a channel.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.AnnouncementCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class ParkingFeeViewModel : BaseViewModel() {
    val carNumber = mutableStateOf("")
    val hasError = mutableStateOf(false)
    val selectedCarType = mutableStateOf(VehicleType.CAR)
    val showBottomSheet = mutableStateOf(false)

    var vehicleList by mutableStateOf<List<VehicleInfo>>(emptyList())
        private set

    var information by mutableStateOf<AnnouncementData?>(null)
        private set

    /**
     * receiveAsFlow hands each sent value to only one collector, so a deletion event is consumed
     * once rather than replayed to every observer.
     */
    private val _deleteSuccess = Channel<Boolean>(Channel.BUFFERED)
    val deleteSuccess = _deleteSuccess.receiveAsFlow()

    fun fetchData() {
        val taskList = mutableListOf<suspend (onError: (ApiResult.Error<*>) -> Unit) -> Unit>()

        // The vehicle list is reloaded on every call.
        taskList.add(::getCarList)

        // Once information holds a value, later calls skip the announcement request and fetch only
        // the vehicle list.
        if (information == null)
            taskList.add(::getInformation)

        // Errors from the tasks go to handleErrorList, and _isLoading is the same flag deleteCar
        // sets.
        launchParallel(
            isLoading = _isLoading,
            onErrors = { handleErrorList(it) },
            tasks = taskList
        )
    }

    private suspend fun getInformation(
        onError: (result: ApiResult.Error<*>) -> Unit
    ) {
        val result = Api.commonRepo.getAnnouncement(
            AnnouncementCategory.parking
        )
        when (result) {
            is ApiResult.Success -> {
                information = result.response.data
            }

            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getCarList(
        onError: (result: ApiResult.Error<*>) -> Unit
    ) {
        val result = Api.memberBillingRepo.getFavoriteVehicleList()
        when (result) {
            is ApiResult.Success -> {
                vehicleList = result.response.data.records
            }

            is ApiResult.Error -> onError(result)
        }
    }

    fun deleteCar(carId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val result = Api.memberBillingRepo.deleteFavoriteVehicle(carId)
            when (result) {
                is ApiResult.Success -> {
                    // Awaiting the reload here keeps loading true until the new list arrives. The
                    // success event is sent afterwards even if the reload failed and
                    // handleErrorData received its error.
                    getCarList(::handleErrorData)
                    // The channel is buffered, so trySend keeps the event until a collector
                    // receives it instead of suspending.
                    _deleteSuccess.trySend(true)
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            // Reached after both the success and the error branch.
            _isLoading.value = false
        }
    }
}
