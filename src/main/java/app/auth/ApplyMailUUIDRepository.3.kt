/*
 * Fetches the mail list and turns the HTTP reply into a success or error result, mapping thrown
 * failures to fixed codes 408 or 503. A failed reply is decoded as a BaseResponse, and its field
 * errors, or else its message, become the error text. On a 401 the token is renewed under the
 * shared ApiClient.tokenRefreshMutex, then the request is sent once more and that reply is mapped
 * the same way. Cancellation is rethrown rather than turned into an error result.
 */
package app.auth

import app.api.ApiService2
import app.api.call.ApiClient
import app.api.call.ApiResponse
import api.call.ApiResult
import app.api.call.BookApiResponse
import app.error2.ApiException
import app.location.AppPrefs
import app.location.LoginSession
import app.network.isNetworkAvailable
import app.resources.ErrorStrings
import app.resources.getString
import app.util.logCrash
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.MailListRequest
import tw.gov.dordador.imc.newtaipay.model.MailListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class ApplyMailUUIDRepository(val repository: ApiService2) : ApiClient() {

    /**
     * Fetches the mail list. Reads the reply, handles error bodies and, when the
     * server answers 401, refreshes the token and retries the request once.
     */
    suspend fun fetchMailList(
        request: MailListRequest
    ): ApiResult<MailListResponse> {
        // With no network, no request is sent and the caller gets 503 with the service-unavailable
        // text.
        if (!isNetworkAvailable()) {
            return ApiResponse.Error(
                message = getString(ErrorStrings.serviceUnavailable),
                code = 503
            )
        }
        return try {
            // Read before the call, so that after a 401 it shows which token the failed request
            // used.
            val sentToken = AppPrefs.token
            val response = repository.listCases(request)
            val httpStatus = response.status.value

            // The body is read once as text so that both the success and error branches can decode
            // the same string.
            val bodyString = response.bodyAsText()


            if (response.status.isSuccess()) {
                val parsed = jsonParser
                    .decodeFromString<MailListResponse>(bodyString)

                BookApiResponse.Success(
                    data = parsed
                )
            } else {
                val errorParsed = jsonParser
                    .decodeFromString<BaseResponse>(bodyString)

                // Each value under errors must be a JSON array of primitives, flattened in entry
                // order: {"mail":["bad","taken"],"name":["empty"]} gives bad, taken and empty,
                // which are joined as "bad\ntaken\nempty". A value that is not an array throws,
                // and the outer catch maps that to 503.
                val errorList = errorParsed.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val messages = (if (errorList.isEmpty()) listOf(errorParsed.message) else errorList)
                    .joinToString("\n")

                logCrash("Api Error : $messages", Exception())

                // Covers both the 401 path and building the final error, so a body that does not
                // decode as MailListResponse falls to the catch below instead of the outer 503
                // handler.
                try {
                    if (httpStatus == 401) {
                        // The token request goes through an ApiService2 resolved from Koin's
                        // global context, not through the constructor's repository.
                        val apiService = GlobalContext.get().get<ApiService2>()
                        // The token the first request was sent with, so a caller can tell that
                        // another caller already renewed it.
                        val tokenBefore = sentToken
                        // Callers refresh one at a time; a caller that waited on the lock finds
                        // AppPrefs.token already changed and skips its own refresh.
                        ApiClient.tokenRefreshMutex.withLock {
                            // Skip the refresh if another caller already renewed the token since the request was sent.
                            if (tokenBefore == AppPrefs.token) {
                                try {
                                    val tokenRequest = TokenRequest()
                                    val tokenResponse = apiService.requestToken(tokenRequest)
                                    // If the token call fails or throws, nothing is saved and the
                                    // retry below is still sent.
                                    if (tokenResponse.status.isSuccess()) {
                                        val data = jsonParser
                                            .decodeFromString<LoginResponse>(tokenResponse.bodyAsText())
                                            .data
                                        LoginSession.save(data)
                                    }
                                } catch (e: Exception) {
                                    logCrash("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // This return leaves the function, so for a 401 the retry's outcome is the
                        // result and the error at the bottom is never built. A second 401 is
                        // returned as an error with no further refresh.
                        return try {
                            val retryResponse = repository.listCases(request)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                BookApiResponse.Success(
                                    data = jsonParser.decodeFromString<MailListResponse>(retryBody)
                                )
                            } else {
                                val retryError = jsonParser
                                    .decodeFromString<BaseResponse>(retryBody)

                                val retryErrorList = retryError.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessages =
                                    (if (retryErrorList.isEmpty()) listOf(retryError.message) else retryErrorList)
                                        .joinToString("\n")

                                logCrash("Api Error : $retryMessages", Exception())

                                // Attaching the body decoded as MailListResponse is attempted
                                // first; if that decode fails, the error is returned without
                                // errorBody.
                                try {
                                    ApiResponse.Error(
                                        message = retryMessages,
                                        code = retryStatus,
                                        subCode = retryError.code,
                                        errorBody = jsonParser.decodeFromString<MailListResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResponse.Error(
                                        message = retryMessages,
                                        code = retryStatus,
                                        subCode = retryError.code
                                    )
                                }
                            }
                        } catch (e: ApiException) {
                            // Thrown failures during the retry map to 408 or 503, the same as for
                            // the first request.
                            logCrash("Api Exception : $e", e)
                            ApiResponse.Error(
                                message = getString(ErrorStrings.requestTimeout),
                                code = 408
                            )
                        } catch (e: Exception) {
                            // Rethrown so coroutine cancellation propagates instead of becoming a
                            // 503 result.
                            if (e is CancellationException) throw e
                            logCrash("Api Exception : $e", e)
                            ApiResponse.Error(
                                message = getString(ErrorStrings.serviceUnavailable),
                                code = 503
                            )
                        }
                    }

                    // Reached only for statuses other than 401, with the first reply's status,
                    // messages and BaseResponse code.
                    ApiResponse.Error(
                        message = messages,
                        code = httpStatus,
                        subCode = errorParsed.code,
                        errorBody = jsonParser.decodeFromString<MailListResponse>(bodyString)
                    )
                } catch (e: Exception) {
                    // Any other failure, such as the body not decoding as MailListResponse, yields
                    // the same error without errorBody.
                    if (e is CancellationException) throw e
                    ApiResponse.Error(
                        message = messages,
                        code = httpStatus,
                        subCode = errorParsed.code
                    )
                }
            }

        } catch (e: ApiException) {
            // ApiException maps to 408. Anything else but cancellation maps to 503, including a
            // body that fails to decode.
            logCrash("Api Exception : $e", e)
            ApiResponse.Error(
                message = getString(ErrorStrings.requestTimeout),
                code = 408
            )
        } catch (e: Exception) {
            // Checked before logging so a cancelled coroutine is neither logged as a crash nor
            // reported as 503.
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse.Error(
                message = getString(ErrorStrings.serviceUnavailable),
                code = 503
            )
        }
    }

}
