/*
 * Holds the hospital screen's Compose state and loads it from the hospital repository. fetchData
 * chooses what to load from the current tab. Tab 0 refreshes the bookings. Any other tab loads the
 * hospitals once, selects the first one, then loads that hospital's OPD list. These calls run one
 * after another in a single coroutine while the shared loading flag is raised. A successful
 * cancellation is reported through a one-shot event channel, and every failed call goes to
 * handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem
import tw.gov.dordador.imc.newtaipay.model.OPDListItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class HospitalViewModel : BaseViewModel() {
    /**
     * Tab 0 shows the booking list and any other value shows the hospital and OPD view, since
     * fetchData branches only on whether this is 0.
     */
    var currentTabIndex by mutableStateOf(0)
    /**
     * The areaCode of this hospital drives getOpdList; while it is null, no OPD list is requested.
     */
    var currentSelectHospital by mutableStateOf<HospitalListItem?>(null)
    var bookingList by mutableStateOf<List<OPDBookingListItem>>(emptyList())
    var hospitalList by mutableStateOf<List<HospitalListItem>>(emptyList())
    var opdList by mutableStateOf<List<OPDListItem>>(emptyList())

    /**
     * The default rendezvous channel makes send suspend until the UI collects, and receiveAsFlow
     * delivers each event to a single collector only once.
     */
    private val _uiEvent = Channel<HospitalUiEvent>()
    val uiEvent: Flow<HospitalUiEvent> = _uiEvent.receiveAsFlow()
    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            if (currentTabIndex == 0) {
                getBookingList()
                _isLoading.value = false

            } else {
                // Hospitals are fetched only while the list is empty, so later switches to this
                // tab reuse the cached list and keep the user's selection.
                if (hospitalList.isEmpty()) {
                    getHospitalList()
                    // The first hospital becomes the default; this stays null if the fetch failed
                    // or returned no records.
                    currentSelectHospital = hospitalList.firstOrNull()
                }
                // When there are no hospitals, for example after a failed fetch, the OPD request
                // is skipped and opdList keeps its old value.
                if (hospitalList.isNotEmpty()) {
                    getOpdList()
                }
                _isLoading.value = false
            }

        }
    }

    private suspend fun getBookingList()  {
        val service = Api.hospitalRepo
        val result = service.getBookingList()
        when (result) {
            is ApiResult.Success -> {
                val response = result.response
                bookingList = response.data.records
            }

            is ApiResult.Error -> {
                handleErrorData(result)
            }

        }
    }

    private suspend fun getHospitalList() {
        val service = Api.hospitalRepo
        val result = service.getHospitalList()
        when (result) {
            is ApiResult.Success -> {
                val response = result.response
                hospitalList = response.data.records
            }

            is ApiResult.Error -> handleErrorData(result)
        }
    }

    private suspend fun getOpdList() {
        val service = Api.hospitalRepo
        // With no selected hospital this returns early, leaving the previous opdList in place.
        val areaCode = currentSelectHospital?.areaCode ?: return
        val result = service.getCurrentOPDList(areaCode)
        when (result) {
            is ApiResult.Success -> {
                val response = result.response
                opdList = response.data.records
            }

            is ApiResult.Error -> handleErrorData(result)
        }
    }

    fun cancelBooking(data: OPDBookingListItem) {
        viewModelScope.launch {
            _isLoading.value = true
            val service = Api.hospitalRepo
            // The cancel request takes the booking's department, doctor, date and time-slot fields
            // in that order.
            val request = with(data) {
                CancelOPDBookingRequest(deptId, doctorId, opdDate, opdTimeId)
            }
            val result = service.cancelBooking(request)
            when (result) {
                is ApiResult.Success -> {
                    // On success bookingList is not changed here; only the event is emitted.
                    _uiEvent.send(HospitalUiEvent.CancelSuccess)
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            // The flag is cleared after either branch, but because send suspends until the UI
            // collects the event, loading stays on until then.
            _isLoading.value = false
        }
    }
}
