/*
 * Fetches a parking bill for a plate and vehicle type and wraps the outcome in an ApiResult. It
 * returns 503 without sending a request when the device is offline. A successful response is
 * decoded as a ParkingBillResponse. A non-401 failure is returned right away with its joined
 * server messages. A 401 refreshes the token under the shared refreshMutex and then retries the
 * query exactly once. Cancellation is always rethrown, an x0_2 maps to 408 with the timeout
 * string, and any other exception maps to 503.
 */
package app.auth

import api.ApiClient
import api.call.ApiResult
import common.logCrash
import connectivity.NetworkMonitor
import app.error2.x0_2
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.api.ApiService
import network.AuthService
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import resources.Res
import resources.request_timeout
import resources.service_unavailable
import session.SessionStore
import session.currentAccessToken
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType

class ParkingBillRepository(
    val apiService: ApiService
) : ApiClient() {

    suspend fun queryParkingBill(plate: String, type: VehicleType): ApiResult<ParkingBillResponse> {
        if (!NetworkMonitor.isConnected()) {
            return ApiResult.Error(getString(Res.string.service_unavailable), 503)
        }
        try {
            // The token is captured before the request so a 401 can later tell whether another
            // caller has already replaced it.
            val sentToken = currentAccessToken()
            val response = apiService.queryParkingBill(
                plate, VehicleType.serializer().descriptor.getElementName(type.ordinal)
            )
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString(ParkingBillResponse.serializer(), body))
            }
            // If a failing body does not decode as BaseResponse, the exception reaches the outer
            // handlers and becomes 503, or 408 for an x0_2.
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Each entry of "errors" holds an array of messages
            val errorMessages = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // For example, errors {"plate":["bad","missing"]} gives "bad\nmissing". With no error
            // entries it falls back to message, and with neither the message is an empty string.
            val message = (if (errorMessages.isEmpty()) listOfNotNull(baseResponse.message) else errorMessages)
                .joinToString("\n")
            logCrash("Api Error : $message", Exception())
            // Only a 401 goes on to refresh. Any other failure status is returned with its server
            // code, plus the decoded bill when the error body also parses as a
            // ParkingBillResponse.
            if (statusCode != 401) {
                return try {
                    val parsed = json.decodeFromString(ParkingBillResponse.serializer(), body)
                    ApiResult.Error(message, statusCode, baseResponse.code, parsed)
                } catch (e: Exception) {
                    ApiResult.Error(message, statusCode, baseResponse.code)
                }
            }
            try {
                // If this Koin lookup fails, the catch at the end of this block returns the
                // original 401 error instead of retrying.
                val authService = GlobalContext.get().get<AuthService>()
                // The token the first request was sent with. Read inside the lock, the value would
                // always equal currentAccessToken() and every waiting request would refresh again.
                val tokenBeforeLock = sentToken
                refreshMutex.withLock {
                    // Skip the refresh if another request already renewed the token while this one waited
                    if (tokenBeforeLock == currentAccessToken()) {
                        // A failed refresh is only logged. The retry below still runs with
                        // whatever token the session holds.
                        try {
                            val refreshResponse = authService.refreshToken(TokenRequest())
                            // A non-success refresh response leaves the stored session unchanged.
                            if (refreshResponse.status.isSuccess()) {
                                val loginData = json.decodeFromString(
                                    LoginResponse.serializer(), refreshResponse.bodyAsText()
                                ).data
                                SessionStore.saveLoginData(loginData)
                            }
                        } catch (e: Exception) {
                            logCrash("Refresh Token Failed: $e", e)
                        }
                    }
                }
                // Retry once after the token refresh
                try {
                    // This is the single retry. Its result is returned whatever it is, so a second
                    // 401 comes back as an error with no further refresh.
                    val retryResponse = apiService.queryParkingBill(
                        plate, VehicleType.serializer().descriptor.getElementName(type.ordinal)
                    )
                    val retryStatusCode = retryResponse.status.value
                    val retryBody = retryResponse.bodyAsText()
                    if (retryResponse.status.isSuccess()) {
                        return ApiResult.Success(json.decodeFromString(ParkingBillResponse.serializer(), retryBody))
                    }
                    val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                    val retryErrorMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    val retryMessage = (if (retryErrorMessages.isEmpty()) listOfNotNull(retryBaseResponse.message) else retryErrorMessages)
                        .joinToString("\n")
                    logCrash("Api Error : $retryMessage", Exception())
                    // As with the first attempt, the decoded bill is attached only when the error
                    // body parses as a ParkingBillResponse.
                    return try {
                        val parsed = json.decodeFromString(ParkingBillResponse.serializer(), retryBody)
                        ApiResult.Error(retryMessage, retryStatusCode, retryBaseResponse.code, parsed)
                    } catch (e: Exception) {
                        ApiResult.Error(retryMessage, retryStatusCode, retryBaseResponse.code)
                    }
                } catch (e: x0_2) {
                    logCrash("Api Exception : $e", e)
                    return ApiResult.Error(getString(Res.string.request_timeout), 408)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the calling coroutine stops instead of receiving
                    // a 503.
                    if (e is CancellationException) throw e
                    logCrash("Api Exception : $e", e)
                    return ApiResult.Error(getString(Res.string.service_unavailable), 503)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // This reports the original failure's message, status and code when the refresh
                // step itself throws.
                return ApiResult.Error(message, statusCode, baseResponse.code)
            }
        } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.request_timeout), 408)
        } catch (e: Exception) {
            // The same cancellation rule applies to everything thrown from the first request
            // onward.
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.service_unavailable), 503)
        }
    }
}
