/*
 * Performs a biometric login for a PIN and turns the HTTP outcome into an ApiSuccess or an
 * ErrorResult. A 2xx response is decoded as a LoginResponse. Any other status has its error body
 * decoded as a BaseResponse and logged. On a 401, the access token is refreshed under a shared
 * mutex, and the login is retried exactly once. Timeouts map to 408, and other failures map to
 * 503, except coroutine cancellation, which is rethrown.
 */
package app.auth

import api.call.ApiClient
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.ApiService2
import app.logging.logCrash
import app.network.RequestTimeoutException
import app.platform.isBiometricAvailable
import app.ui5.ErrorMessages
import app.resources.StringResources
import app.session.LoginSession
import app.session.TokenStore
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.LoginType
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class LoginRepository(private val api: ApiService2) : ApiClient() {

    suspend fun login(pin: String): ApiResult {
        // Returns 503 before any network call when biometrics are unavailable.
        if (!isBiometricAvailable()) {
            return ErrorResult(ErrorMessages.resolve(StringResources.serviceUnavailable()), 503)
        }

        return try {
            // Snapshots the token the first request goes out with, so the later comparison can
            // tell whether someone else refreshed it meanwhile.
            val sentToken = TokenStore.accessToken
            val response = api.authorizeBioIdentify(
                pin,
                LoginRequest(loginType = LoginType.BIOMETRIC),
            )
            val statusCode = response.status.value
            // The body is read once as text and reused for both the success and the error
            // decoding.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiSuccess(json.decodeFromString(LoginResponse.serializer(), body))
            }

            // If the error body is not a valid BaseResponse, the decode throws and the outer catch
            // returns 503.
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Flattens each field's JSON array of strings, so {"pin":["too
            // short","invalid"],"id":["x"]} yields three lines. A null or empty errors map falls
            // back to the single top-level message.
            val errors = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val message = (if (errors.isEmpty()) listOf(errorResponse.message) else errors)
                .joinToString("\n")
            logCrash("Api Error : $message", Exception())

            // Non-401 errors return at once, with no refresh. The body is also tried as a
            // LoginResponse so the caller can receive its data, and that data is dropped if the
            // decode fails.
            if (statusCode != 401) {
                return try {
                    val data = json.decodeFromString(LoginResponse.serializer(), body)
                    ErrorResult(message, statusCode, errorResponse.code, data)
                } catch (e: Exception) {
                    ErrorResult(message, statusCode, errorResponse.code)
                }
            }

            // Unauthorized: refresh the token once (unless another caller already did) and retry the login.
            try {
                // The refresh call uses an ApiService2 taken from the global Koin container rather
                // than the injected api.
                val tokenApi = GlobalContext.get().get<ApiService2>()
                val tokenBeforeLock = sentToken
                refreshTokenMutex.withLock {
                    // Compares the token the first request was sent with; if it changed since,
                    // another caller already refreshed, so this one skips its own refresh.
                    if (tokenBeforeLock == TokenStore.accessToken) {
                        try {
                            val refreshResponse = tokenApi.refreshToken(TokenRequest())
                            // The new session is saved only on a 2xx refresh. A failed refresh
                            // still falls through to the retry with the old token.
                            if (refreshResponse.status.isSuccess()) {
                                LoginSession.save(
                                    json.decodeFromString(
                                        LoginResponse.serializer(),
                                        refreshResponse.bodyAsText(),
                                    ).data
                                )
                            }
                        } catch (e: Exception) {
                            // Refresh failures are logged and swallowed, so the retry below always
                            // runs.
                            logCrash("Refresh Token Failed: $e", e)
                        }
                    }
                }

                // There is only one retry. A second 401 is returned as an ErrorResult without
                // another refresh.
                try {
                    val retryResponse = api.authorizeBioIdentify(
                        pin,
                        LoginRequest(loginType = LoginType.BIOMETRIC),
                    )
                    val retryStatusCode = retryResponse.status.value
                    val retryBody = retryResponse.bodyAsText()

                    if (retryResponse.status.isSuccess()) {
                        return ApiSuccess(json.decodeFromString(LoginResponse.serializer(), retryBody))
                    }

                    val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                    val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    val retryMessage = (if (retryErrors.isEmpty()) listOf(retryErrorResponse.message) else retryErrors)
                        .joinToString("\n")
                    logCrash("Api Error : $retryMessage", Exception())

                    // Unlike the first attempt, every retry error, including 401, tries to attach
                    // decoded LoginResponse data.
                    try {
                        val data = json.decodeFromString(LoginResponse.serializer(), retryBody)
                        ErrorResult(retryMessage, retryStatusCode, retryErrorResponse.code, data)
                    } catch (e: Exception) {
                        ErrorResult(retryMessage, retryStatusCode, retryErrorResponse.code)
                    }
                } catch (e: RequestTimeoutException) {
                    logCrash("Api Exception : $e", e)
                    ErrorResult(ErrorMessages.resolve(StringResources.requestTimeout()), 408)
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled coroutine is not reported as 503.
                    if (e is CancellationException) throw e
                    logCrash("Api Exception : $e", e)
                    ErrorResult(ErrorMessages.resolve(StringResources.serviceUnavailable()), 503)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // If the container lookup or the locking itself throws, the caller gets the
                // original 401 error.
                ErrorResult(message, statusCode, errorResponse.code)
            }
        } catch (e: RequestTimeoutException) {
            logCrash("Api Exception : $e", e)
            ErrorResult(ErrorMessages.resolve(StringResources.requestTimeout()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ErrorResult(ErrorMessages.resolve(StringResources.serviceUnavailable()), 503)
        }
    }
}
