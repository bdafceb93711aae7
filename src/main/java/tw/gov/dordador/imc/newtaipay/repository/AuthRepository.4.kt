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
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Authentication Repository
 * Handles authentication-related API calls
 *
 */
class AuthRepository(private val apiService: MemberApiService) : ApiResponseHandler(){

    /**
     * Refresh authentication token
     *
     * @return ApiResult with the LoginResponse
     */
    suspend fun refreshToken(): ApiResult<LoginResponse?> {
        // Skips the request entirely when offline and reports it as 503, the same code used for
        // other request failures.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.refreshToken(TokenRequest())
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<LoginResponse>(body))
            }
            val errorResponse = json.decodeFromString<BaseResponse>(body)
            // Each errors entry holds a JSON array of strings, and all of them are flattened in
            // map order. For example {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A missing or empty
            // map falls back to the top-level message.
            val errors = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
            } ?: emptyList()
            val message = (if (errors.isEmpty()) listOf(errorResponse.message) else errors).joinToString("\n")
            // Every non-success status is reported, including a 401 that the retry may still
            // recover.
            CrashReport.sendException("Api Error : $message", Exception())
            if (statusCode == 401) {
                try {
                    // The refresh goes through the Koin-resolved service rather than the injected
                    // apiService, and only a successful response replaces the stored token data.
                    val service = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock so that, once inside, a change made
                    // by another caller while this one waited shows up as a mismatch and the
                    // refresh is skipped.
                    val oldToken = PreferenceManager.getToken()
                    ApiResponseHandler.refreshMutex.withLock {
                        // Only refresh when no other caller has replaced the token meanwhile
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = service.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request with the refreshed token
                    return try {
                        // The retry always runs, whether the refresh inside the lock succeeded,
                        // failed or was skipped.
                        val retryResponse = apiService.refreshToken(TokenRequest())
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<LoginResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = (if (retryErrors.isEmpty()) listOf(retryErrorResponse.message) else retryErrors).joinToString("\n")
                            CrashReport.sendException("Api Error : $retryMessage", Exception())
                            try {
                                // As on the first attempt, data is attached only when the error
                                // body also decodes as LoginResponse.
                                ApiResult.Error(retryMessage, retryStatusCode, data = json.decodeFromString<LoginResponse>(retryBody))
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode)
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
                            code = HttpStatusCode.ServiceUnavailable.value
                        )
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    // The error body is also decoded as LoginResponse so that callers get its
                    // data. If that decode fails, control falls through to the plain error below.
                    return ApiResult.Error(message, statusCode, errorResponse.code, json.decodeFromString<LoginResponse>(body))
                } catch (e: Exception) {
                }
            }
            // Reached when the first response is not a success and no earlier branch returned,
            // including when the 401 branch throws outside its own handlers.
            ApiResult.Error(message, statusCode, errorResponse.code)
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
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
