/*
 * Requests a pay link and turns every outcome into an ApiResult: a decoded UrlResponse on success,
 * the server's error text and status on failure, and fixed 408 or 503 results when an exception is
 * thrown. A 401 answer calls refreshToken with the token the request was sent with, then retries
 * the same request once. refreshToken takes the shared ApiClient mutex and asks for a new token
 * only if the stored one is still the sent one, then saves the new login data.
 */
package app.auth

import api.call.ApiClient
import api.call.ApiResponse
import api.call.ApiResult
import api.call.BookApiResponse
import app.error2.ApiException
import app.ui5.StringResolver
import app.ui5.logCrash
import app.resources.AccountAndAlertStrings
import app.util.ResponseReader
import app.di2.SharedHolder
import app.api.ApiService
import app.api.ApiService2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UrlResponse

class ParkingBillRepository(
    private val apiService: ApiService
) : ApiClient() {


    suspend fun requestPayLink(
        request: PayLinkRequest
    ): ApiResult {

        // ── Gate: answers 503 without a request when the check fails ────────

        if (!RetryHelper.isAvailable()) {
            return ApiResponse(
                msg  = StringResolver.resolve(
                    AccountAndAlertStrings.serviceUnavailable()
                ),
                status = 503
            )
        }

        // ── Attempt ──────────────────────────────────────────────────────────

        return try {

            // Read before the call so refreshToken can tell whether another coroutine has already
            // replaced the token after this request went out.
            val sentToken = AppPrefs.getToken()
            val response =
                apiService.createPayLink(request)

            val status = response.status.value

            // The body is read once here and reused by both the success and the error decoding
            // below.
            val body = ResponseReader.readText(response)

            if (ErrorChecker.isSuccess(response.status)) {
                BookApiResponse(
                    json.decodeFromString(
                        UrlResponse.serializer(),
                        body
                    )
                )
            } else {
                // If the error body is not a valid BaseResponse, the exception skips everything
                // below and lands in the outer catches, giving 408 or 503.
                val apiErrorBody = json.decodeFromString(
                    BaseResponse.serializer(),
                    body
                )

                // Each value in the errors map must be a JSON array of primitives, and all of them
                // are flattened into one list. For example, {"a":["x","y"],"b":["z"]} gives
                // ["x","y","z"]. A value that is not an array makes jsonArray throw, which also
                // falls to the outer catches.
                val errorMessages =
                    apiErrorBody.errors
                        ?.entries
                        ?.flatMap { errorEntry ->
                            errorEntry.value.jsonArray
                                .map { it.jsonPrimitive.content }
                        }
                        ?: emptyList()

                // Field errors are joined with newlines, so the example gives "x\ny\nz". The
                // top-level message is used only when no field errors exist.
                val combinedMessage = errorMessages
                    .ifEmpty {
                        listOf(apiErrorBody.message)
                    }.joinToString("\n")

                logCrash("Api Error : $combinedMessage", Exception())

                // Catches what the inner branches leave uncaught. One case is the
                // IllegalStateException from refreshToken when the Koin holder is empty. Another
                // is a failed UrlResponse decode in the non-401 branch. In both cases the first
                // attempt's message, status and code are returned without data.
                try {
                    if (status == 401) {
                        // refreshToken swallows failures of the token request itself, so the retry
                        // below runs even when no new token was saved.
                        refreshToken(sentToken)

                        // Single retry after the token refresh
                        try {
                            // There is only one retry. A second 401 is returned as an ordinary
                            // error and does not trigger another refresh.
                            val retryResponse =
                                apiService.createPayLink(request)

                            val retryStatus = retryResponse.status.value

                            val retryBody = ResponseReader.readText(retryResponse)

                            if (ErrorChecker.isSuccess(retryResponse.status)) {
                                BookApiResponse(
                                    json.decodeFromString(
                                        UrlResponse.serializer(),
                                        retryBody
                                    )
                                )
                            } else {
                                val retryErrorBody = json.decodeFromString(
                                    BaseResponse.serializer(),
                                    retryBody
                                )

                                val retryErrorMessages =
                                    retryErrorBody.errors
                                        ?.entries
                                        ?.flatMap { errorEntry ->
                                            errorEntry.value.jsonArray
                                                .map { it.jsonPrimitive.content }
                                        }
                                        ?: emptyList()

                                val retryMessage = retryErrorMessages
                                    .ifEmpty {
                                        listOf(retryErrorBody.message)
                                    }.joinToString("\n")

                                logCrash("Api Error : $retryMessage", Exception())

                                try {
                                    // Decoding the error body as UrlResponse is a best effort that
                                    // attaches any data the error payload carries. When that
                                    // decode throws, the catch returns the same result without
                                    // data.
                                    ApiResponse(
                                        msg = retryMessage,
                                        status = retryStatus,
                                        code = retryErrorBody.code,
                                        data = json.decodeFromString(
                                            UrlResponse.serializer(),
                                            retryBody
                                        )
                                    )
                                } catch (ex: Exception) {
                                    ApiResponse(
                                        msg = retryMessage,
                                        status = retryStatus,
                                        code = retryErrorBody.code
                                    )
                                }
                            }
                        }

                        catch (ex: ApiException) {
                            // A failure during the retry gives the same 408 or 503 results as the
                            // outer handlers, so the caller cannot tell which attempt failed.
                            logCrash("Api Exception : $ex", ex)
                            ApiResponse(
                                msg  = StringResolver.resolve(
                                    AccountAndAlertStrings.requestTimeout()
                                ),
                                status = 408
                            )
                        }

                        catch (ex: Exception) {
                            // Cancellation is rethrown so that coroutine cancellation propagates
                            // instead of being reported as a 503.
                            if (ex is CancellationException) throw ex
                            logCrash("Api Exception : $ex", ex)
                            ApiResponse(
                                msg  = StringResolver.resolve(
                                    AccountAndAlertStrings.serviceUnavailable()
                                ),
                                status = 503
                            )
                        }
                    } else {
                        // For non-401 errors, the body's data is attached when it decodes as
                        // UrlResponse. Otherwise the catch below drops the data field.
                        ApiResponse(
                            msg = combinedMessage,
                            status = status,
                            code = apiErrorBody.code,
                            data = json.decodeFromString(
                                UrlResponse.serializer(),
                                body
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // Without this rethrow, a cancellation would be turned into an error result
                    // that carries the original status.
                    if (ex is CancellationException) throw ex
                    ApiResponse(
                        msg = combinedMessage,
                        status = status,
                        code = apiErrorBody.code
                    )
                }
            }

        }

        catch (ex: ApiException) {
            // Covers the first attempt's network call, body read and decoding, and maps
            // ApiException to a request timeout.
            logCrash("Api Exception : $ex", ex)
            ApiResponse(
                msg  = StringResolver.resolve(
                    AccountAndAlertStrings.requestTimeout()
                ),
                status = 408
            )
        }

        catch (ex: Exception) {
            // Any other failure, including JSON decoding errors on the first attempt, is reported
            // as service unavailable.
            if (ex is CancellationException) throw ex
            logCrash("Api Exception : $ex", ex)
            ApiResponse(
                msg  = StringResolver.resolve(
                    AccountAndAlertStrings.serviceUnavailable()
                ),
                status = 503
            )
        }
    }

    /**
     * Must run under ApiClient.mutex so concurrent 401s serialize their refreshes. A null oldToken
     * still matches when no token is stored.
     */
    private suspend fun refreshToken(oldToken: String?) {
        // Throws when the Koin holder is empty. This is not caught in this method and reaches
        // requestPayLink's catch around the 401 branch.
        val app = SharedHolder.instance
            ?: throw IllegalStateException(
                "KoinApplication has not been started"
            )

        val apiService =
            app.koin.get<ApiService2>()

        // oldToken is the one the request was sent with. If another coroutine refreshed since,
        // the stored token no longer matches and the refresh is skipped, so concurrent 401s
        // cause only one token request.
        ApiClient.mutex.withLock {
            if (oldToken == AppPrefs.getToken()) {
                try {
                    val tokenResponse =
                        apiService.requestToken(
                            TokenRequest()
                        )

                    // A non-success token response is ignored, so the stored token stays unchanged
                    // and the retry uses it.
                    if (ErrorChecker.isSuccess(tokenResponse.status)) {
                        val responseText = ResponseReader.readText(tokenResponse)

                        val response =
                            json
                                .decodeFromString(LoginResponse.serializer(), responseText)
                                .data

                        // Saving here changes the stored token. Coroutines waiting on the mutex
                        // then see a mismatch and skip their own refresh.
                        AppServices.saveLoginData(response)
                    }
                } catch (ex: Exception) {
                    // Failures are only logged. The caller always goes on to its single retry.
                    logCrash("Refresh Token Failed: $ex", ex)
                }
            }
        }
    }

}
