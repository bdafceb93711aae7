/*
 * Logs a user in with either credentials or a biometric identity and turns the HTTP exchange into
 * an ApiSuccess or ErrorResult. The request goes out once; on a 401 the session token is refreshed
 * under the mutex and the same login is sent a second time, and that second answer is final.
 * TokenStore supplies the token compared before a refresh, and UserSession receives the refreshed
 * login data. Network, timeout and parse failures all become ErrorResult values, except coroutine
 * cancellation, which is rethrown.
 */
package app.auth

import api.call.ApiResult
import app.util.ApiService
import api.call.ApiSuccess
import app.util.AppConfig
import app.util.BaseRepository
import app.util.Bytes.Companion.toBytes
import app.util.ConnectivityChecker
import app.ui5.ErrorMessages
import api.call.ErrorResult
import app.util.Logger
import app.util.PasswordUtils
import app.util.TokenStore
import app.util.UserSession
import app.util.getString
import io.ktor.client.plugins.HttpRequestTimeoutException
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

/**
 * Sends requests through the injected ApiService; json and mutex are used here without being
 * declared in this class.
 */
class LoginRepository(
    val api: ApiService
) : BaseRepository() {

    /**
     * Returns 408 on a request timeout and 503 when offline or on any other failure. Otherwise it
     * returns the server's own status, message and code, with a LoginResponse payload attached
     * when the error body also parses as one.
     */
    suspend fun performLogin(
        userName: String,
        password: String,
        tokenRequestId: String,
        deviceUniqueId: String,
        useBiometric: Boolean
    ): ApiResult<LoginResponse> {
        // Returns early without touching the network, so an offline device never reaches the token
        // refresh logic.
        if (!ConnectivityChecker.isConnected()) {
            return ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
        }
        return try {

            val loginRequest: LoginRequest =
                if (useBiometric) {
                    // A biometric login carries no employee code or password; the password
                    // argument is passed separately to authorizeBioIdentify instead.
                    LoginRequest(
                        loginType = LoginType.BIOMETRIC,
                        tokenRequestId = tokenRequestId,
                        deviceUniqueId = deviceUniqueId
                    )
                } else {
                    // The plain password is never sent: PasswordUtils.encode output is HMAC-signed
                    // with the configured hashKey and sent as hex text.
                    val hashedPassword =
                        PasswordUtils.encode(password).toBytes()
                            .hmac(AppConfig.get().hashKey.toBytes()).hex()
                    LoginRequest(
                        loginType = LoginType.CREDENTIAL,
                        employeeCode = userName,
                        password = hashedPassword,
                        tokenRequestId = tokenRequestId,
                        deviceUniqueId = deviceUniqueId
                    )
                }
            // Read before the request, so a later comparison can tell whether someone else
            // replaced the token while this call was in flight.
            val sentToken = TokenStore.currentToken()
            val response = if (useBiometric) {
                api.authorizeBioIdentify(password, loginRequest)
            } else {
                api.authorize(loginRequest)
            }
            val status = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // If the success body fails to decode, the outer catch turns it into a 503.
                return ApiSuccess(json.decodeFromString(LoginResponse.serializer(), body))
            }
            // A non-JSON error body throws here and also ends in the outer 503, even when the
            // status was 401.
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Each errors entry must hold a JSON array of primitives, for example
            // {"a":["x"],"b":["y","z"]}, which flattens to x, y, z in map order.
            val errors = errorResponse.errors?.entries
                ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                ?: emptyList()
            // With no field errors the top-level message is used alone; otherwise the message
            // joins the field errors with newlines, such as "x\ny\nz".
            val message = (if (errors.isEmpty()) listOf(errorResponse.message) else errors)
                .joinToString("\n")
            // The fresh Exception only provides a stack trace for the log entry.
            Logger.error("Api Error : $message", Exception())
            if (status == 401) {
                try {
                    // Refresh the token once, unless another caller changed it in the meantime.
                    val tokenApi = GlobalContext.get().get<ApiService>()
                    // The token the first request was sent with. If it changed since, another
                    // caller already refreshed, so this one skips the refresh and
                    // only retries.
                    val token = sentToken
                    // Holding the lock makes concurrent 401s wait, so at most one of them calls
                    // refreshToken for a given stale token.
                    mutex.withLock {
                        if (token == TokenStore.currentToken()) {
                            try {
                                val refresh = tokenApi.refreshToken(TokenRequest())
                                // A non-success refresh leaves UserSession unchanged, yet the
                                // retry below still runs.
                                if (refresh.status.isSuccess()) {
                                    UserSession.update(
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refresh.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only logged; the login is still retried with
                                // whatever token is current.
                                Logger.error("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Send the login once more after the refresh.
                    try {
                        val retryRequest: LoginRequest =
                            if (useBiometric) {
                                LoginRequest(
                                    loginType = LoginType.BIOMETRIC,
                                    tokenRequestId = tokenRequestId,
                                    deviceUniqueId = deviceUniqueId
                                )
                            } else {
                                val hashedPassword =
                                    PasswordUtils.encode(password).toBytes()
                                        .hmac(AppConfig.get().hashKey.toBytes()).hex()
                                LoginRequest(
                                    loginType = LoginType.CREDENTIAL,
                                    employeeCode = userName,
                                    password = hashedPassword,
                                    tokenRequestId = tokenRequestId,
                                    deviceUniqueId = deviceUniqueId
                                )
                            }
                        val retryResponse = if (useBiometric) {
                            api.authorizeBioIdentify(password, retryRequest)
                        } else {
                            api.authorize(retryRequest)
                        }
                        val retryStatus = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        // The retry result is returned whatever it is, so a second 401 does not
                        // trigger another refresh.
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(json.decodeFromString(LoginResponse.serializer(), retryBody))
                        }
                        val retryError = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors = retryError.errors?.entries
                            ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                            ?: emptyList()
                        val retryMessage = (if (retryErrors.isEmpty()) listOf(retryError.message) else retryErrors)
                            .joinToString("\n")
                        Logger.error("Api Error : $retryMessage", Exception())
                        // Same shape as the first-attempt error: a payload is attached only if the
                        // retry body also parses as a LoginResponse.
                        return try {
                            ErrorResult(
                                retryMessage,
                                retryStatus,
                                retryError.code,
                                json.decodeFromString(LoginResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ErrorResult(retryMessage, retryStatus, retryError.code)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        Logger.error("Api Exception : $e", e)
                        return ErrorResult(getString(ErrorMessages.requestTimeout()), 408)
                    } catch (e: Exception) {
                        // Cancellation must propagate to stop the coroutine instead of being
                        // reported as 503.
                        if (e is CancellationException) throw e
                        Logger.error("Api Exception : $e", e)
                        return ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
                    }
                } catch (e: Exception) {
                    // Reached when something before the retry's own try throws, such as resolving
                    // ApiService from Koin, and falls back to the original error.
                    if (e is CancellationException) throw e
                    return ErrorResult(message, status, errorResponse.code)
                }
            }
            // Non-401 errors end here, keeping the server status and code.
            try {
                ErrorResult(
                    message,
                    status,
                    errorResponse.code,
                    json.decodeFromString(LoginResponse.serializer(), body)
                )
            } catch (e: Exception) {
                ErrorResult(message, status, errorResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            // Timeouts from either the request or reading its body map to 408 with a localized
            // message.
            Logger.error("Api Exception : $e", e)
            ErrorResult(getString(ErrorMessages.requestTimeout()), 408)
        } catch (e: Exception) {
            // Rethrown for the same reason as in the retry path; every other exception becomes a
            // 503.
            if (e is CancellationException) throw e
            Logger.error("Api Exception : $e", e)
            ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
        }
    }
}
