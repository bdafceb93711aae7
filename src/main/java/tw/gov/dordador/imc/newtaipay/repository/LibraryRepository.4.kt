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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Library API calls, using the shared JSON decoder and token-refresh lock from ApiResponseHandler.
 */
class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Removes a library bookmark and maps network, timeout and API errors to an ApiResult.
    // On a 401 the token is refreshed once and the request is retried.
    suspend fun deleteBookmark(id: String): ApiResult<BaseResponse> {
        // When offline, no request is sent and the result is a 503 with the no-internet text.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }
        return try {
            val response = apiService.deleteLibraryBookmark(id)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                // Flattens per-field error arrays into one list. For example, {"id":["a","b"]}
                // becomes "a\nb". With no errors, the top-level message is used. A non-JSON error
                // body throws here and ends up as the 503 no-internet result.
                val errors = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val message = errors.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                // Every non-success is reported, including a 401 that the retry later recovers
                // from.
                CrashReport.sendException("Api Error : $message", Exception())
                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Read before taking the lock, so a refresh done by another caller while
                        // this one waits is detected.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only refresh when no other caller has already replaced the token
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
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
                        // The retry runs even when the refresh failed or was skipped, using
                        // whatever token is stored now. It runs once: a second 401 is returned as
                        // an error without another refresh.
                        try {
                            val retryResponse = apiService.deleteLibraryBookmark(id)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrors.ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // The retry error carries the parsed body but no API error
                                    // code.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code is the exception's hash, not an HTTP status, so callers
                            // cannot match on its value.
                            val code = e.hashCode()
                            ApiResult.Error(getString(Res.string.alert_api_timeout), code)
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Reached only if setup before the retry throws, such as the Koin lookup.
                        // The first response's error is returned.
                        ApiResult.Error(message, statusCode, errorResponse.code)
                    }
                } else {
                    try {
                        // Decodes the body a second time to attach it. If that fails, the error is
                        // returned without it.
                        ApiResult.Error(
                            message,
                            statusCode,
                            errorResponse.code,
                            json.decodeFromString<BaseResponse>(body)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(message, statusCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val code = e.hashCode()
            ApiResult.Error(getString(Res.string.alert_api_timeout), code)
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
