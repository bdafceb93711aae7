/*
 * Wraps the member API's hospital endpoints (lookups of hospitals, departments, doctors and their
 * times, plus appointment booking, listing and cancellation) as suspend calls that return
 * ApiResult. Every method passes a lambda that calls the matching MemberApiService method to
 * handleResponse, inherited from ApiResponseHandler, and returns its result unchanged. Success and
 * failure handling therefore lives in that base class. The repository keeps no state besides the
 * injected service.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.OPDListResponse
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse
import tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.BookOPDResponse
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex

/**
 * The injected service is the only dependency, and handleResponse comes from the superclass, so
 * changes to error handling belong in ApiResponseHandler rather than here.
 */
class HospitalRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {

    /** 401 時 refresh 後重試一次。 */
    suspend fun getHospitalList(): ApiResult<HospitalListResponse> =
        handleResponse { apiService.getHospitalList() }


    /**
     * areaCode goes to the endpoint unchanged and is not validated here; an empty or unknown code
     * is handled by whatever the service returns.
     */
    suspend fun getCurrentOPDList(areaCode: String): ApiResult<OPDListResponse> =
        handleResponse { apiService.getCurrentOPDList(areaCode) }


    suspend fun getDepartmentList(areaCode: String): ApiResult<DepartmentListResponse> =
        handleResponse { apiService.getHospitalDepartmentList(areaCode) }


    suspend fun getDoctorList(areaCode: String): ApiResult<DoctorListResponse> =
        handleResponse { apiService.getHospitalDoctorList(areaCode) }


    /**
     * queryDoctorList takes areaCode first and deptId second, both plain Strings, so swapping the
     * arguments still compiles but queries the wrong values.
     */
    suspend fun queryDoctor(
        areaCode: String,
        deptId: String
    ): ApiResult<QueryDoctorResponse> =
        handleResponse { apiService.queryDoctorList(areaCode, deptId) }


    /**
     * doctorId defaults to null and that null is forwarded as is, so a caller can ask by
     * department alone; the service decides what comes back in that case.
     */
    suspend fun getDoctorAvailableTime(
        deptId: String,
        doctorId: String? = null
    ): ApiResult<DoctorAvailableTimeResponse> =
        handleResponse { apiService.getDoctorAvailableTime(deptId, doctorId) }


    /**
     * The request is forwarded without being built or checked here, so the caller must fill
     * BookOPDRequest completely.
     */
    suspend fun bookOPD(data: BookOPDRequest): ApiResult<BookOPDResponse> =
        handleResponse { apiService.bookOPD(data) }


    /**
     * 查詢已預約掛號列表
     */
    suspend fun getBookingList(): ApiResult<OPDBookingListResponse> =
        handleResponse { apiService.getOPDBookingList() }


    /**
     * Only the generic BaseResponse comes back, so a caller that needs the updated bookings must
     * call getBookingList afterwards.
     */
    suspend fun cancelBooking(data: CancelOPDBookingRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.cancelOPDBooking(data) }
}
