/*
 * Calls the maintenance-check endpoint and turns the outcome into an ApiResult: a successful
 * response decodes into a PregnancyResponse, and a failed one becomes an ErrorResult with a
 * message, the HTTP status and the server's code. A 401 leads to one token refresh, guarded by the
 * shared tokenMutex, and then one retry of the same request. Being offline, timeouts and other
 * exceptions become 503 or 408 results with loaded error strings, while coroutine cancellation is
 * rethrown.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.api.ApiService
import app.common.loadString
import app.common.logError
import app.network.isNetworkAvailable
import app.session.SessionManager
import app.session.TokenStorage
import app.strings.ErrorStrings
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PregnancyResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * The held apiService client sends both the first request and the retry after a 401.
 */
class CheckMaintenanceAction(
    val apiService: ApiService
) : ScopeHolder() {

    suspend fun checkMaintenance(): ApiResult {
        if (!isNetworkAvailable()) {
            // Returns before any request is sent, so being offline is reported the same way as an
            // unreachable server.
            return ErrorResult(loadString(ErrorStrings.serviceUnavailable), 503)
        }
        try {
            val sentToken = TokenStorage.getAccessToken()
            val response = apiService.client.get("ntpc/pregnancy-car/check-maintenance")
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiSuccess(json.decodeFromString(PregnancyResponse.serializer(), body))
            }

            // A body that is not BaseResponse JSON makes this throw, and the outer catch then
            // turns it into a 503 result.
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Flattens the per-field error arrays into one list, e.g. {"phone": ["required", "too
            // short"]} gives ["required", "too short"].
            val errors = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Field errors win over the top-level message; with neither, the joined text is an
            // empty string.
            val message = (if (errors.isEmpty()) listOfNotNull(baseResponse.message) else errors)
                .joinToString("\n")
            logError("Api Error : $message", Exception())

            if (statusCode == 401) {
                try {
                    // If this lookup throws, the outer 401 catch swallows it and the first
                    // response's plain error result is returned.
                    val service = KoinPlatform.getKoin().get<ApiService>()
                    // The token the first request was sent with, so the check inside shows whether
                    // another caller already replaced it since; if so the refresh
                    // is skipped and only the retry runs.
                    val oldToken = sentToken
                    tokenMutex.withLock {
                        // Only refresh when no other caller has replaced the token meanwhile
                        if (oldToken == TokenStorage.getAccessToken()) {
                            try {
                                // A failed or throwing refresh leaves the stored token unchanged,
                                // but the retry below still runs.
                                val refreshResponse = service.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    SessionManager.saveLoginData(
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                logError("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // Retry the request once after the token refresh
                    try {
                        val retryResponse = apiService.client.get("ntpc/pregnancy-car/check-maintenance")
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()

                        // Only the retry's response decides the result from here on, so the first
                        // 401 is not reported if the retry succeeds.
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(json.decodeFromString(PregnancyResponse.serializer(), retryBody))
                        }

                        val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors = retryBaseResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = (if (retryErrors.isEmpty()) listOfNotNull(retryBaseResponse.message) else retryErrors)
                            .joinToString("\n")
                        logError("Api Error : $retryMessage", Exception())

                        // Tries to attach the error body as a PregnancyResponse as well, and falls
                        // back to an ErrorResult without it when the body does not decode.
                        return try {
                            ErrorResult(
                                retryMessage,
                                retryStatusCode,
                                retryBaseResponse.code,
                                json.decodeFromString(PregnancyResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ErrorResult(retryMessage, retryStatusCode, retryBaseResponse.code)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        logError("Api Exception : $e", e)
                        return ErrorResult(loadString(ErrorStrings.timeout), 408)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops instead of the cancel
                        // being reported as a 503.
                        if (e is CancellationException) throw e
                        logError("Api Exception : $e", e)
                        return ErrorResult(loadString(ErrorStrings.serviceUnavailable), 503)
                    }
                } catch (e: Exception) {
                    // Anything else thrown in the 401 path ends here, and control falls through to
                    // the plain error result built from the first response.
                    if (e is CancellationException) throw e
                    // Fall back to the error result of the first request
                }
            } else {
                // For statuses other than 401, the body is also tried as a PregnancyResponse, the
                // same way as for the retry.
                try {
                    return ErrorResult(
                        message,
                        statusCode,
                        baseResponse.code,
                        json.decodeFromString(PregnancyResponse.serializer(), body)
                    )
                } catch (e: Exception) {
                    // Body is not a pregnancy response; return the error without it
                }
            }
            // Reached when a 401 path threw or when the non-401 body did not decode as a
            // PregnancyResponse.
            return ErrorResult(message, statusCode, baseResponse.code)
        } catch (e: HttpRequestTimeoutException) {
            logError("Api Exception : $e", e)
            return ErrorResult(loadString(ErrorStrings.timeout), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logError("Api Exception : $e", e)
            return ErrorResult(loadString(ErrorStrings.serviceUnavailable), 503)
        }
    }
}
