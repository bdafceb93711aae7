package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.EventDetailResponse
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

/**
 * Loads one event's details from the API and turns each outcome (success, error body,
 * token refresh, timeout or other failure) into an ApiResult.
 */
class EventRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getEventDetail(
        id: Int
    ): ApiResult<EventDetailResponse> {
        // When offline the request is never sent, and the result uses 503 like other connection
        // failures.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getEventDetail(id)
            val responseStatus = response.status
            val responseBody = response.bodyAsText()

            if (responseStatus.isSuccess()) {
                val eventDetailResponse = json.decodeFromString<EventDetailResponse>(responseBody)
                ApiResult.Success(eventDetailResponse)
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(responseBody)
                // Each value in errors must be a JSON array of primitives. Anything else throws,
                // and that is reported below as the no-internet 503.
                val errorList = baseResponse.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // For errors {"name": ["a", "b"]} this gives "a\nb". With no errors it falls back
                // to the response message.
                val errorMessages = errorList.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // This runs for every non-success status, including a 401 that the retry may later
                // recover from.
                CrashReport.sendException("Api Error : $errorMessages", Exception())

                if (responseStatus.value == 401) {
                    try {
                        val memberApi: MemberApiService = KoinPlatform.getKoin().get()
                        val oldToken = PreferenceManager.token
                        // The token is read before taking the lock, so when several requests get a
                        // 401 at once only the first one refreshes. The others see that the token
                        // has changed and go straight to the retry.
                        refreshMutex.withLock {
                            // Only refresh if no other request has refreshed the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshRequest = TokenRequest()
                                    val refreshResponse = memberApi.refreshToken(refreshRequest)

                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. It does not stop the
                                    // retry below.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once after the token refresh
                        return try {
                            val retryResponse = apiService.getEventDetail(id)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val retryEventDetailResponse = json.decodeFromString<EventDetailResponse>(retryBody)
                                ApiResult.Success(retryEventDetailResponse)
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorList = retryBaseResponse.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessages = retryErrorList.ifEmpty { listOf(retryBaseResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessages", Exception())

                                try {
                                    val retryFailedResponse = json.decodeFromString<EventDetailResponse>(retryBody)
                                    ApiResult.Error(retryErrorMessages, retryStatus, null, retryFailedResponse)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessages, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Fall back to the plain error result below
                    }
                } else {
                    try {
                        // The error body may still decode as EventDetailResponse. If it does, its
                        // data is passed along with the error.
                        val eventDetailFailedResponse = json.decodeFromString<EventDetailResponse>(responseBody)
                        return ApiResult.Error(errorMessages, responseStatus.value, baseResponse.code, eventDetailFailedResponse)
                    } catch (e: Exception) {
                        // Fall back to the plain error result below
                    }
                }

                ApiResult.Error(errorMessages, responseStatus.value, baseResponse.code)
            }

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code here is the exception's hash code, not an HTTP status, so callers cannot
            // match timeouts by a fixed number.
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
