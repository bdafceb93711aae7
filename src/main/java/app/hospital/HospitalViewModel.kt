/*
 * Holds Compose state for the hospital flow and fills it from the network. launchInitialLoad
 * fetches the hospital list. The department and doctor loaders both build their request from the
 * area code of selectedHospital, so a hospital has to be chosen before they are useful. Each
 * loader replaces its list on success and passes failures to sendMessage from PushViewModel, which
 * leaves the previous list in place.
 */
package app.hospital

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import app.push3.PushViewModel
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse

class HospitalViewModel : PushViewModel() {
    companion object {
        const val TAB_HOSPITALS = 0
    }

    val query = mutableStateOf("")
    val selectedTab = mutableStateOf(TAB_HOSPITALS)
    val selectedHospital = mutableStateOf<HospitalListItem?>(null)
    val hospitals = mutableStateOf<List<HospitalListItem>>(emptyList())
    val departments = mutableStateOf<List<DepartmentListItem>>(emptyList())
    val doctors = mutableStateOf<List<DoctorListItem>>(emptyList())
    val events = MutableSharedFlow<Unit>().asSharedFlow()

    /**
     * Runs loadHospitals in viewModelScope, so the request is cancelled when the view model is
     * cleared.
     */
    fun launchInitialLoad() {
        viewModelScope.launch {
            loadHospitals()
        }
    }

    fun getSelectedHospital(): HospitalListItem? {
        return selectedHospital.value
    }

    suspend fun loadHospitals() {
        when (val result = NetworkServices.hospitalService.getHospitalList()) {
            is ApiSuccess -> {
                // The cast throws if a success carries a payload of another type.
                val data = result.data as HospitalListResponse
                hospitals.value = data.data.records
            }
            is ErrorResult -> sendMessage(result)
        }
    }

    suspend fun loadDepartments() {
        // With no hospital selected, this sends an empty area code instead of skipping the
        // request.
        val areaCode = getSelectedHospital()?.areaCode.orEmpty()
        when (val result = NetworkServices.hospitalService.requestApi(areaCode)) {
            is ApiSuccess -> {
                departments.value = (result.data as DepartmentListResponse).data.records
            }
            is ErrorResult -> sendMessage(result)
        }
    }

    suspend fun loadDoctors() {
        val areaCode = getSelectedHospital()?.areaCode.orEmpty()
        when (val result = NetworkServices.hospitalService.sendRequest(areaCode)) {
            is ApiSuccess -> {
                doctors.value = (result.data as DoctorListResponse).data.records
            }
            is ErrorResult -> sendMessage(result)
        }
    }
}
