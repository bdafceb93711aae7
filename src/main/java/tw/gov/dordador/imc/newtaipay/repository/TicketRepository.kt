/*
 * Turns the ticket list and ticket detail calls into ApiResult values, so callers get either a
 * decoded body or an error carrying a message and status code instead of an exception. Both
 * methods take the same path: check connectivity, send the request, decode a 2xx body, or else
 * build a message from the error body and report it to CrashReport. On a 401 they refresh the
 * token once under ApiResponseHandler.refreshMutex, which other callers share, and then retry the
 * request once. A timeout becomes a 408 error and any other failure becomes a 503 error, while
 * coroutine cancellation is rethrown.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TicketDetailResponse
import tw.gov.dordador.imc.newtaipay.model.TicketListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Inherits json, isInternetConnected and refreshMutex from ApiResponseHandler, and keeps no state
 * of its own apart from the injected ApiService.
 */
class TicketRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * The whole body is one try expression, so each branch, including every nested try, must end
     * in an ApiResult value. Only CancellationException leaves the method as an exception.
     */
    suspend fun getTicketList(data: VoucherListRequest): ApiResult<TicketListResponse> = try {
        // Returns a 503 error without sending any request when there is no connection, which
        // matches the result of the generic catch at the bottom.
        if (!isInternetConnected()) {
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        } else {
            // Reads the token before the request so that a later 401 can tell whether another
            // caller has already refreshed it while this request was in flight.
            val sentToken = PreferenceManager.token
            val response = apiService.getTicketList(data)
            val statusCode = response.status.value
            // The body is read once as text and then decoded as many times as needed, whether as
            // the success type, as BaseResponse, or again as the response type inside an error.
            val bodyText = response.bodyAsText()

            // Any 2xx status counts as success. If a 2xx body fails to decode, the outer catch
            // turns it into a 503 no-internet error.
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<TicketListResponse>(bodyText))
            } else {
                // A non-success body that is not BaseResponse JSON decodes to null, so the real
                // status is kept and a 401 still leads to the token refresh.
                val baseResponse = try {
                    json.decodeFromString<BaseResponse>(bodyText)
                } catch (e: Exception) {
                    null
                }

                // Flattens every field's array of messages into one list. For example, errors
                // {"a":["x","y"],"b":["z"]} gives [x, y, z] and then the message "x\ny\nz".
                val errorMsgs = baseResponse?.errors?.values?.flatMap {
                    it.jsonArray.map { arr -> arr.jsonPrimitive.content }
                } ?: emptyList()

                // Falls back to the top-level message only when errors is null or holds no
                // strings. If the body was not BaseResponse JSON at all, the message becomes the
                // empty string.
                val errorMessage = errorMsgs.ifEmpty {
                    baseResponse?.let { listOf(it.message) }.orEmpty()
                }.joinToString("\n")

                // Every non-2xx response is reported here, including a 401 that is about to be
                // retried, so one expired token can produce two reports.
                CrashReport.sendException(
                    "Api Error : $errorMessage",
                    Exception()
                )

                // Only the first response gets a refresh and retry. The retry branch below has no
                // 401 check, so a request is sent at most twice.
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // The mutex makes concurrent 401s wait in turn. A caller that sees a
                        // changed token skips the refresh and goes straight to the retry.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh if no other caller has already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // The refresh body is decoded only on a 2xx status. A non-2xx
                                    // refresh is dropped without a report, and the retry below
                                    // still runs.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported and is not rethrown, so
                                    // the retry still goes out, whether or not the stored token
                                    // changed.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        try {
                            val retryResponse = apiService.getTicketList(data)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            // The retry result is processed the same way as the first response:
                            // the success body is decoded, and otherwise the message is built from
                            // BaseResponse.
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<TicketListResponse>(retryBodyText))
                            } else {
                                val retryBaseResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBodyText)
                                } catch (e: Exception) {
                                    null
                                }

                                val retryErrorMsgs = retryBaseResponse?.errors?.values?.flatMap {
                                    it.jsonArray.map { arr -> arr.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryErrorMessage = retryErrorMsgs.ifEmpty {
                                    retryBaseResponse?.let { listOf(it.message) }.orEmpty()
                                }.joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage",
                                    Exception()
                                )

                                // Tries to attach the body, decoded as the success type, to the
                                // error. Any decoding failure falls back to an error without a
                                // response.
                                try {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        responseCode = retryBaseResponse?.code,
                                        response = json.decodeFromString<TicketListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        responseCode = retryBaseResponse?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Uses the first response's message, status and code, because any failure
                        // that reaches this point happened before the retry's own handlers could
                        // run.
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = baseResponse?.code
                        )
                    }
                } else {
                    // A non-401 error is returned right away, with the same optional attempt to
                    // attach the decoded body.
                    try {
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = baseResponse?.code,
                            response = json.decodeFromString<TicketListResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = baseResponse?.code
                        )
                    }
                }
            }
        }
    } catch (e: HttpRequestTimeoutException) {
        // The outer handlers cover the first request, reading its body and decoding a 2xx body.
        // They map timeouts to 408 and everything else except cancellation to 503.
        CrashReport.sendException("Api Exception : $e", e)
        ApiResult.Error(
            msg = getString(Res.string.alert_api_timeout),
            code = HttpStatusCode.RequestTimeout.value
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CrashReport.sendException("Api Exception : $e", e)
        ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            HttpStatusCode.ServiceUnavailable.value
        )
    }


    /**
     * Follows the same flow as getTicketList, step for step, but sends the id to getTicketDetail
     * and decodes TicketDetailResponse on success and inside error results.
     */
    suspend fun getTicketDetail(id: String): ApiResult<TicketDetailResponse> = try {
        if (!isInternetConnected()) {
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        } else {
            // Captured before the request, for the same reason as in getTicketList, so that the
            // comparison under the mutex can detect a refresh that another caller already
            // finished.
            val sentToken = PreferenceManager.token
            val response = apiService.getTicketDetail(id)
            val statusCode = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<TicketDetailResponse>(bodyText))
            } else {
                val baseResponse = try {
                    json.decodeFromString<BaseResponse>(bodyText)
                } catch (e: Exception) {
                    null
                }

                val errorMsgs = baseResponse?.errors?.values?.flatMap {
                    it.jsonArray.map { arr -> arr.jsonPrimitive.content }
                } ?: emptyList()

                val errorMessage = errorMsgs.ifEmpty {
                    baseResponse?.let { listOf(it.message) }.orEmpty()
                }.joinToString("\n")

                CrashReport.sendException(
                    "Api Error : $errorMessage",
                    Exception()
                )

                // As in getTicketList, only this first 401 triggers a refresh, and the detail
                // request is retried at most once.
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Shares the same mutex as getTicketList and any other ApiResponseHandler
                        // user, so list, detail and other 401s all refresh one at a time.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh if no other caller has already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retries with the same id, whatever the outcome of the refresh.
                        try {
                            val retryResponse = apiService.getTicketDetail(id)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<TicketDetailResponse>(retryBodyText))
                            } else {
                                val retryBaseResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBodyText)
                                } catch (e: Exception) {
                                    null
                                }

                                val retryErrorMsgs = retryBaseResponse?.errors?.values?.flatMap {
                                    it.jsonArray.map { arr -> arr.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryErrorMessage = retryErrorMsgs.ifEmpty {
                                    retryBaseResponse?.let { listOf(it.message) }.orEmpty()
                                }.joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage",
                                    Exception()
                                )

                                try {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        responseCode = retryBaseResponse?.code,
                                        response = json.decodeFromString<TicketDetailResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        responseCode = retryBaseResponse?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Falls back to the first response's error details when something fails
                        // outside the retry's own handlers, such as the service lookup.
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = baseResponse?.code
                        )
                    }
                } else {
                    try {
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = baseResponse?.code,
                            response = json.decodeFromString<TicketDetailResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = baseResponse?.code
                        )
                    }
                }
            }
        }
    } catch (e: HttpRequestTimeoutException) {
        CrashReport.sendException("Api Exception : $e", e)
        ApiResult.Error(
            msg = getString(Res.string.alert_api_timeout),
            code = HttpStatusCode.RequestTimeout.value
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures of the first request, other than timeout and cancellation, end here as a 503
        // no-internet error, even when the device is online.
        CrashReport.sendException("Api Exception : $e", e)
        ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            HttpStatusCode.ServiceUnavailable.value
        )
    }
}
