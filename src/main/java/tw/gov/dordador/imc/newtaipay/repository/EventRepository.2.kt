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
import tw.gov.dordador.imc.newtaipay.model.EventListRequest
import tw.gov.dordador.imc.newtaipay.model.EventListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class EventRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    suspend fun getEventList(
        body: EventListRequest
    ): ApiResult<EventListResponse> {
        // With no connection, no request is sent, and 503 is returned with the no-internet
        // message.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, HttpStatusCode.ServiceUnavailable.value)
        }
        try {
            val response: HttpResponse = apiService.getEventList(body)
            val statusCode = response.status.value
            // Read response body as text
            val responseBody = response.bodyAsText()
            // The body is read before the status check so that error and success paths parse the
            // same text.
            if (!response.status.isSuccess()) {
                val error = json.decodeFromString<BaseResponse>(responseBody)
                val errorsJson = error.errors
                // Each value in errors must be a JSON array of primitives, otherwise jsonArray
                // throws. A malformed or non-JSON error body throws out to the catch at 155 and is
                // reported as no internet (503).
                val errorMessages = errorsJson?.let { obj ->
                    obj.entries
                        .flatMap { entry ->
                            // entry.value 是 JsonElement
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        }
                } ?: emptyList()
                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A null or empty
                // errors map falls back to error.message.
                val errorMsg = errorMessages
                    .ifEmpty { listOf(error.message) }
                    .joinToString(separator = "\n")
                // Every non-2xx response is reported, including a 401 that the retry later
                // recovers.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    // Handle Token expired
                    try {
                        val service: MemberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val tokenBefore = PreferenceManager.token
                        // Capture the token before waiting on refreshMutex. If another coroutine
                        // refreshed while this one waited, the token will differ and this call
                        // skips its own refresh.
                        refreshMutex.withLock {
                            // 只有目前 token 沒變才真正去 refresh（避免重複刷新）
                            if (tokenBefore == PreferenceManager.token) {
                                try {
                                    val tokenResponse = service.refreshToken(TokenRequest())
                                    if (tokenResponse.status.isSuccess()) {
                                        val tokenResponseBody = tokenResponse.bodyAsText()
                                        val tokenData = json.decodeFromString<LoginResponse>(tokenResponseBody)
                                        Utils.setTokenData(tokenData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once after the refresh attempt
                        try {
                            // The retry runs whether or not the refresh succeeded, and it runs
                            // only once. A second 401 comes back as an Error with no further
                            // refresh.
                            val retryResponse = apiService.getEventList(body)
                            val retryStatusCode = retryResponse.status.value
                            val retryResponseBody = retryResponse.bodyAsText()
                            if (!retryResponse.status.isSuccess()) {
                                val retryError = json.decodeFromString<BaseResponse>(retryResponseBody)
                                val retryErrorMessages = retryError.errors?.let { obj ->
                                    obj.entries
                                        .flatMap { entry ->
                                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                                        }
                                } ?: emptyList()
                                val retryErrorMsg = retryErrorMessages
                                    .ifEmpty { listOf(retryError.message) }
                                    .joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                                // The retry error carries no errorCode, unlike the first-attempt
                                // errors.
                                return try {
                                    ApiResult.Error(
                                        message = retryErrorMsg,
                                        statusCode = retryStatusCode,
                                        errorBody = json.decodeFromString<EventListResponse>(retryResponseBody),
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryErrorMsg,
                                        statusCode = retryStatusCode,
                                    )
                                }
                            }
                            val retrySuccess = json.decodeFromString<EventListResponse>(retryResponseBody)
                            return ApiResult.Success(retrySuccess)
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val code = e.hashCode()
                            val message = getString(Res.string.alert_api_timeout)
                            return ApiResult.Error(message, code)
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            return ApiResult.Error(message, HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: Exception) {
                        // Reached when the Koin lookup or the lock fails. The retry has its own
                        // catches, so it never lands here. The original 401 message, status and
                        // error code are returned.
                        return ApiResult.Error(
                            message = errorMsg,
                            statusCode = statusCode,
                            errorCode = error.code,
                        )
                    }
                } else {
                    // Attach the body as EventListResponse only when it also parses as one.
                    // Otherwise return the same error without errorBody.
                    return try {
                        ApiResult.Error(
                            message = errorMsg,
                            statusCode = statusCode,
                            errorCode = error.code,
                            errorBody = json.decodeFromString<EventListResponse>(responseBody),
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message = errorMsg,
                            statusCode = statusCode,
                            errorCode = error.code,
                        )
                    }
                }
            }
            // Deserialize to data class
            val success = json.decodeFromString<EventListResponse>(responseBody)
            return ApiResult.Success(success)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val code = e.hashCode()
            val message = getString(Res.string.alert_api_timeout)
            return ApiResult.Error(message, code)
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
