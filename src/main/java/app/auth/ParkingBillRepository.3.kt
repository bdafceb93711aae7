/*
 * Fetches a parking bill over the API and turns every outcome into an ApiSuccess or ApiError
 * result. A query first checks connectivity, then sends the plate and vehicle type. On a non-2xx
 * answer the body is parsed as a BaseResponse to build the error message. A 401 takes ApiClient's
 * shared refreshMutex, refreshes the token unless another caller already did, saves the new login
 * data in SessionStore and repeats the query once. Timeouts become status 408 and other exceptions
 * 503, while coroutine cancellation is rethrown.
 */
package app.auth

import app.error2.RequestTimeoutException
import eb.isNetworkAvailable
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.resources.networkErrorText
import app.resources.timeoutErrorText
import app.ui5.logError
import app.ui5.resolveString
import app.api.ApiService
import app.api.AuthService
import api.call.ApiClient
import api.call.ApiError
import api.call.ApiSuccess
import org.koin.core.context.GlobalContext
import app.location.SessionStore
import app.location.accessToken

import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType

/**
 * Queries parking bills for a plate and vehicle type, refreshing the login token
 * once when the API answers 401.
 */
class ParkingBillRepository(val apiService: ApiService) : ApiClient() {

    /**
     * The result is typed Any, so callers tell ApiSuccess from ApiError by a type check.
     */
    suspend fun queryParkingBill(carno: String, type: VehicleType): Any {
        if (!isNetworkAvailable()) {
            // Without a network no request is sent, and a 503 with the localized network text is
            // returned at once.
            return ApiError(resolveString(networkErrorText()), 503)
        }
        return try {
            // Read before sending, so the 401 branch compares against the token this request
            // actually used rather than one refreshed in the meantime.
            val sentToken = accessToken()
            // The API expects the serial name of the vehicle type
            val response = apiService.queryParkingBill(
                carno,
                VehicleType.serializer().descriptor.getElementName(type.ordinal)
            )
            val status = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiSuccess(json.decodeFromString(ParkingBillResponse.serializer(), body))
            }
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Each value in errors is a JSON array of strings, and all of them are flattened into
            // one list, so {"carno":["a","b"]} gives ["a","b"]; a null errors map gives an empty
            // list.
            val errors = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // The top-level message is used only when there are no field errors; several errors
            // are joined one per line.
            val message = (if (errors.isEmpty()) listOf(baseResponse.message) else errors)
                .joinToString("\n")
            logError("Api Error : $message", Exception())
            if (status == 401) {
                try {
                    val authService = GlobalContext.get().get<AuthService>()
                    // The token the first request was sent with, so that inside the lock a change
                    // shows another caller already refreshed; concurrent 401s refresh only once.
                    val tokenBefore = sentToken
                    // The mutex lives on ApiClient, so this refresh is serialized with any other
                    // code that locks it.
                    ApiClient.refreshMutex.withLock {
                        // Skip the refresh when another caller already replaced the token
                        if (tokenBefore == accessToken()) {
                            try {
                                // A failed or non-2xx refresh leaves the stored session unchanged,
                                // and the retry below still runs with the old token.
                                val refreshResponse = authService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    val loginResponse = json.decodeFromString(
                                        LoginResponse.serializer(),
                                        refreshResponse.bodyAsText()
                                    )
                                    SessionStore.saveLoginData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                logError("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Only one retry is made; a second 401 comes back as an ApiError without
                    // another refresh.
                    try {
                        val retryResponse = apiService.queryParkingBill(
                            carno,
                            VehicleType.serializer().descriptor.getElementName(type.ordinal)
                        )
                        val retryStatus = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(json.decodeFromString(ParkingBillResponse.serializer(), retryBody))
                        }
                        val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors = retryBaseResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = (if (retryErrors.isEmpty()) listOf(retryBaseResponse.message) else retryErrors)
                            .joinToString("\n")
                        logError("Api Error : $retryMessage", Exception())
                        // An error body may still decode as a bill; if so it is attached to the
                        // error, otherwise it is left out.
                        return try {
                            val bill = json.decodeFromString(ParkingBillResponse.serializer(), retryBody)
                            ApiError(retryMessage, retryStatus, retryBaseResponse.code, bill)
                        } catch (e: Exception) {
                            ApiError(retryMessage, retryStatus, retryBaseResponse.code)
                        }
                    } catch (e: RequestTimeoutException) {
                        logError("Api Exception : $e", e)
                        return ApiError(resolveString(timeoutErrorText()), 408)
                    } catch (e: Exception) {
                        // Rethrowing keeps coroutine cancellation working; catching it here would
                        // turn a cancel into a 503 result.
                        if (e is CancellationException) throw e
                        logError("Api Exception : $e", e)
                        return ApiError(resolveString(networkErrorText()), 503)
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // If anything outside the retry's own try fails, such as resolving AuthService
                    // from Koin, the original 401 error is returned.
                    return ApiError(message, status, baseResponse.code)
                }
            }
            try {
                val bill = json.decodeFromString(ParkingBillResponse.serializer(), body)
                ApiError(message, status, baseResponse.code, bill)
            } catch (e: Exception) {
                ApiError(message, status, baseResponse.code)
            }
        } catch (e: RequestTimeoutException) {
            logError("Api Exception : $e", e)
            ApiError(resolveString(timeoutErrorText()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logError("Api Exception : $e", e)
            ApiError(resolveString(networkErrorText()), 503)
        }
    }

}
