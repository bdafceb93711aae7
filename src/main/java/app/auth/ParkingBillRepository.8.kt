/*
 * Sends a bill payment request and turns every outcome into an ApiResponse instead of throwing,
 * except coroutine cancellation. A failed response gets its error messages from the decoded
 * BaseResponse. A 401 triggers at most one token refresh under ApiClient.refreshMutex, then
 * exactly one retry. No network yields 503 before any request is sent.
 */
package app.auth

import app.api.ApiService
import app.api.AuthService
import app.callback.model.ApiClient
import app.callback.model.ApiResponse
import app.error2.ApiException
import app.flow3.Logger
import app.resources.AccountAndAlertStrings
import app.resources.getString
import app.session.LoginSession
import app.session.currentAccessToken
import app.bridge.CommonUtils
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

// Sends the bill payment, handles API and token failures, and returns the result.
class ParkingBillRepository(
    private val apiService: ApiService
) : ApiClient() {

    suspend fun payBill(request: PayBillRequest): ApiResponse<SendOrderResponse> {
        if (!CommonUtils.isNetworkAvailable()) {
            // Returns without touching the API or the session.
            return ApiResponse.Error(getString(AccountAndAlertStrings.serviceError), HttpURLConnection.HTTP_UNAVAILABLE)
        }
        return try {
            // Read before the request, so a refresh by another caller during this request changes
            // currentAccessToken() and the comparison at 59 skips a second refresh.
            val sentToken = currentAccessToken()
            val response = apiService.payBill(request)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // If the success body fails to decode, the exception reaches the outer catches,
                // giving 408 for ApiException and 503 for anything else.
                return ApiResponse.Success(json.decodeFromString(SendOrderResponse.serializer(), body))
            }
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Field errors are flattened in map order, e.g. errors
            // {"plate":["bad","missing"],"amount":["x"]} gives "bad\nmissing\nx". When errors is
            // null or every array is empty, baseResponse.message is used instead.
            val messages = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val message = messages.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
            // A new Exception is passed only so the log carries a stack trace of this call site.
            Logger.log("Api Error : $message", Exception())
            // Any exception from the 401 handling or the payload decode lands in the catch at 104.
            // That catch keeps the message, status and code but drops the payload.
            try {
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    val authService = GlobalContext.get().get<AuthService>()
                    // The token the first request was sent with, so that a changed token shows
                    // another caller already refreshed it.
                    val accessToken = sentToken
                    // The lock serialises refreshes with every other caller of
                    // ApiClient.refreshMutex. The retry runs after the lock is released.
                    ApiClient.refreshMutex.withLock {
                        // Skip the refresh when another caller already replaced the token while this one waited
                        if (accessToken == currentAccessToken()) {
                            try {
                                // A non-success refresh leaves the session untouched, and any
                                // thrown exception is logged and swallowed. Either way the retry
                                // below still runs, using whatever token the session holds.
                                val tokenResponse = authService.refreshToken(TokenRequest())
                                if (tokenResponse.status.isSuccess()) {
                                    LoginSession.saveLoginData(
                                        json.decodeFromString(LoginResponse.serializer(), tokenResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                Logger.log("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // Only one retry is made. A second 401 is reported as an error and does
                        // not refresh again.
                        val retryResponse = apiService.payBill(request)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiResponse.Success(json.decodeFromString(SendOrderResponse.serializer(), retryBody))
                        }
                        val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = retryMessages.ifEmpty { listOf(retryBaseResponse.message) }.joinToString("\n")
                        Logger.log("Api Error : $retryMessage", Exception())
                        try {
                            // Attaches the decoded error body as a payload when it parses as
                            // SendOrderResponse, and falls back to an error without a payload when
                            // it does not.
                            val payload = json.decodeFromString(SendOrderResponse.serializer(), retryBody)
                            ApiResponse.Error(retryMessage, retryStatusCode, retryBaseResponse.code, payload)
                        } catch (e: Exception) {
                            ApiResponse.Error(retryMessage, retryStatusCode, retryBaseResponse.code)
                        }
                    } catch (e: ApiException) {
                        Logger.log("Api Exception : $e", e)
                        ApiResponse.Error(getString(AccountAndAlertStrings.timeoutError), HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                    } catch (e: Exception) {
                        // Cancellation is rethrown here, then again at 105 and 114, so it escapes
                        // payBill rather than becoming an error result.
                        if (e is CancellationException) throw e
                        Logger.log("Api Exception : $e", e)
                        ApiResponse.Error(getString(AccountAndAlertStrings.serviceError), HttpURLConnection.HTTP_UNAVAILABLE)
                    }
                } else {
                    // For non-401 failures the error body is also decoded as SendOrderResponse. If
                    // that fails, the catch at 104 returns the same error without a payload.
                    val payload = json.decodeFromString(SendOrderResponse.serializer(), body)
                    ApiResponse.Error(message, statusCode, baseResponse.code, payload)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResponse.Error(message, statusCode, baseResponse.code)
            }
        } catch (e: ApiException) {
            // ApiException maps to a 408 timeout result; every other exception but cancellation
            // maps to 503.
            Logger.log("Api Exception : $e", e)
            ApiResponse.Error(getString(AccountAndAlertStrings.timeoutError), HttpURLConnection.HTTP_CLIENT_TIMEOUT)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.log("Api Exception : $e", e)
            ApiResponse.Error(getString(AccountAndAlertStrings.serviceError), HttpURLConnection.HTTP_UNAVAILABLE)
        }
    }
}
