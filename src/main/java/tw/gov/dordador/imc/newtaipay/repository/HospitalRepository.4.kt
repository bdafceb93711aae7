package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Turns every outcome of the doctor-list call into an ApiResult. Errors are reported to
 * CrashReport and returned instead of thrown.
 */
class HospitalRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    suspend fun getDoctorList(areaCode: String): ApiResult<DoctorListResponse> {
        // When offline, the call returns 503 without sending a request.
        return if (!isInternetConnected()) {
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        } else {
            try {
                val response = apiService.getHospitalDoctorList(areaCode)
                val status = response.status.value
                val body = response.bodyAsText()
                if (response.status.isSuccess()) {
                    ApiResult.Success(json.decodeFromString<DoctorListResponse>(body))
                } else {
                    // An error body that is not a BaseResponse throws here and ends in the generic
                    // catch below, which returns 503.
                    val errorResponse = json.decodeFromString<BaseResponse>(body)
                    val errors = errorResponse.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    // Field errors are flattened one per line, in entry order. For example, errors
                    // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no field errors, the
                    // top-level message is used.
                    val message = errors.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                    CrashReport.sendException("Api Error : $message", Exception())
                    if (status == 401) {
                        try {
                            val service = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before taking the lock, so the comparison inside
                            // can tell whether it was replaced while waiting.
                            val token = PreferenceManager.getToken()
                            // Refresh only if no other request has replaced the token meanwhile
                            ApiResponseHandler.refreshMutex.withLock {
                                // If another coroutine changed the token while this one waited for
                                // the lock, its refresh is reused and this call skips its own.
                                if (token == PreferenceManager.getToken()) {
                                    try {
                                        val refreshResponse = service.refreshToken(TokenRequest())
                                        // If the refresh fails, the stored token is kept and the
                                        // retry goes out with it.
                                        if (refreshResponse.status.isSuccess()) {
                                            Utils.setTokenData(
                                                json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                            )
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            try {
                                // This retry runs once whether or not the refresh worked. A second
                                // 401 is returned as an error with no further refresh.
                                val retryResponse = apiService.getHospitalDoctorList(areaCode)
                                val retryStatus = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<DoctorListResponse>(retryBody))
                                } else {
                                    val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = retryErrors.ifEmpty { listOf(retryErrorResponse.message) }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        ApiResult.Error(
                                            retryMessage,
                                            retryStatus,
                                            data = json.decodeFromString<DoctorListResponse>(retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(message = retryMessage, code = retryStatus)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode()
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_no_internet),
                                    code = 503
                                )
                            }
                        } catch (e: Exception) {
                            // Reached only when something in the refresh path throws outside its
                            // own catches, such as the Koin lookup. The first response's error is
                            // returned.
                            ApiResult.Error(message, status, errorResponse.code)
                        }
                    } else {
                        try {
                            // The error body is also decoded as a DoctorListResponse when it fits,
                            // so callers can read its data. Otherwise the error carries no data.
                            ApiResult.Error(
                                message,
                                status,
                                errorResponse.code,
                                json.decodeFromString<DoctorListResponse>(body)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(message, status, errorResponse.code)
                        }
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(
                    message = getString(Res.string.alert_api_timeout),
                    code = e.hashCode()
                )
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(
                    message = getString(Res.string.alert_api_no_internet),
                    code = 503
                )
            }
        }
    }

}
