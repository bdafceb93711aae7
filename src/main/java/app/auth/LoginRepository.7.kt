/*
 * Verifies a one-time password for a user id against the API and turns the outcome into a success
 * wrapper or an error result carrying a message and status. On a 401 it takes the shared token
 * mutex and refreshes the token only if no other caller has replaced it since this request was
 * sent. It saves the new login data and then retries the OTP request once. Error messages come
 * from the body's per-field error arrays, falling back to its single message. Coroutine
 * cancellation is rethrown instead of being mapped to a status.
 */
package app.auth

import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.api.ApiService2
import app.common.loadString
import app.common.logCrash
import app.error2.ApiException
import app.network.NetworkChecker
import app.resources.ErrorTexts
import app.session.SessionStore
import app.session.TokenStore
import app.util.ApiMonitor
import app.util.ResponseReader
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.OTPRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * Only the OTP request and its single retry go through the constructor's service. The refresh call
 * uses an ApiService2 fetched from Koin instead.
 */
class LoginRepository(val api: ApiService2) : ScopeHolder() {

    /**
     * Returns ApiSuccess with the decoded body, or ErrorResult carrying a message and status.
     * Offline gives 503, ApiException gives 408, and any other exception but cancellation gives
     * 503.
     */
    suspend fun login2(uid: String, otp: String): Any {
        ApiMonitor.onCall()
        // The connectivity check comes first, so an offline call returns without sending a request
        // or touching the token.
        if (!NetworkChecker.isConnected()) {
            return ErrorResult(loadString(ErrorTexts.connectionError()), 503)
        }
        try {
            // Read before the request, so a refresh made by another caller while this request was
            // in flight shows up later as a changed token.
            val sentToken = TokenStore.accessToken()
            val response = api.sendOtpVerify(OTPRequest(uid, otp))
            val status = response.status.value
            val body = ResponseReader.readBody(response)
            if (response.status.isSuccess()) {
                return ApiSuccess(json.decodeFromString(BaseResponse.serializer(), body))
            }
            val errorBody = json.decodeFromString(BaseResponse.serializer(), body)
            // Example: errors {"otp":["Invalid","Expired"]} joins to "Invalid\nExpired". A null or
            // empty map falls back to the top-level message. A value that is not a JSON array
            // makes jsonArray throw, and the outer catch then returns 503.
            val errorMessages = errorBody.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val message = (if (errorMessages.isEmpty()) listOf(errorBody.message) else errorMessages)
                .joinToString("\n")
            // Logged for every non-success status, including a 401 that is about to be retried.
            logCrash("Api Error : $message", Exception())
            if (status == 401) {
                try {
                    // If this lookup or anything else outside the retry's own handlers throws, the
                    // catch below swallows it and the original 401 error is returned.
                    val refreshApi = KoinPlatform.getKoin().get<ApiService2>()
                    // The token the first request was sent with, so a caller whose 401 came back
                    // after another caller's refresh sees a changed token and skips its own refresh.
                    val tokenBefore = sentToken
                    ScopeHolder.tokenMutex.withLock {
                        // Only refresh if no other caller has replaced the token meanwhile
                        if (tokenBefore == TokenStore.accessToken()) {
                            try {
                                val refreshResponse = refreshApi.refreshToken(TokenRequest())
                                // A refresh response that is not a success is ignored, and the
                                // retry still runs with the current token.
                                if (refreshResponse.status.isSuccess()) {
                                    val data = json.decodeFromString(
                                        LoginResponse.serializer(),
                                        ResponseReader.readBody(refreshResponse)
                                    ).data
                                    SessionStore.saveLogin(data)
                                }
                            } catch (e: Exception) {
                                // Refresh failures are only logged, so the retry below always
                                // runs.
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request once after the token refresh attempt
                    return try {
                        // Runs whether the refresh succeeded, failed or was skipped. A second 401
                        // is returned as an error and triggers no further refresh.
                        val retryResponse = api.sendOtpVerify(OTPRequest(uid, otp))
                        val retryStatus = retryResponse.status.value
                        val retryBody = ResponseReader.readBody(retryResponse)
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(json.decodeFromString(BaseResponse.serializer(), retryBody))
                        }
                        val retryErrorBody = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrorMessages = retryErrorBody.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = (if (retryErrorMessages.isEmpty()) listOf(retryErrorBody.message) else retryErrorMessages)
                            .joinToString("\n")
                        logCrash("Api Error : $retryMessage", Exception())
                        // Attaches the parsed body when it decodes. Otherwise it returns the same
                        // message, status and code without the body.
                        try {
                            ErrorResult(
                                retryMessage,
                                retryStatus,
                                retryErrorBody.code,
                                json.decodeFromString(BaseResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ErrorResult(retryMessage, retryStatus, retryErrorBody.code)
                        }
                    } catch (e: ApiException) {
                        logCrash("Api Exception : $e", e)
                        ErrorResult(loadString(ErrorTexts.timeoutError()), 408)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        ErrorResult(loadString(ErrorTexts.connectionError()), 503)
                    }
                } catch (e: Exception) {
                    // Cancellation propagates. Any other failure falls through to the plain error
                    // built from the first response.
                    if (e is CancellationException) throw e
                    // Falls back to the original error below
                }
            } else {
                try {
                    return ErrorResult(
                        message,
                        status,
                        errorBody.code,
                        json.decodeFromString(BaseResponse.serializer(), body)
                    )
                } catch (e: Exception) {
                    // Falls back to the error without a parsed body below
                }
            }
            // Reached when a non-401 body fails to decode the second time, or when the 401 path
            // threw outside the retry's handlers.
            return ErrorResult(message, status, errorBody.code)
        } catch (e: ApiException) {
            logCrash("Api Exception : $e", e)
            return ErrorResult(loadString(ErrorTexts.timeoutError()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            return ErrorResult(loadString(ErrorTexts.connectionError()), 503)
        }
    }

}
