/*
 * Fetches case types for an input string through ApiService2 and wraps the outcome in a
 * SuccessResponse or an ApiResponse. When the server answers 401, it refreshes the token once
 * under tokenMutex and then repeats the request. The token captured before the first call is
 * compared with the stored one, so that of several callers failing at once, only the first one to
 * take the lock requests a new token. Failures become ApiResponse values carrying a message and a
 * status: 503 when offline or on unexpected errors, 408 on timeouts. Coroutine cancellation is
 * rethrown.
 */
package app.auth

import eb.NetworkStatus
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.ui5.ErrorMessages
import app.ui5.Logger
import app.api.ApiService2
import api.call.ApiResponse
import api.call.BaseRepository
import api.call.SuccessResponse
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import app.location.AppPrefs
import app.location.AppServices
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.MailTypeResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class ApplyMailUUIDRepository(
    private val repository: ApiService2
) : BaseRepository() {
    /**
     * The result is typed Any, so callers must check whether it is a SuccessResponse or an
     * ApiResponse.
     */
    suspend fun sendWithTokenRefresh(input: String): Any {
        // When there is no connection, no request is sent and a 503 ApiResponse is returned at
        // once.
        if (!NetworkStatus.isConnected()) {
            return ApiResponse(getString(ErrorMessages.serviceUnavailable()), 503)
        }

        try {
            // The token is read before the request so that the 401 branch can tell whether another
            // caller has stored a new token since.
            val sentToken = AppPrefs.accessToken()
            val result = repository.listCaseTypes(input)
            val httpStatusCode = result.status.value
            val response = result.bodyAsText()

            if (result.status.isSuccess()) {
                return SuccessResponse(json.decodeFromString(MailTypeResponse.serializer(), response))
            }

            // This parse lies outside the inner try, so an error body that is not a valid
            // BaseResponse falls to the outer catch and becomes a 503.
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), response)
            // Each entry maps a key to a JSON array whose elements are flattened into one list;
            // for example, {"email":["required","invalid"]} yields ["required","invalid"].
            val errors = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // With no field errors, the top-level message is used alone; with the two errors
            // above, the result is "required\ninvalid".
            val message = (if (errors.isEmpty()) listOf(errorResponse.message) else errors)
                .joinToString("\n")

            // A new Exception is passed only to record a stack trace for the logged message.
            Logger.error(
                "Api Error : $message",
                Exception()
            )

            try {
                if (httpStatusCode == 401) {
                    val service = GlobalContext.get().get<ApiService2>()
                    // The token the first request was sent with, so a refresh done by another
                    // caller since can be detected, and a second refresh skipped.
                    val preToken = sentToken
                    tokenMutex.withLock {
                        // Token 未被其他請求更新時才刷新
                        if (preToken == AppPrefs.accessToken()) {
                            try {
                                // 刷新 Token
                                val loginResponse = service.requestToken(TokenRequest())
                                if (loginResponse.status.isSuccess()) {
                                    AppServices.saveLoginData(
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            loginResponse.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only logged, and the retry below still runs
                                // with whatever token is stored.
                                Logger.error("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // 使用新 Token 重新打 API
                    try {
                        // The request is retried exactly once, and a second 401 is returned to the
                        // caller rather than retried again.
                        val retryResult = repository.listCaseTypes(input)
                        val retryStatusCode = retryResult.status.value
                        val retryResponse = retryResult.bodyAsText()

                        if (retryResult.status.isSuccess()) {
                            return SuccessResponse(
                                json.decodeFromString(MailTypeResponse.serializer(), retryResponse)
                            )
                        }

                        val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryResponse)
                        val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage =
                            (if (retryErrors.isEmpty()) listOf(retryErrorResponse.message) else retryErrors)
                                .joinToString("\n")

                        Logger.error(
                            "Api Error : $retryMessage",
                            Exception()
                        )

                        // The error body is also decoded as a MailTypeResponse so that any data it
                        // holds reaches the caller; if decoding fails, the response is built
                        // without it.
                        return try {
                            val mailTypeResponse =
                                json.decodeFromString(MailTypeResponse.serializer(), retryResponse)
                            ApiResponse(retryMessage, retryStatusCode, retryErrorResponse.code, mailTypeResponse)
                        } catch (e: Exception) {
                            ApiResponse(retryMessage, retryStatusCode, retryErrorResponse.code)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        Logger.error("Api Exception : $e", e)
                        return ApiResponse(getString(ErrorMessages.requestTimeout()), 408)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that the coroutine stops instead of
                        // reporting a 503.
                        if (e is CancellationException) throw e
                        Logger.error("Api Exception : $e", e)
                        return ApiResponse(getString(ErrorMessages.serviceUnavailable()), 503)
                    }
                }

                // Errors other than 401 use the same pattern: first try to attach the body decoded
                // as a MailTypeResponse.
                val mailTypeResponse = json.decodeFromString(MailTypeResponse.serializer(), response)
                return ApiResponse(message, httpStatusCode, errorResponse.code, mailTypeResponse)
            } catch (e: Exception) {
                // A decode failure in the line above lands here and yields the message and codes
                // without any body.
                if (e is CancellationException) throw e
                return ApiResponse(message, httpStatusCode, errorResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            Logger.error("Api Exception : $e", e)
            // This covers timeouts during the first request or while reading its body.
            return ApiResponse(getString(ErrorMessages.requestTimeout()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error("Api Exception : $e", e)
            return ApiResponse(getString(ErrorMessages.serviceUnavailable()), 503)
        }
    }
}
