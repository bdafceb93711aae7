/*
 * Sends a fine-bill request through the API service and turns every outcome into a single return
 * value: a BookApiResponse on success, otherwise an ApiResponse carrying a message and status.
 * Failed replies are parsed as BaseResponse to build the message. A 401 reply refreshes the login
 * token under the shared mutex, then repeats the request once. Cancellation is rethrown, and other
 * exceptions become 408 or 503 responses.
 */
package app.auth

import app.error2.ConnectException
import eb.NetworkMonitor
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.resources.ErrorStrings
import app.ui5.Logger
import app.api.ApiService
import app.api.AuthApiService
import api.call.ApiClient
import api.call.ApiResponse
import api.call.BookApiResponse
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import app.location.AppPrefs
import app.location.AppServices
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

// The suspending bill request: it calls the API, parses the error payload, and
// retries after refreshing the login token when the server reports 401.
class ParkingBillRepository(
    val apiKnockoutService: ApiService,
) : ApiClient() {

    /**
     * The return type is Any, so callers must check the type: a BookApiResponse means success, and
     * an ApiResponse means an error, with the status code deciding which kind.
     */
    suspend fun requestBill(request: String): Any {
        if (!NetworkMonitor.isConnected()) {
            // No request is sent while offline, and the caller gets the same 503 shape that a
            // network exception produces.
            return ApiResponse(getString(ErrorStrings.networkError()), 503)
        }
        return try {
            // Read before the call, so the token compared under the lock is the one this request
            // actually used.
            val sentToken = AppPrefs.accessToken
            val response = apiKnockoutService.payFinePaid(request)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // If a successful body fails to decode, the exception reaches the generic catch at
                // the bottom and the caller gets 503, not the server's data.
                val result = json.decodeFromString(
                    FineBillResponse.serializer(),
                    body
                )
                return BookApiResponse(result)
            }

            val error = json.decodeFromString(
                BaseResponse.serializer(),
                body
            )
            // Each value in errors must be a JSON array of primitives, and all of them are
            // flattened in key order. For example, {"a":["x","y"],"b":["z"]} gives x, y, z. A null
            // errors map gives an empty list.
            val errorMsg = error.errors?.flatMap {
                it.value.jsonArray.map { message ->
                    message.jsonPrimitive.content
                }
            } ?: listOf()
            // Falls back to the top-level message only when no field errors exist, so the earlier
            // example joins to "x\ny\nz".
            val result =
                errorMsg.ifEmpty { listOf(error.message) }
                    .joinToString("\n")
            // The new Exception only supplies a stack trace for the log and is never thrown.
            Logger.error("Api Error : $result", Exception())
            try {
                // Only 401 triggers a refresh. The retry happens exactly once, even when the
                // refresh failed or was skipped, and a second 401 is returned as is.
                if (statusCode == 401) {
                    val authService = KoinPlatform.getKoin().get<AuthApiService>()
                    // The token the first request was sent with, so a caller can see that
                    // another request already replaced it and skip a second
                    // refresh.
                    val token = sentToken
                    mutex.withLock {
                        // Another request may already have refreshed the token while this one waited.
                        if (token == AppPrefs.accessToken) {
                            try {
                                // A refresh reply that is not a success leaves loginData
                                // unchanged. An exception is logged and swallowed, so the retry
                                // still runs.
                                val refreshResponse = authService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    AppServices.loginData = json.decodeFromString(
                                        LoginResponse.serializer(),
                                        refreshResponse.bodyAsText()
                                    ).data
                                }
                            } catch (e: Exception) {
                                Logger.error("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The retry runs outside the lock, so concurrent callers do not wait on each
                    // other's requests.
                    return try {
                        val retryResponse = apiKnockoutService.payFinePaid(request)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            val retryResult = json.decodeFromString(
                                FineBillResponse.serializer(),
                                retryBody
                            )
                            return BookApiResponse(retryResult)
                        }
                        val retryError = json.decodeFromString(
                            BaseResponse.serializer(),
                            retryBody
                        )
                        val retryErrorMsg = retryError.errors?.flatMap {
                            it.value.jsonArray.map { message ->
                                message.jsonPrimitive.content
                            }
                        } ?: listOf()
                        val retryMessage =
                            retryErrorMsg.ifEmpty { listOf(retryError.message) }
                                .joinToString("\n")
                        Logger.error("Api Error : $retryMessage", Exception())
                        try {
                            // The error body is also decoded as FineBillResponse and attached when
                            // possible. If that decode throws, the catch returns the same response
                            // without it.
                            ApiResponse(
                                retryMessage,
                                retryStatusCode,
                                retryError.code,
                                json.decodeFromString(FineBillResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ApiResponse(retryMessage, retryStatusCode, retryError.code)
                        }
                    } catch (e: ConnectException) {
                        Logger.error("Api Exception : $e", e)
                        ApiResponse(getString(ErrorStrings.timeoutError()), 408)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        Logger.error("Api Exception : $e", e)
                        ApiResponse(getString(ErrorStrings.networkError()), 503)
                    }
                }
                // Reached for every non-401 error, built the same way as the retry's error
                // response.
                ApiResponse(
                    result,
                    statusCode,
                    error.code,
                    json.decodeFromString(FineBillResponse.serializer(), body)
                )
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working. Any other failure here,
                // including the Koin lookup, still returns the first error's message and code.
                if (e is CancellationException) throw e
                ApiResponse(result, statusCode, error.code)
            }

        } catch (e: ConnectException) {
            Logger.error("Api Exception : $e", e)
            // Connection failures are reported as a timeout with status 408, separate from the
            // generic 503 below.
            ApiResponse(getString(ErrorStrings.timeoutError()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error("Api Exception : $e", e)
            ApiResponse(getString(ErrorStrings.networkError()), 503)
        }
    }

}
