/*
 * Sends a rent payment form to the server and turns the reply into either an ApiSuccess carrying a
 * decoded RentBillResponse or an ApiResponse carrying a message, a status and an optional bill.
 * Any reply other than 2xx has its error list flattened into one message and logged. A 401 reply
 * triggers a token refresh under the mutex, followed by exactly one retry of the same form. Thrown
 * errors become 408 or 503 results, while coroutine cancellation is rethrown.
 */
package app.auth

import app.api.ApiService
import app.api.ApiService2
import app.location.AppPrefs
import app.location.AppServices
import app.network.NetworkStatus
import app.remote.ApiClient
import app.remote.ApiResponse
import api.call.ApiSuccess
import app.resources.ErrorStrings
import app.util.logCrash
import app.error2.x0_2
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginData
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

// Sends the rent bill request and turns the outcome into an API result; when the server
// answers 401 it refreshes the login token and repeats the request once.
class ParkingBillRepository(
    val apiService: ApiService
) : ApiClient() {
    /**
     * Returns Any, so callers must check the result type. A 2xx reply gives ApiSuccess; every
     * other outcome, including offline and thrown errors, gives ApiResponse.
     */
    suspend fun sendApiRequest(form0001Json: String): Any {
        // The connectivity check runs before any token is read or request is sent, so the offline
        // case yields 503 with the network error string and makes no call.
        if (!NetworkStatus.isConnected()) {
            return ApiResponse(
                message = getString(ErrorStrings.networkError()),
                status = 503,
            )
        }

        return try {

            // The token is read before the request is awaited, so it reflects what this call sent
            // even if another request refreshes the token meanwhile.
            val sentToken = AppPrefs.currentToken()
            val response: HttpResponse = apiService.payRenting(
                form0001Json = form0001Json,
            )

            val statusCode = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiSuccess(api.decodeFromString(RentBillResponse.serializer(), bodyText))
            }

            val baseResponse = api.decodeFromString(BaseResponse.serializer(), bodyText)
            // Every error array is flattened in entry order: errors {"a":["x","y"],"b":["z"]}
            // yields "x\ny\nz". Null or empty errors fall back to message, and a null message
            // gives an empty string.
            val errors = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val finalResponse = (if (errors.isEmpty()) listOfNotNull(baseResponse.message) else errors)
                .joinToString("\n")

            logCrash("Api Error : $finalResponse", Exception())

            try {
                // Only 401 leads to a refresh and one retry. A 401 on the retry is returned as is
                // and is not retried again.
                if (statusCode == 401) {
                    //here call login api
                    val authService = GlobalContext.get().get<ApiService2>()
                    // The token the first request was sent with, so when several requests get 401
                    // together, only the first one to hold the lock refreshes and the others see a
                    // changed token and skip.
                    val tokenBefore = sentToken
                    mutex.withLock {
                        // skip the refresh when another request already replaced the token
                        if (tokenBefore == AppPrefs.currentToken()) {
                            try {
                                val tokenResponse = authService.requestToken(TokenRequest())
                                // A non-2xx token reply leaves the saved login data unchanged, and
                                // the retry below still runs with the old token.
                                if (tokenResponse.status.isSuccess()) {
                                    val loginResponse = api.decodeFromString(
                                        LoginResponse.serializer(),
                                        tokenResponse.bodyAsText()
                                    )
                                    val data: LoginData? = loginResponse.data
                                    AppServices.saveLoginData(data)
                                }
                            } catch (e: Exception) {
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // The retry runs whether the refresh succeeded, failed, or was skipped because
                    // another request already changed the token.
                    try {
                        val retryResponse: HttpResponse = apiService.payRenting(
                            form0001Json = form0001Json,
                        )
                        val retryStatus = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(api.decodeFromString(RentBillResponse.serializer(), retryBody))
                        }

                        val retryBase = api.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors = retryBase.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = (if (retryErrors.isEmpty()) listOfNotNull(retryBase.message) else retryErrors)
                            .joinToString("\n")

                        logCrash("Api Error : $retryMessage", Exception())

                        // The retry's error body is also decoded as a RentBillResponse. If that
                        // decode throws, the result is returned without a bill.
                        try {
                            val rentBill = api.decodeFromString(RentBillResponse.serializer(), retryBody)
                            ApiResponse(retryMessage, retryStatus, retryBase.code, rentBill)
                        } catch (e: Exception) {
                            ApiResponse(retryMessage, retryStatus, retryBase.code)
                        }
                    } catch (e: x0_2) {
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(ErrorStrings.timeoutError()),
                            status = 408,
                        )
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops, instead of the
                        // cancellation being reported as a 503 network error.
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(ErrorStrings.networkError()),
                            status = 503,
                        )
                    }
                } else {
                    // For status codes other than 401, the error body is also decoded as a
                    // RentBillResponse. If that decode throws, control goes to the catch below.
                    val rentBill = api.decodeFromString(RentBillResponse.serializer(), bodyText)
                    ApiResponse(finalResponse, statusCode, baseResponse.code, rentBill)
                }
            } catch (e: Exception) {
                // This catch gets the decode failure from the non-401 branch, or a failure before
                // the retry such as the ApiService2 lookup. It returns the flattened message and
                // code without a bill.
                if (e is CancellationException) throw e
                ApiResponse(finalResponse, statusCode, baseResponse.code)
            }
        } catch (e: x0_2) {
            // An x0_2 thrown by the first request or by reading its body is mapped to 408 with the
            // timeout string. Any other exception is mapped to 503 with the network string.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(ErrorStrings.timeoutError()),
                status = 408,
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(ErrorStrings.networkError()),
                status = 503,
            )
        }
    }
}
