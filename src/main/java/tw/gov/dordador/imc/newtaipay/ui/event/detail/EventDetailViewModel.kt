/*
 * Loads one event's detail through Api.eventRepo and checks the user in to that event. The detail
 * is held as Compose state, and one-off results go out through a channel-backed flow. fetchData
 * loads the detail and, the first time it gets a code after a successful load, runs check-in
 * automatically; checkIn runs the same path with a new code. Both store the code in activityCode
 * and raise the inherited loading flag around their work. Check-in skips location when the QR code
 * is not range-checked; otherwise it asks for permission and sends coordinates, falling back to
 * 0.0.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessageType
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus

class EventDetailViewModel : BaseViewModel() {
    val locationManager by lazy { LocationManager() }
    var detailId: Int = 0
    var detailData by mutableStateOf<EventDetailData?>(null)
        private set

    /**
     * A default Channel has no buffer, so each send suspends until the UI collects it, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<EventDetailUiEvent>()
    val uiEvent: Flow<EventDetailUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Once set, later fetchData calls with a code only reload the detail and never check in again.
     */
    var initCheckInBefore = false
    var activityCode: String = ""

    /**
     * UI entrance
     */
    fun fetchData(id: Int, code: String? = null) {
        detailId = id
        viewModelScope.launch {
            _isLoading.value = true
            getDetail()
            // A failed first load leaves detailData null, so no automatic check-in is attempted.
            if (detailData != null && !initCheckInBefore && code != null) {
                initCheckInBefore = true
                activityCode = code
                getLocationAndCheckIn()
            }
            _isLoading.value = false
        }
    }

    private suspend fun getDetail(){
        val result = Api.eventRepo.getEventDetail(detailId)
        // Load errors use the finish dialog type, while check-in errors use handleErrorData's
        // default type.
        when (result) {
            is ApiResult.Success -> {
                // Handle success
                detailData = result.response.data
            }
            is ApiResult.Error -> {
                // Handle error
                handleErrorData(result, type = DialogMessageType.finish)
            }
        }
    }

    /**
     * Permission process
     */
    fun checkIn(code: String){
        activityCode = code
        viewModelScope.launch {
            _isLoading.value = true
            getLocationAndCheckIn()
            _isLoading.value = false
        }
    }

    private suspend fun getLocationAndCheckIn(){
        // A QR code without a range check needs no location
        if (detailData?.qrcode?.isRange == false) {
            checkInWithLocation(activityCode, 0.0, 0.0)
            return
        }
        if (locationManager.requestPermission() != PermissionStatus.Granted) {
            _uiEvent.send(EventDetailUiEvent.ShowLocationPermissionDialog)
            return
        }
        // Permission allowed.
        val location = locationManager.getCurrentLocation().getOrNull()
        // A failed location lookup becomes null through getOrNull, so 0.0, 0.0 is sent instead.
        checkInWithLocation(activityCode, location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    }

    private suspend fun checkInWithLocation(code: String, latitude: Double, longitude: Double){
        // With no detail loaded, the event id sent is 0.
        val result = Api.eventRepo.checkInEvent(detailData?.id ?: 0, latitude, longitude, code)
        when (result) {
            is ApiResult.Success -> {
                // Handle success
                _uiEvent.send(EventDetailUiEvent.CheckInSuccess(result.response.data))
            }
            is ApiResult.Error -> {
                // Handle error
                handleErrorData(result)
            }
        }
    }
}
