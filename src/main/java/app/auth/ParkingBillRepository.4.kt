/*
 * Fetches a rental bill over HTTP and turns every outcome into an ApiResult: a decoded
 * RentBillResponse on success, an ErrorResult built from the server's error body, or a fixed
 * timeout or network error. On a 401 it refreshes the access token under refreshMutex, so
 * concurrent callers refresh only once, and then retries the request one time. Error text comes
 * from the BaseResponse errors map, or from its message when that map gives nothing.
 * CancellationException is always rethrown, so coroutine cancellation still propagates.
 */
package app.auth

import app.api.ApiService
import app.api.AuthService
import app.generated.resources.Res
import app.generated.resources.network_error
import app.generated.resources.request_timeout
import app.util.NetworkMonitor
import app.util.logCrash

import api.call.ApiClient
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext

import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class ParkingBillRepository(
    val apiService: ApiService
) : ApiClient() {

    suspend fun fetchRentBill(
        rentalId: String,
    ): ApiResult {
        // When offline, the call returns 503 with the localized network_error text and makes no
        // request.
        if (!NetworkMonitor.isConnected()) {
            return ErrorResult(message = getString(Res.string.network_error), status = 503)
        }

        return try {

            // The token is read before the request so a later 401 can tell whether another caller
            // has already replaced it.
            val sentToken = getAccessToken()
            val httpResp = apiService.payRentingPaid(rentalId)
            val status = httpResp.status.value
            val body = httpResp.bodyAsText()

            if (httpResp.status.isSuccess()) {
                // This return leaves fetchRentBill directly. If the decode throws, the generic
                // catch at the end turns it into a 503.
                return ApiSuccess(json.decodeFromString(RentBillResponse.serializer(), body))
            }

            // 有錯誤的處理 status 回傳
            val apiAuthFail = body.toApiResult()

            // Each errors entry is read as a JSON array of strings, and all entries are flattened
            // in map order. For example, {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". A null map,
            // or one that yields no strings, falls back to the single message.
            val msg = (apiAuthFail.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()).ifEmpty {
                listOf(apiAuthFail.message)
            }.joinToString("\n")

            logCrash("Api Error : $msg", Exception())

            // Any non-cancellation exception in this block is caught below and replaced by an
            // ErrorResult without data. One case is an error body that does not decode as
            // RentBillResponse.
            try {
                if (status == 401) {
                    val authService = GlobalContext.get().get<AuthService>()
                    val tokenBefore = sentToken

                    // Only one caller refreshes; others see the token already changed
                    refreshMutex.withLock {
                        // Compares against the token the first request was sent with; if another
                        // caller refreshed since, the token differs, so this caller skips its
                        // own refresh and only retries.
                        if (tokenBefore == getAccessToken()) {
                            try {
                                // A failed refresh is only logged, so the retry still runs and may
                                // be sent with the old token.
                                val tokenResp = authService.refreshToken(TokenRequest())
                                if (tokenResp.status.isSuccess()) {
                                    LoginSession.update(
                                        json.decodeFromString(LoginResponse.serializer(), tokenResp.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // Retry the request once after the token refresh
                    try {
                        // There is exactly one retry. A second 401 comes back as an ErrorResult
                        // and does not trigger another refresh.
                        val retryResp = apiService.payRentingPaid(rentalId)
                        val retryStatus = retryResp.status.value
                        val retryBody = retryResp.bodyAsText()

                        if (retryResp.status.isSuccess()) {
                            return ApiSuccess(json.decodeFromString(RentBillResponse.serializer(), retryBody))
                        }

                        val retryFail = retryBody.toApiResult()

                        val retryMsg = (retryFail.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()).ifEmpty {
                            listOf(retryFail.message)
                        }.joinToString("\n")

                        logCrash("Api Error : $retryMsg", Exception())

                        try {
                            // The error body is also decoded as RentBillResponse so callers
                            // receive any data it carries. If that decode throws, the result keeps
                            // only the message, status and code.
                            ErrorResult(
                                message = retryMsg,
                                status = retryStatus,
                                code = retryFail.code,
                                data = json.decodeFromString(RentBillResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            ErrorResult(
                                message = retryMsg,
                                status = retryStatus,
                                code = retryFail.code
                            )
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        logCrash("Api Exception : $e", e)
                        // A timeout on the retry maps to 408, the same as a timeout on the first
                        // request.
                        ErrorResult(message = getString(Res.string.request_timeout), status = 408)
                    } catch (e: Exception) {
                        // Cancellation is rethrown here so it is not reported as a 503 network
                        // error.
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        ErrorResult(message = getString(Res.string.network_error), status = 503)
                    }
                } else {
                    // Errors other than 401 keep the server's status and code and attach the body
                    // decoded as RentBillResponse.
                    ErrorResult(
                        message = msg,
                        status = status,
                        code = apiAuthFail.code,
                        data = json.decodeFromString(RentBillResponse.serializer(), body)
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ErrorResult(
                    message = msg,
                    status = status,
                    code = apiAuthFail.code
                )
            }

        } catch (e: HttpRequestTimeoutException) {

            logCrash("Api Exception : $e", e)

            // A timeout anywhere outside the retry block ends here as 408 with the localized
            // request_timeout text.
            ErrorResult(message = getString(Res.string.request_timeout), status = 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e

            logCrash("Api Exception : $e", e)

            ErrorResult(message = getString(Res.string.network_error), status = 503)
        }
    }

    
    // 把回應 body 字串轉成共用錯誤格式（BaseResponse）。
    private fun String.toApiResult(): BaseResponse {
        // Decoding throws when a body does not match BaseResponse. In fetchRentBill that exception
        // reaches an enclosing catch and becomes a 503 network error.
        return json.decodeFromString(BaseResponse.serializer(), this)
    }

}
