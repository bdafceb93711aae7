/*
 * Holds the state for booking an outpatient visit and loads it from the network repositories. A
 * caller sets bookingData and then calls fetchData, which loads the profile and either the known
 * doctor's available dates or the department's doctor list; refreshAvailableTime reloads the dates
 * for currentDoctor. The user's choices of doctor, date, time and visit type are Compose state,
 * and timeList derives from currentDate, so picking a date updates the times offered. bookOPD
 * sends those choices, falling back to bookingData fields, and on success emits the result through
 * uiEvent.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.book

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookOPDDate
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableDate
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTime
import tw.gov.dordador.imc.newtaipay.model.DoctorData
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.executeParallel

class HospitalBookingViewModel : BaseViewModel() {
    /**
     * Nothing in this class writes these four display strings; the selected objects further down
     * are what requests read.
     */
    val doctor = mutableStateOf("")
    val date = mutableStateOf("")
    val time = mutableStateOf("")
    val type = mutableStateOf("")

    val country = mutableStateOf("本國")

    /**
     * Set bookingData before fetchData, because its doctorId, areaCode and deptId decide which
     * requests run and with what arguments.
     */
    var bookingData by mutableStateOf(HospitalBookingData("", "", "", ""))

    var doctorList by mutableStateOf(listOf<DoctorData>())
        private set
    var currentDoctor: DoctorData? by mutableStateOf(null)

    var dateList by mutableStateOf(listOf<DoctorAvailableDate>())
    var currentDate: DoctorAvailableDate? by mutableStateOf(null)

    /**
     * Recomputes whenever currentDate changes; a null date and a date whose opdTimes is null both
     * give an empty list.
     */
    val timeList by derivedStateOf {
        if (currentDate != null) {
            currentDate?.opdTimes ?: listOf()
        } else {
            listOf()
        }
    }

    var currentTime: DoctorAvailableTime? by mutableStateOf(null)
    var currentType: VisitDoctorType? by mutableStateOf(null)

    var profile: ProfileData? by mutableStateOf(null)
        private set

    /**
     * A default Channel has no buffer, so each booking result goes to one collector and is not
     * replayed when the screen recomposes.
     */
    private val _uiEvent = Channel<BookOPDDate>()
    val uiEvent: Flow<BookOPDDate> = _uiEvent.receiveAsFlow()

    fun fetchData() {
        viewModelScope.launch {
            try {
                // The finally block clears the loading flag even if a request throws.
                _isLoading.value = true
                val res = Api.userRepo.getProfile()
                when (res) {
                    is ApiResult.Success -> profile = res.response.data
                    is ApiResult.Error -> handleErrorData(res)
                }

                // A known doctor loads its available times, otherwise the department's doctors are listed
                val tasks = mutableListOf<suspend ((ApiResult.Error<*>) -> Unit) -> Unit>()
                // Each task gets the error callback that executeParallel passes it, here
                // handleErrorList, not the handleErrorData used by the other entry points.
                tasks.add { error -> getProfile(error) }
                if (!bookingData.doctorId.isNullOrEmpty()) {
                    // getAvailableTime reads currentDoctor?.doctorId, so this must be set before
                    // that task runs; for example, doctorId "D01" makes the query use deptId with
                    // "D01".
                    currentDoctor = DoctorData(
                        bookingData.doctorId ?: "",
                        bookingData.doctorName ?: "",
                        ""
                    )
                    tasks.add { error -> getAvailableTime(error) }
                } else {
                    tasks.add { error -> getDoctorList(error) }
                }
                executeParallel({ error -> handleErrorList(error) }, tasks)
            } finally {
                _isLoading.value = false
            }
        }
    }

    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        val res = Api.userRepo.getProfile()
        when (res) {
            is ApiResult.Success -> profile = res.response.data
            is ApiResult.Error -> onError(res)
        }
    }

    private suspend fun getDoctorList(onError: (ApiResult.Error<*>) -> Unit) {
        val res = Api.hospitalRepo.queryDoctor(bookingData.areaCode, bookingData.deptId)
        when (res) {
            is ApiResult.Success -> doctorList = res.response.data.records
            is ApiResult.Error -> onError(res)
        }
    }

    fun refreshAvailableTime() {
        viewModelScope.launch {
            _isLoading.value = true
            // Errors from this refresh go straight to handleErrorData, one request at a time.
            getAvailableTime { handleErrorData(it) }
            _isLoading.value = false
        }
    }

    private suspend fun getAvailableTime(onError: (ApiResult.Error<*>) -> Unit) {
        // With no currentDoctor the doctor id argument becomes the empty string.
        val res = Api.hospitalRepo.getDoctorAvailableTime(bookingData.deptId, currentDoctor?.doctorId.orEmpty())
        when (res) {
            is ApiResult.Success -> dateList = res.response.data.records
            is ApiResult.Error -> onError(res)
        }
    }

    /**
     * currentType must be chosen before calling, since the request reads it with !! and throws
     * when it is null.
     */
    fun bookOPD() {
        viewModelScope.launch {
            _isLoading.value = true
            // Each id prefers the user's selection, then bookingData, then ""; for example, with
            // currentTime null and bookingData.opdTimeId "T3", "T3" is sent.
            val res = Api.hospitalRepo.bookOPD(
                BookOPDRequest(
                    currentType!!,
                    bookingData.deptId,
                    currentDoctor?.doctorId ?: bookingData.doctorId ?: "",
                    currentDate?.opdDate ?: bookingData.opdDate ?: "",
                    currentTime?.opdTimeId ?: bookingData.opdTimeId ?: ""
                )
            )
            when (res) {
                is ApiResult.Success -> {
                    // send suspends until something collects uiEvent, so the loading flag stays
                    // true until the screen receives the result.
                    _uiEvent.send(res.response.data)
                }

                is ApiResult.Error -> {
                    handleErrorData(res)
                }
            }

            _isLoading.value = false
        }
    }
}
