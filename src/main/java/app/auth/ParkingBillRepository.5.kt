/*
 * Requests a fine bill by bill number and turns the HTTP outcome into an ApiResult: either a
 * decoded FineBillResponse on success, or an ErrorResult carrying a joined error message, the
 * status and the server code. On a 401 it refreshes the token while holding the shared
 * ScopeHolder.tokenMutex, then repeats the request once and maps that response the same way. Being
 * offline yields 503, x0_2 yields 408, and other exceptions yield 503, while cancellation is
 * rethrown so it still reaches the caller.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.api.ApiService
import app.api.ApiService2
import app.bridge.logCrash
import app.location.AppPrefs
import app.location.AppServices
import app.network.NetworkStatus
import app.ui5.ErrorMessages
import app.ui5.StringResolver
import app.error2.x0_2
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

// Sends the fine-bill request and handles the response, error mapping and,
// on 401, a token refresh followed by one retry.
class ParkingBillRepository(val apiService: ApiService) : ScopeHolder() {

    suspend fun sendApiRequest(billNo: String): ApiResult {
        // The connectivity check runs before any request is made, so an offline device never
        // reaches the server.
        if (!NetworkStatus.isConnected()) {
            return ErrorResult(StringResolver.resolve(ErrorMessages.serviceUnavailable()), 503)
        }
        try {
            val sentToken = AppPrefs.getToken()
            val httpResponse = this.apiService.payFine(billNo)
            val statusCode = httpResponse.status.value
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                // scope serves as the JSON decoder here and in every decode below.
                val parser = scope
                val response = parser.decodeFromString(FineBillResponse.serializer(), body)
                return ApiSuccess(response)
            }
            val bodyMessage = body
            val response = scope.decodeFromString(BaseResponse.serializer(), bodyMessage)
            // Flattens each entry's JSON array into one list of strings: errors {a:[x,y], b:[z]}
            // gives x, y, z, joined as three lines. A null errors map gives an empty list, so the
            // top-level message is used instead. A value that is not an array of primitives
            // throws, which reaches the outer catch and yields 503.
            val collection: Collection<String> = response.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val message = (if (collection.isEmpty()) listOf(response.message) else collection)
                .joinToString("\n")
            // The first error is logged even when a 401 will go on to a successful retry.
            logCrash("Api Error : $message", Exception())
            if (statusCode == 401) {
                try {
                    // If resolving ApiService2 from Koin throws, the outer catch returns the first
                    // response's message, status and code.
                    val api2 = GlobalContext.get().get<ApiService2>()
                    // The token the first request was sent with, so the check inside can tell
                    // whether another caller refreshed it since.
                    val current = sentToken
                    // Concurrent 401 handlers run the check and the refresh one at a time, so
                    // later ones compare against whatever an earlier one stored.
                    ScopeHolder.tokenMutex.withLock {
                        // Skip the refresh when another caller already replaced the token.
                        if (current == AppPrefs.getToken()) {
                            try {
                                val request = TokenRequest()
                                val tokenResponse = api2.requestToken(request)
                                // A non-success token response is dropped without logging, and the
                                // retry below still runs.
                                if (tokenResponse.status.isSuccess()) {
                                    AppServices.saveLoginData(
                                        scope.decodeFromString(
                                            LoginResponse.serializer(),
                                            tokenResponse.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                // Refresh failures are swallowed here so that the single retry
                                // still happens.
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // The retry happens exactly once, whether the refresh ran, was skipped or
                        // failed; a second 401 comes back as an ErrorResult and is not retried.
                        val retryResponse = this.apiService.payFine(billNo)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(scope.decodeFromString(FineBillResponse.serializer(), retryBody))
                        }
                        val retryError = scope.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors: Collection<String> = retryError.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = (if (retryErrors.isEmpty()) listOf(retryError.message) else retryErrors)
                            .joinToString("\n")
                        logCrash("Api Error : $retryMessage", Exception())
                        // An error body may still decode as FineBillResponse, in which case it is
                        // attached; otherwise the result carries only the message, status and
                        // code.
                        return try {
                            val fineBill = scope.decodeFromString(FineBillResponse.serializer(), retryBody)
                            ErrorResult(retryMessage, retryStatusCode, retryError.code, fineBill)
                        } catch (e: Exception) {
                            ErrorResult(retryMessage, retryStatusCode, retryError.code)
                        }
                    } catch (e: x0_2) {
                        logCrash("Api Exception : $e", e)
                        return ErrorResult(StringResolver.resolve(ErrorMessages.requestTimeout()), 408)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        return ErrorResult(StringResolver.resolve(ErrorMessages.serviceUnavailable()), 503)
                    }
                } catch (e: Exception) {
                    // Returns the first response's error, not a retry error, since the retry's own
                    // failures are caught inside.
                    if (e is CancellationException) throw e
                    return ErrorResult(message, statusCode, response.code)
                }
            }
            return try {
                val fineBill = scope.decodeFromString(FineBillResponse.serializer(), body)
                ErrorResult(message, statusCode, response.code, fineBill)
            } catch (e: Exception) {
                ErrorResult(message, statusCode, response.code)
            }
        } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            return ErrorResult(StringResolver.resolve(ErrorMessages.requestTimeout()), 408)
        } catch (e: Exception) {
            // Rethrown so that cancelling the caller's coroutine is not turned into a 503 result.
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            return ErrorResult(StringResolver.resolve(ErrorMessages.serviceUnavailable()), 503)
        }
    }
}
