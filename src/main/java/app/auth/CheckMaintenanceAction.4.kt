/*
 * Sends a news request through the repository and turns the HTTP reply into an ApiSuccess holding
 * a NewsResponse, or into an ApiError. Connectivity is checked first, and no request is sent while
 * offline. A failed reply's body is read as a BaseResponse to build the error text. On a 401, the
 * refresh step and the single repeat of the request run before any error is returned. Thrown
 * exceptions become fixed 408 or 503 errors, and coroutine cancellation is passed on.
 */
package app.auth

import app.error2.x0_2
import eb.isNetworkAvailable
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.resources.Res
import app.resources.request_timeout
import app.resources.service_unavailable
import app.ui5.logError
import app.api.ApiService2
import api.call.ApiClient
import api.call.ApiError
import api.call.ApiSuccess
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import app.location.SessionStore
import app.location.getAccessToken
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.NewsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

// Fetches news from the server. On a 401 answer the token is refreshed once under a shared
// lock and the request is sent again; other failures become an ApiError.
class CheckMaintenanceAction(val repository: ApiService2) : ApiClient() {

    /**
     * The return type is Any, so callers have to check whether the result is an ApiSuccess or an
     * ApiError.
     */
    suspend fun fetchNews(request: NewsRequest): Any {
        if (!isNetworkAvailable()) {
            return ApiError(getString(Res.string.service_unavailable), 503)
        }
        try {
            // The token is read before the request is sent. A refresh finished by another call
            // while this request is in flight then shows up as a mismatch at the check inside the
            // lock.
            val sentToken = getAccessToken()
            val response = repository.listNews(request)
            val status = response.status.value
            // The body is read once as text and reused by every decode below.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiSuccess(json.decodeFromString(NewsResponse.serializer(), body))
            }
            // A failed body that is not a valid BaseResponse throws here, and the outer catch
            // turns that into 503.
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Every message of the "errors" object, or the plain message when there are none
            val errors = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // For example, errors {"email":["a","b"],"name":["c"]} give "a\nb\nc". A null errors
            // object, or one whose arrays are all empty, falls back to the single message.
            val message = (if (errors.isEmpty()) listOf(baseResponse.message) else errors)
                .joinToString("\n")
            logError("Api Error : $message", Exception())
            if (status == 401) {
                try {
                    // If the lookup throws, the catch at the end of this 401 branch returns the
                    // first reply's error instead.
                    val apiService: ApiService2 = GlobalContext.get().get()
                    // The token the first request was sent with, so the comparison inside can
                    // tell whether another request already got a new token.
                    val token = sentToken
                    // withLock frees the mutex even when the block throws. Concurrent 401 handlers
                    // therefore refresh one at a time, and the later ones find the token already
                    // changed.
                    ApiClient.tokenMutex.withLock {
                        // Only refresh when no other request has refreshed the token meanwhile
                        if (token == getAccessToken()) {
                            try {
                                // A refresh that answers with a failure status saves nothing, so
                                // the retry below goes out with the old token.
                                val tokenResponse = apiService.refreshToken(TokenRequest())
                                if (tokenResponse.status.isSuccess()) {
                                    SessionStore.saveLoginData(
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            tokenResponse.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                logError("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // The request is repeated exactly once, whether or not the refresh
                        // succeeded, and it goes through repository rather than the looked-up
                        // apiService.
                        val retryResponse = repository.listNews(request)
                        val retryStatus = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(json.decodeFromString(NewsResponse.serializer(), retryBody))
                        }
                        val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors = retryBaseResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage =
                            (if (retryErrors.isEmpty()) listOf(retryBaseResponse.message) else retryErrors)
                                .joinToString("\n")
                        logError("Api Error : $retryMessage", Exception())
                        // The error also carries the body decoded as a NewsResponse when that
                        // works. Otherwise the three-field form is returned.
                        return try {
                            ApiError(
                                retryMessage,
                                retryStatus,
                                retryBaseResponse.code,
                                json.decodeFromString(NewsResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ApiError(retryMessage, retryStatus, retryBaseResponse.code)
                        }
                    } catch (e: x0_2) {
                        // Exceptions thrown by the retry map the same way as those of the first
                        // attempt: x0_2 gives 408, and anything else but cancellation gives 503.
                        logError("Api Exception : $e", e)
                        return ApiError(getString(Res.string.request_timeout), 408)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logError("Api Exception : $e", e)
                        return ApiError(getString(Res.string.service_unavailable), 503)
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // This keeps the first reply's message, status and code when the lookup or
                    // refresh step fails outside its own catch.
                    return ApiError(message, status, baseResponse.code)
                }
            }
            // Non-401 failures take the same optional NewsResponse decoding as the retry.
            return try {
                ApiError(
                    message,
                    status,
                    baseResponse.code,
                    json.decodeFromString(NewsResponse.serializer(), body)
                )
            } catch (e: Exception) {
                ApiError(message, status, baseResponse.code)
            }
        } catch (e: x0_2) {
            // x0_2 maps to the timeout text with 408; every other exception but cancellation maps
            // to 503.
            logError("Api Exception : $e", e)
            return ApiError(getString(Res.string.request_timeout), 408)
        } catch (e: Exception) {
            // Cancellation is rethrown so that the calling coroutine still stops and no 503 is
            // returned in its place.
            if (e is CancellationException) throw e
            logError("Api Exception : $e", e)
            return ApiError(getString(Res.string.service_unavailable), 503)
        }
    }
}
