/*
 * Sends a click-tracking request for a code and turns the HTTP outcome into an ApiResult. A
 * success body decodes as PregnancyResponse, while a failure body decodes as BaseResponse, whose
 * field errors or message become the error text. On a 401 the method takes the shared
 * ScopeHolder.tokenMutex and requests a new token only if the stored token still equals the one
 * sent. It then saves the login data and repeats the track call exactly once. A missing network,
 * x0_2 and other exceptions map to fixed error results, while coroutine cancellation is rethrown.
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
import app.ui5.ErrorMessages
import app.ui5.getString
import app.ui5.logCrash
import app.api.ApiService2
import api.call.ApiResult
import api.call.ErrorResult
import api.call.ScopeHolder
import api.call.SuccessResult
import org.koin.core.context.GlobalContext
import app.location.AppPrefs
import app.location.SessionManager
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PregnancyResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.model.TrackRequest

// =====================================================
// Actions (CheckMaintenanceAction)
// =====================================================

class CheckMaintenanceAction(
    val api: ApiService2
) : ScopeHolder() {

    /**
     * The retry branch repeats the first attempt's parsing on its own response and never recurses,
     * so at most two track calls are made per invocation.
     */
    suspend fun trackClick(code: TrackClickCode): ApiResult {
        if (!isNetworkAvailable()) {
            return ErrorResult(getString(ErrorMessages.networkError), 503)
        }
        return try {
            // Captured before sending, because another caller may replace the stored token while
            // this request is in flight.
            val sentToken = AppPrefs.getToken()
            val response = api.track(TrackRequest(code))
            val statusCode = response.status.value
            // The body is read once and reused for both the success decode and the error decodes
            // below.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return SuccessResult(json.decodeFromString(PregnancyResponse.serializer(), body))
            }
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Each errors entry must hold a JSON array, and its primitives are flattened in entry
            // order, e.g. {a:[x,y], b:[z]} gives x, y, z. A value that is not an array throws and
            // lands in the outer catch as 503.
            val errorMessages = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Field errors take precedence, and the top-level message is used only when there are
            // none. A null message then yields an empty string.
            val message = (if (errorMessages.isEmpty()) listOfNotNull(baseResponse.message) else errorMessages)
                .joinToString("\n")
            logCrash("Api Error : $message", Exception())
            try {
                if (statusCode == 401) {
                    // Unauthorized: refresh the token once, then repeat the request
                    val apiService = GlobalContext.get().get<ApiService2>()
                    val token = sentToken
                    // The token the request was sent with is compared inside the lock, so callers
                    // whose 401 came after a refresh see a new token and skip a second refresh.
                    ScopeHolder.tokenMutex.withLock {
                        // Skip the refresh if another caller already replaced the token
                        if (token == AppPrefs.getToken()) {
                            try {
                                // A thrown failure here is only logged, and the retry below still
                                // runs with whatever token is stored.
                                val tokenResponse = apiService.requestToken(TokenRequest())
                                // A non-success token response is ignored without logging, and
                                // login data is saved only on success.
                                if (tokenResponse.status.isSuccess()) {
                                    val loginData = json.decodeFromString(
                                        LoginResponse.serializer(),
                                        tokenResponse.bodyAsText()
                                    ).data
                                    SessionManager.saveLoginData(loginData)
                                }
                            } catch (e: Exception) {
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // The retry uses the injected api, while the refresh used the ApiService2
                        // resolved from Koin.
                        val retryResponse = api.track(TrackRequest(code))
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return SuccessResult(json.decodeFromString(PregnancyResponse.serializer(), retryBody))
                        }
                        val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrorMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = (if (retryErrorMessages.isEmpty()) listOfNotNull(retryBaseResponse.message) else retryErrorMessages)
                            .joinToString("\n")
                        logCrash("Api Error : $retryMessage", Exception())
                        try {
                            // The error body is also tried as a PregnancyResponse and attached as
                            // the fourth argument. If that decode throws, the result is built
                            // without it.
                            ErrorResult(
                                retryMessage,
                                retryStatusCode,
                                retryBaseResponse.code,
                                json.decodeFromString(PregnancyResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ErrorResult(retryMessage, retryStatusCode, retryBaseResponse.code)
                        }
                    } catch (e: x0_2) {
                        logCrash("Api Exception : $e", e)
                        ErrorResult(getString(ErrorMessages.timeout), 408)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        ErrorResult(getString(ErrorMessages.networkError), 503)
                    }
                } else {
                    // Any status other than 401 is returned as-is, with no refresh or retry.
                    ErrorResult(
                        message,
                        statusCode,
                        baseResponse.code,
                        json.decodeFromString(PregnancyResponse.serializer(), body)
                    )
                }
            } catch (e: Exception) {
                // This also catches a failed PregnancyResponse decode of the error body or any
                // exception escaping the 401 branch, keeping the message and code already built.
                if (e is CancellationException) throw e
                ErrorResult(message, statusCode, baseResponse.code)
            }
        } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            ErrorResult(getString(ErrorMessages.timeout), 408)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a 503.
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ErrorResult(getString(ErrorMessages.networkError), 503)
        }
    }

}
