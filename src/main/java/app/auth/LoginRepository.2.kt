/*
 * Exchanges a guid for login data and returns either ApiSuccess wrapping the decoded LoginResponse
 * or an ApiError carrying a message and HTTP status. For an error response, the body's error map
 * is flattened into one newline-joined message. A 401 triggers a token refresh under the mutex,
 * followed by one retry of the exchange. Exceptions become a 408 timeout error or a 503
 * service-unavailable error, and cancellation is rethrown so that coroutine cancellation still
 * propagates.
 */
package app.auth

import app.api.ApiService2
import base.ApiError
import api.call.ApiSuccess
import base.BaseRepository
import common.KLog
import common.resolveString
import app.error2.x0_2
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import network.isNetworkAvailable
import org.koin.mp.KoinPlatform
import resources.serviceUnavailableMessage
import resources.timeoutMessage
import session.SessionStore
import session.currentToken
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class LoginRepository(
    val api: ApiService2,
) : BaseRepository() {
    /**
     * if access token is expired, try get access (token) again by refresh token
     * then retry api
     */
    suspend fun exchangeToken(guid: String): Any {
        // When offline it returns the 503 error without sending any request.
        if (!isNetworkAvailable()) {
            return ApiError(resolveString(serviceUnavailableMessage()), 503)
        }
        try {
            // The token is read before the request, so the lock check later compares against the
            // token this request actually used.
            val sentToken = currentToken()
            val response = api.exchangeToken(ExchangeTokenRequest(guid))
            val status = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiSuccess(json.decodeFromString(LoginResponse.serializer(), body))
            }
            val error = json.decodeFromString(BaseResponse.serializer(), body)
            // Each error value must be a JSON array, and one that is not throws into the outer 503
            // handler. For example, errors {"guid":["missing","invalid"]} give "missing\ninvalid".
            // If errors is null or every array is empty, the message falls back to error.message.
            val message = (error.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()).ifEmpty { listOf(error.message) }.joinToString("\n")
            KLog.e("Api Error : $message", Exception())

            // A non-401 error is returned at once, with the body attached as a LoginResponse if it
            // decodes as one.
            if (status != 401) {
                try {
                    val loginResponse = json.decodeFromString(LoginResponse.serializer(), body)
                    return ApiError(message, status, error.code, loginResponse)
                } catch (e: Exception) {
                    return ApiError(message, status, error.code)
                }
            }

            try {
                // The lookup sits inside this try, so if it throws, the original 401 error is
                // returned.
                val authApi = KoinPlatform.getKoin().get<ApiService2>()
                // The token the first request was sent with, so the check inside can tell
                // whether another caller already refreshed it.
                val token = sentToken
                // Callers that hit 401 at the same time queue here, and those that arrive after
                // another caller's refresh skip straight to the retry.
                mutex.withLock {
                    // refresh only if no other caller changed the token while waiting for the lock
                    if (token == currentToken()) {
                        try {
                            // check access token was expired, then try get new access token(JWT)
                            val refreshResponse = authApi.refreshToken(TokenRequest())
                            // If the refresh fails, the session is left unchanged and the retry
                            // below is still sent with the old token.
                            if (refreshResponse.status.isSuccess()) {
                                val data = json.decodeFromString(
                                    LoginResponse.serializer(),
                                    refreshResponse.bodyAsText()
                                ).data
                                SessionStore.save(data)
                            }
                        } catch (e: Exception) {
                            // A refresh failure is logged and swallowed here so that the retry
                            // still runs.
                            KLog.e("Refresh Token Failed: $e", e)
                        }
                    }
                }

                try {
                    // There is only one retry, so a second 401 is returned as an ApiError and does
                    // not start another refresh.
                    val retryResponse = api.exchangeToken(ExchangeTokenRequest(guid))
                    val retryStatus = retryResponse.status.value
                    val retryBody = retryResponse.bodyAsText()
                    if (retryResponse.status.isSuccess()) {
                        return ApiSuccess(json.decodeFromString(LoginResponse.serializer(), retryBody))
                    }
                    val retryError = json.decodeFromString(BaseResponse.serializer(), retryBody)
                    val retryMessage = (retryError.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()).ifEmpty { listOf(retryError.message) }.joinToString("\n")
                    KLog.e("Api Error : $retryMessage", Exception())
                    // Every failed retry status, 401 included, goes through the same optional
                    // LoginResponse decoding.
                    try {
                        val loginResponse = json.decodeFromString(LoginResponse.serializer(), retryBody)
                        return ApiError(retryMessage, retryStatus, retryError.code, loginResponse)
                    } catch (e: Exception) {
                        return ApiError(retryMessage, retryStatus, retryError.code)
                    }
                } catch (e: x0_2) {
                    KLog.e("Api Exception : $e", e)
                    // An x0_2 thrown during the retry maps to the timeout message with status 408.
                    return ApiError(resolveString(timeoutMessage()), 408)
                } catch (e: Exception) {
                    // Cancellation is rethrown and never turned into a 503.
                    if (e is CancellationException) throw e
                    KLog.e("Api Exception : $e", e)
                    return ApiError(resolveString(serviceUnavailableMessage()), 503)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Falls back to the first response's message, status and code.
                return ApiError(message, status, error.code)
            }
        } catch (e: x0_2) {
            KLog.e("Api Exception : $e", e)
            // An x0_2 from the first request maps to 408.
            return ApiError(resolveString(timeoutMessage()), 408)
        } catch (e: Exception) {
            // Anything else, such as a decoding failure of the first body, maps to 503, except
            // cancellation, which is rethrown.
            if (e is CancellationException) throw e
            KLog.e("Api Exception : $e", e)
            return ApiError(resolveString(serviceUnavailableMessage()), 503)
        }
    }
}
