package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class ChannelRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    suspend fun getVenueList(body: VenueListRequest): ApiResult<VenueListResponse> {
        // Returns 503 without sending any request when offline.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.getVenueList(body)
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<VenueListResponse>(responseBody))
            }
            // A body that is not BaseResponse JSON throws here and ends in the outer 503 result.
            val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
            // Each errors entry holds a JSON array of strings, flattened in entry order, e.g.
            // {"name":["a","b"],"id":["c"]} gives a, b, c.
            val errorMessages = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // With no entries the top-level message is used, so a, b, c become "a\nb\nc".
            val message = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            // Every non-success is reported, including a 401 that a later retry may recover.
            CrashReport.sendException("Api Error : $message", Exception())
            if (statusCode == 401) {
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // Read before taking the lock so a token replaced by another caller while
                    // waiting is detected.
                    val oldToken = PreferenceManager.getToken()
                    // The mutex is shared through the handler's companion, so concurrent 401s
                    // refresh one at a time. Comparing against the token read before the lock
                    // means only the first waiter refreshes and later ones reuse its new token.
                    refreshMutex.withLock {
                        // Only refresh when no other call has replaced the token meanwhile
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                // A non-success refresh leaves the stored token as is.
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
                    // Retry the request once with the refreshed token
                    return try {
                        // The retry runs even when the refresh failed, was skipped or returned
                        // non-success, and it is never retried again.
                        val retryResponse = apiService.getVenueList(body)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<VenueListResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryErrorMessages = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMessages
                                .ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")
                            CrashReport.sendException("Api Error : $retryMessage", Exception())
                            try {
                                // An error body may still decode as VenueListResponse; if not, the
                                // error carries no data.
                                ApiResult.Error(
                                    retryMessage,
                                    retryStatusCode,
                                    data = json.decodeFromString<VenueListResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The code here is the exception's hash code, not an HTTP status.
                        ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            getString(Res.string.alert_api_no_internet),
                            HttpStatusCode.ServiceUnavailable.value
                        )
                    }
                } catch (e: Exception) {
                    // Falls back to the error without data below
                }
            } else {
                try {
                    return ApiResult.Error(
                        message,
                        statusCode,
                        errorResponse.code,
                        json.decodeFromString<VenueListResponse>(responseBody)
                    )
                } catch (e: Exception) {
                    // Falls back to the error without data below
                }
            }
            // Reached when the non-401 body cannot be decoded as data, or when the 401 path throws
            // before its retry, such as on the Koin lookup or the token read.
            ApiResult.Error(message, statusCode, errorResponse.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

    }
}
