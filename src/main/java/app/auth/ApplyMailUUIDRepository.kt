/*
 * Sends a new-case request through ApiService2 and turns each outcome into an ApiResponse, except
 * cancellation, which is rethrown. When the device is offline it returns a 503 at once. A failed
 * response body is decoded into BaseResponse, and its field errors or message become one text
 * message. A 401 first refreshes the token under a mutex, unless another caller has already
 * refreshed it, and then sends the request one more time. Transport failures map to 408 for
 * ApiException and 503 for anything else.
 */
package app.auth

import app.api.ApiService2
import app.auth.client.ApiClient
import app.auth.client.ApiResponse
import app.auth.client.BookApiResponse
import app.error2.ApiException
import app.flow3.ErrorChecker
import app.holder.Suspension
import app.location.AppPrefs
import app.location.AppServices
import app.resources.AccountAndAlertStrings
import app.ui5.ErrorMessages
import app.ui5.StringResolver
import app.ui5.logCrash
import app.util.ResponseReader
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginData
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * Submits an ApplyMailUUIDRequest and turns every outcome but cancellation into an ApiResponse
 * instead of throwing: a 401 triggers one token refresh and one retry.
 */
class ApplyMailUUIDRepository(private val repository: ApiService2) : ApiClient() {
    /**
     * Returns a BookApiResponse on success; on failure, an ApiResponse carrying message, errorCode
     * and, when known, the server code and decoded data.
     */
    suspend fun applyMailUUID(request: ApplyMailUUIDRequest): ApiResponse<BaseResponse> {
        var finalErrorMessage: String
        // When the device is offline, no request is sent and the caller gets a 503 with the
        // internet-error string.
        if (Suspension.isNetworkAvailable()) {
            try {
                // The token is read before the request so a 401 can later tell whether another
                // caller has since replaced it.
                val sentToken = AppPrefs.getToken()
                val response = repository.submitNewCase(request)
                val responseCode = response.status.value
                // The body is read once as text because both the error path and the success path
                // decode it.
                val responseBodyString = ResponseReader.readText(response)
                if (!ErrorChecker.isSuccess(response.status)) {
                    // If this decode fails, the exception escapes to the outer catch and the
                    // caller gets a 503, not the server's status.
                    val responseBody_ = json.decodeFromString(BaseResponse.serializer(), responseBodyString)
                    val apierrorTemp = responseBody_.errors

                    // Each value in errors must be a JSON array of primitives, and all of them are
                    // flattened in map order. For example, {"email":["a","b"],"name":["c"]} gives
                    // ["a","b","c"]. A value that is not an array makes jsonArray throw, which
                    // ends in the outer 503.
                    val errorList: List<String> = apierrorTemp?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { element ->
                            element.jsonPrimitive.content
                        }
                    } ?: emptyList()

                    // The server message is used only when no field errors exist. The lines are
                    // joined with newlines, so ["a","b","c"] becomes "a\nb\nc".
                    finalErrorMessage =
                        (if (errorList.isEmpty()) ErrorMessages.toList(responseBody_.message) else errorList)
                            .joinToString("\n")

                    logCrash(
                        "Api Error : $finalErrorMessage", Exception()
                    )
                    // Exceptions thrown while handling the 401 or building the error response are
                    // caught below and give an ApiResponse without data.
                    try {
                        if (responseCode == 401) {
                            // The token call goes through the ApiService2 taken from Koin, while
                            // the request and its retry use the injected repository.
                            val apiService: ApiService2 = GlobalContext.get().get()

                            // The token the first request was sent with, so a caller whose 401
                            // came back after another one refreshed sees a changed token and skips
                            // its own refresh.
                            val oldToken = sentToken
                            // Holding the mutex means only one coroutine at a time compares tokens
                            // and refreshes. Callers that wait on the lock find the new token and
                            // skip their own refresh.
                            mutex.lock()
                            try {
                                // Double check if another caller already refreshed the token
                                if (oldToken == AppPrefs.getToken()) {
                                    try {
                                        val responseLocal = apiService.requestToken(TokenRequest())
                                        // A non-success token response saves nothing, and the
                                        // retry below still runs with the token already stored.
                                        if (ErrorChecker.isSuccess(responseLocal.status)) {
                                            val responseBody: LoginData =
                                                json.decodeFromString(
                                                    LoginResponse.serializer(),
                                                    ResponseReader.readText(responseLocal)
                                                ).data
                                            AppServices.saveLoginData(responseBody)
                                        }
                                    } catch (e: Exception) {
                                        // A refresh failure is only logged, and the request is
                                        // still retried once.
                                        logCrash("Refresh Token Failed: $e", e)
                                    }
                                }
                            } finally {
                                // Unlocking in finally keeps a failed refresh from leaving the
                                // mutex held for later callers.
                                mutex.unlock()
                            }

                            // Send the request once more after the token refresh
                            try {
                                // There is only one retry, so a second 401 is returned as an
                                // ordinary error and no further refresh happens.
                                val retryResponse = repository.submitNewCase(request)
                                val retryCode = retryResponse.status.value
                                val retryBodyString = ResponseReader.readText(retryResponse)
                                if (ErrorChecker.isSuccess(retryResponse.status)) {
                                    val retryBody = json.decodeFromString(BaseResponse.serializer(), retryBodyString)
                                    return BookApiResponse(retryBody)
                                }
                                val retryBody = json.decodeFromString(BaseResponse.serializer(), retryBodyString)

                                // The retry's error text is built the same way as the first
                                // attempt's: field errors flattened and joined, or else the
                                // message.
                                val retryErrorList: List<String> = retryBody.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element ->
                                        element.jsonPrimitive.content
                                    }
                                } ?: emptyList()

                                val retryErrorMessage =
                                    (if (retryErrorList.isEmpty()) ErrorMessages.toList(retryBody.message) else retryErrorList)
                                        .joinToString("\n")

                                logCrash(
                                    "Api Error : $retryErrorMessage", Exception()
                                )
                                try {
                                    // The data field is decoded again from the same retry text. If
                                    // that decode throws, the fallback below returns the same
                                    // response without data.
                                    return ApiResponse(
                                        message = retryErrorMessage,
                                        errorCode = retryCode,
                                        code = retryBody.code,
                                        data = json.decodeFromString(BaseResponse.serializer(), retryBodyString)
                                    )
                                } catch (e: Exception) {
                                    return ApiResponse(
                                        message = retryErrorMessage,
                                        errorCode = retryCode,
                                        code = retryBody.code
                                    )
                                }
                            } catch (e: ApiException) {
                                // A transport failure on the retry maps to the same 408 and 503
                                // results as a failure on the first attempt.
                                logCrash(
                                    "Api Exception : $e", e
                                )
                                return ApiResponse(
                                    message = StringResolver.getString(AccountAndAlertStrings.getRequestTimeout()), errorCode = 408
                                )
                            } catch (exc: Exception) {
                                // Cancellation is rethrown so the coroutine stops instead of being
                                // reported as a network error.
                                if (exc is CancellationException) throw exc
                                logCrash(
                                    "Api Exception : $exc", exc
                                )
                                return ApiResponse(
                                    message = StringResolver.getString(AccountAndAlertStrings.getInternetError()), errorCode = 503
                                )
                            }
                        }
                        // A non-401 failure returns at once with the HTTP status as errorCode and
                        // the server's code and body.
                        return ApiResponse(
                            message = finalErrorMessage,
                            errorCode = responseCode,
                            code = responseBody_.code,
                            data = json.decodeFromString(BaseResponse.serializer(), responseBodyString)
                        )
                    } catch (e: Exception) {
                        // Cancellation passes through here too. Any other failure falls back to a
                        // response without data.
                        if (e is CancellationException) throw e
                        return ApiResponse(
                            message = finalErrorMessage,
                            errorCode = responseCode,
                            code = responseBody_.code
                        )
                    }
                } else {
                    // Success returns the decoded body wrapped in a BookApiResponse.
                    val responseBody = json.decodeFromString(BaseResponse.serializer(), responseBodyString)
                    return BookApiResponse(responseBody)
                }
            } catch (e: ApiException) {
                logCrash(
                    "Api Exception : $e", e
                )
                // ApiException is reported as a 408 timeout; any other exception but cancellation
                // becomes 503.
                return ApiResponse(
                    message = StringResolver.getString(AccountAndAlertStrings.getRequestTimeout()), errorCode = 408
                )
            } catch (exc: Exception) {
                // Cancellation must not become a 503, so it is rethrown before the general
                // handling.
                if (exc is CancellationException) throw exc
                logCrash(
                    "Api Exception : $exc", exc
                )

                return ApiResponse(
                    message = StringResolver.getString(AccountAndAlertStrings.getInternetError()), errorCode = 503
                )
            }
        } else {
            // Offline is reported the same way as a connection failure: the internet-error string
            // with 503.
            return ApiResponse(
                message = StringResolver.getString(AccountAndAlertStrings.getInternetError()),
                errorCode = 503
            )
        }
    }

}
