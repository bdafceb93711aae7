/*
 * Fetches ticket data over HTTP and turns each outcome into an ApiResult: a decoded payload on
 * success, or an ErrorResult carrying messages and status codes otherwise. Both public methods
 * follow the same path. They wait on Suspension, send the request and decode the body according to
 * the status. On a 401 they refresh the token at most once under the dispatcher lock, then retry
 * the same request once. Error text comes from collectErrors, falling back to ErrorMessages.of on
 * the response message. Timeouts map to 408, other failures to 503, and coroutine cancellation is
 * rethrown.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import connectivity.Suspension
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import app.resources.AccountAndAlertStrings
import app.api.ApiService
import app.api.ApiService2
import app.location.AppPrefs
import app.location.AppServices
import app.ui5.ErrorMessages
import app.ui5.StringResolver
import support.logCrash
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TicketDetailResponse
import tw.gov.dordador.imc.newtaipay.model.TicketListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest

/**
 * Uses dispatcher as the lock that guards token refresh and scope to decode response bodies; the
 * only state held here is the injected ApiService.
 */
class TicketRemoteSource(private val api: ApiService) : ScopeHolder() {
    /**
     * Returns ApiSuccess with a TicketDetailResponse on a 2xx status, otherwise an ErrorResult; a
     * 401 leads to at most one refresh attempt and one retry, never a loop.
     */
    suspend fun getTicketDetail(qrVoucherId: String): ApiResult {
        if (!Suspension.awaitValid()) {
            // When awaitValid reports false, no request is sent and the caller gets the
            // service-unavailable text with status 503.
            return ErrorResult(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable), 503)
        }
        return try {
            // Read before the request goes out so the 401 branch can tell whether the token
            // changed while this request was in flight.
            val sentToken = AppPrefs.token
            val response  = api.getTickets(qrVoucherId)
            val code      = response.status.value
            // The body is read once as text so it can be decoded as either the success type or
            // BaseResponse.
            val bodyText  = response.bodyAsText()
            if (response.status.isSuccess()) {
                val detailResponse = scope.decodeFromString(TicketDetailResponse.serializer(), bodyText)
                ApiSuccess(detailResponse)
            } else {
                // If the error body is not a BaseResponse, decoding throws and the outer catch
                // turns it into a 503.
                val base = scope.decodeFromString(BaseResponse.serializer(), bodyText)
                // For example, errors {"a":["x"],"b":["y","z"]} give ["x","y","z"] and messages
                // "x\ny\nz"; with no usable errors, base.message goes through ErrorMessages.of
                // instead.
                val errors = collectErrors(base) ?: ErrorMessages.of(base.message)
                val messages = errors.joinToString("\n")
                logCrash("Api Error : $messages", Exception())
                when (code) {
                    401 -> {
                        try {
                            // If this lookup throws, the catch at the end of this branch returns
                            // the original 401 messages without retrying.
                            val service2 = GlobalContext.get().get<ApiService2>()
                            // The token is read before sending the request. If another caller replaced
                            // it since then, the check below skips a second refresh and
                            // the retry uses the newer token.
                            val oldToken = sentToken
                            // withLock from kotlinx.coroutines.sync suspends waiters instead of
                            // blocking a thread, so concurrent 401s queue here and each re-reads
                            // the token once the holder finishes.
                            dispatcher.withLock {
                                // Only refresh if no other caller has already replaced the token
                                if (oldToken == AppPrefs.token) {
                                    try {
                                        val tokenResponse = service2.requestToken(TokenRequest())
                                        if (tokenResponse.status.isSuccess()) {
                                            val body = tokenResponse.bodyAsText()
                                            val newToken = scope.decodeFromString(
                                                LoginResponse.serializer(), body
                                            )
                                            // Only a successful token response is saved; a non-2xx
                                            // status or a thrown error leaves the stored token
                                            // unchanged.
                                            AppServices.saveLoginData(newToken.data)
                                        }
                                    } catch (ex: Exception) {
                                        logCrash("Refresh Token Failed: $ex", ex)
                                    }
                                }
                            }
                            // The retry runs whether or not the refresh succeeded, so a failed
                            // refresh shows up as whatever the retry returns.
                            try {
                                val retryResponse = api.getTickets(qrVoucherId)
                                val retryCode     = retryResponse.status.value
                                val retryBody     = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val retryParsed = scope.decodeFromString(TicketDetailResponse.serializer(), retryBody)
                                    ApiSuccess(retryParsed)
                                } else {
                                    val retryBase = scope.decodeFromString(BaseResponse.serializer(), retryBody)
                                    val retryErrors = collectErrors(retryBase) ?: ErrorMessages.of(retryBase.message)
                                    val retryMessages = retryErrors.joinToString("\n")
                                    logCrash("Api Error : $retryMessages", Exception())
                                    try {
                                        // The error body is also tried as a TicketDetailResponse
                                        // so callers can read any data it holds; if that decode
                                        // fails, the result carries no payload.
                                        ErrorResult(retryMessages, retryCode, retryBase.code, scope.decodeFromString(TicketDetailResponse.serializer(), retryBody))
                                    } catch (ex: Exception) {
                                        ErrorResult(retryMessages, retryCode, retryBase.code)
                                    }
                                }
                            } catch (ex: HttpRequestTimeoutException) {
                                logCrash("Api Exception : $ex", ex)
                                ErrorResult(StringResolver.resolve(AccountAndAlertStrings.requestTimeout), 408)
                            } catch (ex: Exception) {
                                // Cancellation must reach the coroutine, so it is rethrown rather
                                // than reported as 503.
                                if (ex is CancellationException) throw ex
                                logCrash("Api Exception : $ex", ex)
                                ErrorResult(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable), 503)
                            }
                        } catch (ex: Exception) {
                            if (ex is CancellationException) throw ex
                            // Reached only when something before the retry throws, since the
                            // refresh and the retry have their own catches; it falls back to the
                            // first response's messages and codes.
                            ErrorResult(messages, code, base.code)
                        }
                    }
                    else -> {
                        try {
                            // Errors other than 401 are not retried; the body is tried as a
                            // TicketDetailResponse the same way as on the retry error path.
                            ErrorResult(messages, code, base.code, scope.decodeFromString(TicketDetailResponse.serializer(), bodyText))
                        } catch (ex: Exception) {
                            ErrorResult(messages, code, base.code)
                        }
                    }
                }
            }
        } catch (ex: HttpRequestTimeoutException) {
            // Timeouts are caught before the general Exception so they map to 408 rather than 503.
            logCrash("Api Exception : $ex", ex)
            ErrorResult(StringResolver.resolve(AccountAndAlertStrings.requestTimeout), 408)
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            logCrash("Api Exception : $ex", ex)
            ErrorResult(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable), 503)
        }
    }

    /**
     * Same flow as getTicketDetail, but it calls getVenueTickets and decodes TicketListResponse
     * both on success and for error payloads.
     */
    suspend fun getVoucherList(request: VoucherListRequest): ApiResult {
        if (!Suspension.awaitValid()) {
            return ErrorResult(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable), 503)
        }
        return try {
            val sentToken = AppPrefs.token
            val response  = api.getVenueTickets(request)
            val code      = response.status.value
            val bodyText  = response.bodyAsText()
            if (response.status.isSuccess()) {
                val detailResponse = scope.decodeFromString(TicketListResponse.serializer(), bodyText)
                ApiSuccess(detailResponse)
            } else {
                val base = scope.decodeFromString(BaseResponse.serializer(), bodyText)
                val errors = collectErrors(base) ?: ErrorMessages.of(base.message)
                val messages = errors.joinToString("\n")
                logCrash("Api Error : $messages", Exception())
                when (code) {
                    401 -> {
                        try {
                            val service2 = GlobalContext.get().get<ApiService2>()
                            // The token read before getVenueTickets is compared under the lock, so
                            // a refresh already completed by another caller is reused by this
                            // retry.
                            val oldToken = sentToken
                            dispatcher.withLock {
                                // Only refresh if no other caller has already replaced the token
                                if (oldToken == AppPrefs.token) {
                                    try {
                                        val tokenResponse = service2.requestToken(TokenRequest())
                                        if (tokenResponse.status.isSuccess()) {
                                            val body = tokenResponse.bodyAsText()
                                            val newToken = scope.decodeFromString(
                                                LoginResponse.serializer(), body
                                            )
                                            AppServices.saveLoginData(newToken.data)
                                        }
                                    } catch (ex: Exception) {
                                        logCrash("Refresh Token Failed: $ex", ex)
                                    }
                                }
                            }
                            try {
                                // As in getTicketDetail, the retry follows the locked section
                                // whatever the refresh outcome and is attempted only once.
                                val retryResponse = api.getVenueTickets(request)
                                val retryCode     = retryResponse.status.value
                                val retryBody     = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val retryParsed = scope.decodeFromString(TicketListResponse.serializer(), retryBody)
                                    ApiSuccess(retryParsed)
                                } else {
                                    val retryBase = scope.decodeFromString(BaseResponse.serializer(), retryBody)
                                    val retryErrors = collectErrors(retryBase) ?: ErrorMessages.of(retryBase.message)
                                    val retryMessages = retryErrors.joinToString("\n")
                                    logCrash("Api Error : $retryMessages", Exception())
                                    try {
                                        ErrorResult(retryMessages, retryCode, retryBase.code, scope.decodeFromString(TicketListResponse.serializer(), retryBody))
                                    } catch (ex: Exception) {
                                        ErrorResult(retryMessages, retryCode, retryBase.code)
                                    }
                                }
                            } catch (ex: HttpRequestTimeoutException) {
                                logCrash("Api Exception : $ex", ex)
                                ErrorResult(StringResolver.resolve(AccountAndAlertStrings.requestTimeout), 408)
                            } catch (ex: Exception) {
                                if (ex is CancellationException) throw ex
                                logCrash("Api Exception : $ex", ex)
                                ErrorResult(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable), 503)
                            }
                        } catch (ex: Exception) {
                            if (ex is CancellationException) throw ex
                            // Only failures before the retry, such as the ApiService2 lookup, land
                            // here.
                            ErrorResult(messages, code, base.code)
                        }
                    }
                    else -> {
                        try {
                            // Errors other than 401 keep a TicketListResponse as payload when the
                            // body decodes as one.
                            ErrorResult(messages, code, base.code, scope.decodeFromString(TicketListResponse.serializer(), bodyText))
                        } catch (ex: Exception) {
                            ErrorResult(messages, code, base.code)
                        }
                    }
                }
            }
        } catch (ex: HttpRequestTimeoutException) {
            logCrash("Api Exception : $ex", ex)
            ErrorResult(StringResolver.resolve(AccountAndAlertStrings.requestTimeout), 408)
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            logCrash("Api Exception : $ex", ex)
            ErrorResult(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable), 503)
        }
    }

    /**
     * Flattens the values of base.errors, each read as a JSON array of primitives, into one list
     * of strings in map iteration order; the keys are dropped.
     */
    private fun collectErrors(base: BaseResponse): List<String>? {
        // An absent errors map returns null so the caller falls back to base.message.
        val dict = base.errors ?: return null
        return buildList {
            for ((_, value) in dict) {
                // A value that is not an array, or an element that is not a primitive, throws, and
                // the surrounding catch in the calling method reports it as 503.
                addAll(value.jsonArray.map { it.jsonPrimitive.content })
            }
        }.ifEmpty { null }
    }
}
