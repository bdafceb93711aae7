/*
 * Fetches the device-model list from one GET endpoint and turns the outcome into an ApiResult:
 * ApiSuccess holding a decoded DeviceResponse, or ErrorResult with a message and a status code.
 * loadWithTokenRefresh checks connectivity, sends the request, and on a non-success status decodes
 * a BaseResponse to build the error text. On 401 it refreshes the token under tokenMutex, but only
 * if the stored token is still the one the request was sent with, and then retries the request
 * exactly once. HttpRequestTimeoutException maps to RequestTimeout and other exceptions map to
 * ServiceUnavailable, while coroutine cancellation is rethrown.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.api.ApiService2
import app.location.AppPrefs
import app.location.AppServices
import app.log.logError
import app.network.NetworkUtils
import app.resources.Res
import app.resources.error_request_timeout
import app.resources.error_service_unavailable
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.DeviceResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * The apiService passed in sends both the first request and the retry; the token refresh goes
 * through the ApiService2 resolved from Koin instead.
 */
class CheckMaintenanceAction(
    private val apiService: ApiService2
) : ScopeHolder() {
    override suspend fun loadWithTokenRefresh(): ApiResult {
        // Returns before any request is built, so an offline device gets ServiceUnavailable
        // without a network attempt.
        if (!NetworkUtils.isNetworkAvailable()) {
            return ErrorResult(
                message = getString(Res.string.error_service_unavailable),
                statusCode = HttpStatusCode.ServiceUnavailable.value
            )
        }
        //第一次嘗試呼叫
        try {
            // 1. 組裝 Request
            val request = apiService.client.prepareRequest {
                url("ntpc/apple-device-models")
                method = HttpMethod.Get
            }
            // Read before execute so that a refresh finishing while this request is in flight
            // makes the later comparison differ.
            val sentToken = AppPrefs.getToken()
            // 2. 執行 Request 並直接取得 HttpResponse
            val httpResponse = request.execute()
            // The status code is kept before the body is read, because every error branch below
            // reports it.
            val errorStatusCode = httpResponse.status.value
            // 3. 實作 Factory 邏輯 (在此進行 Json Decode)
            val response = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val resp = json.decodeFromString<DeviceResponse>(response)
                return ApiSuccess(resp)
            }
            // This decode sits outside the inner try, so a body that is not a BaseResponse is
            // caught at the outermost handler and reported as ServiceUnavailable, not with the
            // server's status.
            val errResp = json.decodeFromString<BaseResponse>(response)
            // Field errors are arrays of messages; fall back to the top-level message
            val errorMessages = errResp.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Example: errors {"email":["a","b"],"name":["c"]} gives "a\nb\nc"; null or empty
            // errors give the top-level message alone. An errors value that is not an array makes
            // jsonArray throw, which also ends in ServiceUnavailable.
            val error = (if (errorMessages.isEmpty()) listOf(errResp.message) else errorMessages)
                .joinToString(separator = "\n")
            // A new Exception is passed only so the log carries a stack trace; nothing is thrown.
            logError("Api Error : $error", Exception())
            try {
                when (errorStatusCode) {
                    HttpStatusCode.Unauthorized.value -> { //401
                        val tokenService = GlobalContext.get().get<ApiService2>()
                        // The token the first request was sent with. If another caller refreshed
                        // it since, the values differ and this caller skips its own
                        // refresh, so concurrent 401s cause one refresh.
                        val oldToken = sentToken
                        tokenMutex.withLock {
                            //    檢查token , 判斷是否需要request token
                            val isRequestToken = oldToken == AppPrefs.getToken()
                            if (isRequestToken) {
                                try {
                                    // 1.1 request token
                                    val requestTokenResult = tokenService.requestToken(TokenRequest())
                                    // A non-success refresh response is ignored, and any exception
                                    // is logged and swallowed, so the retry still runs with the
                                    // unchanged token.
                                    if (requestTokenResult.status.isSuccess()) {
                                        val result = json.decodeFromString<LoginResponse>(
                                            requestTokenResult.bodyAsText()
                                        )
                                        AppServices.saveLoginData(result.data)
                                    }
                                } catch (e: Exception) {
                                    logError("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry runs only once: a second 401 gets no further refresh and is
                        // returned as an ErrorResult with status 401.
                        try {
                            // 2. 執行 Request 並直接取得 HttpResponse
                            val retryResponse = apiService.client.prepareRequest {
                                url("ntpc/apple-device-models")
                                method = HttpMethod.Get
                            }.execute()
                            val retryStatusCode = retryResponse.status.value
                            // 3. 實作 Factory 邏輯 (在此進行 Json Decode)
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val resp = json.decodeFromString<DeviceResponse>(retryBody)
                                return ApiSuccess(resp)
                            }
                            // If the retry's error body is not a BaseResponse, the exception
                            // reaches the catch below and yields ServiceUnavailable.
                            val retryErrResp = json.decodeFromString<BaseResponse>(retryBody)
                            val retryErrorMessages = retryErrResp.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryError = (if (retryErrorMessages.isEmpty()) listOf(retryErrResp.message) else retryErrorMessages)
                                .joinToString(separator = "\n")
                            logError("Api Error : $retryError", Exception())
                            // errorData is filled only when the error body also decodes as a
                            // DeviceResponse; otherwise the fallback drops that field and keeps
                            // the rest.
                            return try {
                                ErrorResult(
                                    message = retryError,
                                    statusCode = retryStatusCode,
                                    apiCode = retryErrResp.code,
                                    errorData = json.decodeFromString<DeviceResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ErrorResult(
                                    message = retryError,
                                    statusCode = retryStatusCode,
                                    apiCode = retryErrResp.code
                                )
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            logError("Api Exception : $e", e)
                            return ErrorResult(
                                message = getString(Res.string.error_request_timeout),
                                statusCode = HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: Exception) {
                            // Cancellation must propagate so the calling coroutine stops instead
                            // of receiving an ErrorResult.
                            if (e is CancellationException) throw e
                            logError("Api Exception : $e", e)
                            return ErrorResult(
                                message = getString(Res.string.error_service_unavailable),
                                statusCode = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    }

                    else -> {
                        // If the error body cannot be decoded as a DeviceResponse, the throw lands
                        // in the catch below, which returns the same result without errorData.
                        return ErrorResult(
                            message = error,
                            statusCode = errorStatusCode,
                            apiCode = errResp.code,
                            errorData = json.decodeFromString<DeviceResponse>(response)
                        )
                    }
                }
            } catch (e: Exception) {
                // Apart from the errorData decode, this catch also covers failures outside the
                // nested handlers, such as resolving ApiService2 from GlobalContext.
                if (e is CancellationException) throw e
                return ErrorResult(
                    message = error,
                    statusCode = errorStatusCode,
                    apiCode = errResp.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            // Covers a timeout on the first request only; a timeout on the retry is handled by the
            // inner catch.
            logError("Api Exception : $e", e)
            return ErrorResult(
                message = getString(Res.string.error_request_timeout),
                statusCode = HttpStatusCode.RequestTimeout.value
            )
        } catch (e: Exception) {
            // Rethrown for the same reason as the inner handler; every other exception from the
            // first attempt, decoding failures included, becomes ServiceUnavailable.
            if (e is CancellationException) throw e
            logError("Api Exception : $e", e)
            return ErrorResult(
                message = getString(Res.string.error_service_unavailable),
                statusCode = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
