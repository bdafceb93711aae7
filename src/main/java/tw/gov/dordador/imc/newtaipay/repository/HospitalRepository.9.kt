package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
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
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Repository for cancelling outpatient bookings. Every outcome is returned as an ApiResult rather
 * than thrown.
 */
class HospitalRepository(private val apiService: MemberApiService) :
    ApiResponseHandler() {

    /**
     * With no connection, this returns a 503 error without sending any request. A 401 triggers at
     * most one token refresh and exactly one retry.
     */
    suspend fun cancelBooking(data: CancelOPDBookingRequest): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response: HttpResponse =
                apiService.cancelOPDBooking(data)
            val code = response.status.value
            val str = response.bodyAsText()
            if (response.status.isSuccess()) {
                val response = json.decodeFromString<BaseResponse>(str)
                ApiResult.Success(response)
            } else {
                // If the error body is not BaseResponse JSON, decoding throws here and the outer
                // catch returns the no-internet message with 503, not the real status.
                val errorMsg = json.decodeFromString<BaseResponse>(str)
                // Each errors value must be a JSON array of primitives, and the arrays are
                // flattened in map order. For example, {"a":["x"],"b":["y","z"]} gives "x\ny\nz".
                // With no entries, the message field is used instead.
                val errors = errorMsg.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                val errorString = errors.ifEmpty { listOf(errorMsg.message) }.joinToString("\n")
                // This is reported for every non-2xx response, including a 401 whose retry later
                // succeeds.
                CrashReport.sendException(
                    "Api Error : $errorString",
                    Exception()
                )
                try {
                    if (code == 401) {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // 使用同步所有刷新的方式，避免使用舊的authorization進行追call
                        val beforeToken = PreferenceManager.token
                        refreshMutex.withLock {
                            val afterToken = PreferenceManager.token
                            // repeatedly check
                            if (beforeToken == afterToken) {
                                try {
                                    val refreshTokenRequest = TokenRequest()
                                    val response = service.refreshToken(refreshTokenRequest)
                                    if (response.status.isSuccess()) {
                                        val responseString = response.bodyAsText()
                                        val tokenData =
                                            json.decodeFromString<LoginResponse>(responseString).data
                                        Utils.setTokenData(tokenData)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once after the token refresh
                        try {
                            // A second 401 is returned as an error here, with no further refresh.
                            val newResponse = apiService.cancelOPDBooking(data)
                            val newCode = newResponse.status.value
                            val newStr = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(newStr))
                            } else {
                                val newErrorMsg = json.decodeFromString<BaseResponse>(newStr)
                                val newErrors = newErrorMsg.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val newErrorString =
                                    newErrors.ifEmpty { listOf(newErrorMsg.message) }.joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $newErrorString",
                                    Exception()
                                )
                                // If the body cannot be decoded again, the error is returned
                                // without data.
                                try {
                                    ApiResult.Error(
                                        newErrorString,
                                        newCode,
                                        data = json.decodeFromString<BaseResponse>(newStr)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(newErrorString, newCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } else {
                        ApiResult.Error(
                            errorString,
                            code,
                            errorMsg.code,
                            json.decodeFromString<BaseResponse>(str)
                        )
                    }
                } catch (e: Exception) {
                    // This is reached when building the result throws, for example when resolving
                    // the service or decoding data fails. The error then keeps the message and
                    // codes but has no data.
                    ApiResult.Error(errorString, code, errorMsg.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }
}
