/*
 * Requests a login token through ApiService2 and wraps the outcome in an ApiResponse: a Success
 * holding the decoded LoginResponse, or an Error carrying a message and status. On a 401 it
 * refreshes the token under refreshMutex, then retries the request once. Timeouts become 408,
 * other failures become 503, and coroutine cancellation is rethrown.
 */
package app.auth

import app.api.ApiService2
import app.data.ApiResponse
import app.data.BaseRepository2
import app.error.RequestTimeoutException
import app.network.isNetworkAvailable
import app.ui5.ErrorMessages
import app.session.SessionStore
import app.session.getAccessToken
import app.util.logError
import app.util.resolveString
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class LoginRepository(
    @JvmField val api: ApiService2
) : BaseRepository2() {

    suspend fun fetchToken(): ApiResponse<LoginResponse> {
        if (!isNetworkAvailable()) {
            // When offline, no request is sent and 503 is returned straight away.
            return ApiResponse.Error(resolveString(ErrorMessages.networkError()), 503)
        }
        return try {
            // This token is captured before the request so that, after a 401, it can be compared
            // with the stored token to detect a refresh done meanwhile.
            val sentToken = getAccessToken()
            val response = api.requestToken(TokenRequest())
            val status = response.status.value
            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResponse.Success(json.decodeFromString(LoginResponse.serializer(), text))
            }
            val body = json.decodeFromString(BaseResponse.serializer(), text)
            // The values in the errors map are JSON arrays whose elements are flattened into one
            // list, so {"a":["x","y"],"b":["z"]} gives x, y, z.
            val errors = body.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // The field errors take priority over body.message. ["x","y"] becomes "x\ny", and a
            // null message with no errors gives an empty string.
            val message = (if (errors.isEmpty()) listOfNotNull(body.message) else errors)
                .joinToString("\n")
            logError("Api Error : $message", Exception())
            // For errors other than 401, the body is also decoded as LoginResponse and attached
            // when possible. If that decoding fails, the Error carries no data.
            if (status != 401) {
                try {
                    val data = json.decodeFromString(LoginResponse.serializer(), text)
                    ApiResponse.Error(message, status, body.code, data)
                } catch (e: Exception) {
                    ApiResponse.Error(message, status, body.code)
                }
            } else {
                // Refresh the token unless another caller already replaced it, then retry once.
                try {
                    // The refresh call uses an ApiService2 taken from Koin's global context rather
                    // than the injected api.
                    val refreshApi = GlobalContext.get().get<ApiService2>()
                    val token = sentToken
                    // Holding the mutex means concurrent callers that all got a 401 perform at
                    // most one refresh per token value.
                    refreshMutex.withLock {
                        // The token is the one the first request was sent with. If it changed
                        // since, another caller already refreshed, so the refresh is
                        // skipped.
                        if (token == getAccessToken()) {
                            try {
                                val refreshResponse = refreshApi.requestToken(TokenRequest())
                                // A refresh response that is not a success is ignored. Nothing is
                                // saved, and the retry still runs.
                                if (refreshResponse.status.isSuccess()) {
                                    SessionStore.saveLoginData(
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                // A refresh failure is logged and swallowed, so control still
                                // reaches the retry below.
                                logError("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The retry runs exactly once, whatever happened during the refresh. A second
                    // 401 is returned as an Error without another refresh.
                    try {
                        val retryResponse = api.requestToken(TokenRequest())
                        val retryStatus = retryResponse.status.value
                        val retryText = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiResponse.Success(
                                json.decodeFromString(LoginResponse.serializer(), retryText)
                            )
                        }
                        val retryBody = json.decodeFromString(BaseResponse.serializer(), retryText)
                        val retryErrors = retryBody.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage =
                            (if (retryErrors.isEmpty()) listOfNotNull(retryBody.message) else retryErrors)
                                .joinToString("\n")
                        logError("Api Error : $retryMessage", Exception())
                        try {
                            val data = json.decodeFromString(LoginResponse.serializer(), retryText)
                            ApiResponse.Error(retryMessage, retryStatus, retryBody.code, data)
                        } catch (e: Exception) {
                            ApiResponse.Error(retryMessage, retryStatus, retryBody.code)
                        }
                    } catch (e: RequestTimeoutException) {
                        logError("Api Exception : $e", e)
                        ApiResponse.Error(resolveString(ErrorMessages.timeoutError()), 408)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that the coroutine's cancellation is not
                        // turned into a 503.
                        if (e is CancellationException) throw e
                        logError("Api Exception : $e", e)
                        ApiResponse.Error(resolveString(ErrorMessages.networkError()), 503)
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // If anything outside the inner handlers fails, such as the Koin lookup, the
                    // original 401 error is returned.
                    ApiResponse.Error(message, status, body.code)
                }
            }
        } catch (e: RequestTimeoutException) {
            logError("Api Exception : $e", e)
            ApiResponse.Error(resolveString(ErrorMessages.timeoutError()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logError("Api Exception : $e", e)
            ApiResponse.Error(resolveString(ErrorMessages.networkError()), 503)
        }
    }

}
