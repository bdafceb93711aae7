/*
 * Holds the Compose-observable state for a hospital selection screen and fills it from the
 * hospital repository. fetchData runs in viewModelScope and sets the loading flag. It loads
 * hospitals only while none are held and then selects the first one. Next it loads departments
 * (tab 0) or doctors (any other tab) for the selected hospital's areaCode, then clears the flag.
 * Each list lives in a private mutableStateOf behind a get/set property, so assignments trigger
 * recomposition, and only successful results replace a list.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalUiEvent

class HospitalSelectViewModel: BaseViewModel() {

    var filterKeyword: MutableState<String> = mutableStateOf<String>("")

    private val currentTabIndexState= mutableStateOf<Int>(0)
    /**
     * Tab 0 makes fetchData load departments, and any other index makes it load doctors.
     */
    var currentTabIndex : Int
        get() = currentTabIndexState.value
        set(v) { currentTabIndexState.value = v }

    private val currentSelectHospitalState = mutableStateOf<HospitalListItem?>(null)
    /**
     * While this is null, the department and doctor requests send an empty areaCode.
     */
    var currentSelectHospital : HospitalListItem?
        get() = currentSelectHospitalState.value
        set(v) { currentSelectHospitalState.value = v }

    private val hospitalListState= mutableStateOf<List<HospitalListItem>>(emptyList())
    var hospitalList : List<HospitalListItem>
        get() = hospitalListState.value
        set(v) { hospitalListState.value = v }

    private val departmentListState= mutableStateOf<List<DepartmentListItem>>(emptyList())
    var departmentList : List<DepartmentListItem>
        get() = departmentListState.value
        set(v) { departmentListState.value = v }

    private val doctorListState= mutableStateOf<List<DoctorListItem>>(emptyList())
    var doctorList : List<DoctorListItem>
        get() = doctorListState.value
        set(v) { doctorListState.value = v }

    // 事件 Channel
    private val _uiEvent = Channel<HospitalUiEvent>()
    /**
     * receiveAsFlow gives each event to a single collector, and the default rendezvous Channel
     * makes a send wait until someone collects.
     */
    val uiEvent: Flow<HospitalUiEvent> = _uiEvent.receiveAsFlow()


    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true

            // Hospitals are fetched once, so later calls such as tab switches reload only the
            // tab's list. After a failed fetch the list stays empty and the next call retries.
            if (hospitalList.isEmpty()) {
                getHospitalList()
                // This must run after the fetch so the following request uses the new selection's
                // areaCode.
                currentSelectHospital = hospitalList.firstOrNull()
            }

            if (currentTabIndex == 0) {
                getDepartmentList()
            }
            else {
                getDoctorList()
            }

            _isLoading.value =  false
        }
    }

    private suspend fun getHospitalList() {
        val result = Api.hospitalRepo.getHospitalList()

        when (result) {
            is ApiResult.Success<*> -> {
                // Success carries an untyped response, so it is cast here, and a different
                // response type would throw ClassCastException.
                val respData = result.response as HospitalListResponse
                hospitalList = respData.data.records
            }
            is ApiResult.Error -> handleErrorData(result)
        }
    }

    private suspend fun getDepartmentList() {
        // An empty areaCode is sent when no hospital is selected.
        val result = Api.hospitalRepo.getDepartmentList( currentSelectHospital?.areaCode ?: "")

        when (result) {
            is ApiResult.Success<*> -> {
                val respData = result.response as DepartmentListResponse
                departmentList = respData.data.records
            }
            is ApiResult.Error -> handleErrorData(result)
        }
    }

    private suspend fun getDoctorList() {
        val result = Api.hospitalRepo.getDoctorList( currentSelectHospital?.areaCode ?: "")

        when (result) {
            is ApiResult.Success<*> -> {
                val respData = result.response as DoctorListResponse
                doctorList = respData.data.records
            }
            is ApiResult.Error -> handleErrorData(result)
        }
    }

}
