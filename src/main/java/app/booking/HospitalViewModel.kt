/*
 * Holds the Compose state for a hospital booking screen and fills it from the payment API. Each
 * loader suspends on one request; on success it writes the returned records into its state holder,
 * and on error it hands the result to sendMessage from PushViewModel. load() starts only the
 * hospital list fetch in viewModelScope, while the booking and OPD loaders suspend and must be
 * called from a coroutine. loadOpdRecords needs selectedHospital to be set first.
 */
package app.booking

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import app.api.NetworkServices

import app.push3.PushViewModel

import api.call.ApiSuccess
import api.call.ErrorResult

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.model.HospitalListItem
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem
import tw.gov.dordador.imc.newtaipay.model.OPDListItem

class HospitalViewModel : PushViewModel() {
    val selectedPage = mutableStateOf(0)
    val selectedHospital = mutableStateOf<HospitalListItem?>(null)
    val bookingRecords = mutableStateOf<List<OPDBookingListItem>>(emptyList())
    val hospitalRecords = mutableStateOf<List<HospitalListItem>>(emptyList())
    val opdRecords = mutableStateOf<List<OPDListItem>>(emptyList())
    /**
     * A rendezvous Channel; receiveAsFlow gives each sent value to only one collector.
     */
    val events = Channel<Unit>()
    val eventFlow: Flow<Unit> = events.receiveAsFlow()

    fun load() {
        viewModelScope.launch {
            loadHospitals()
        }
    }

    suspend fun loadBookingRecords() {
        val paymentApi = NetworkServices.paymentApi

        when (val response = paymentApi.getOpdList()) {
            is ApiSuccess -> {
                // A successful call replaces the whole list rather than merging it.
                val records = response.data.data.records
                bookingRecords.value = records
            }

            is ErrorResult -> {
                sendMessage(response)
            }
        }
    }

    suspend fun loadHospitals() {
        val paymentApi = NetworkServices.paymentApi

        when (val response = paymentApi.getHospitals()) {
            is ApiSuccess -> {
                val records = response.data.data.records
                hospitalRecords.value = records
            }

            is ErrorResult -> {
                sendMessage(response)
            }
        }
    }

    suspend fun loadOpdRecords() {
        // With no hospital selected, this returns with no request and no state change. The
        // selection's areaCode chooses which OPD list is fetched.
        val selectedHospital = selectedHospital.value ?: return
        val paymentApi = NetworkServices.paymentApi

        when (val response = paymentApi.getHospitalInfo(selectedHospital.areaCode)) {
            is ApiSuccess -> {
                val records = response.data.data.records
                opdRecords.value = records
            }

            is ErrorResult -> {
                sendMessage(response)
            }
        }
    }
}
