/*
 * Wraps four HTTP reads (industry types, one store's detail, a store list and a venue list) in one
 * pattern that returns a value for HTTP errors and for exceptions raised once a request is under
 * way, and rethrows only CancellationException. Each method checks connectivity, sends the request
 * and, on a 2xx status, decodes the body into the matching model inside ApiSuccess. Any other
 * status is decoded as BaseResponse to build a message. On a 401 the method takes refreshMutex,
 * refreshes the session through the AuthService from Koin unless another caller already replaced
 * the token, and repeats the request exactly once. Other failures become an ApiResponse with 503
 * for no network or unexpected exceptions, and 408 for x0_2.
 */
package app.auth

import app.api.ApiService
import api.AuthService
import connectivity.isNetworkAvailable
import app.error2.x0_2
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import logging.logCrash
import network.ApiClient
import network.ApiResponse
import api.call.ApiSuccess
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import resources.Res
import resources.network_error
import resources.request_timeout
import session.SessionManager
import session.getAccessToken
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.StoreDetailResponse
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest
import tw.gov.dordador.imc.newtaipay.model.StoreListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListResponse

/**
 * service supplies both the raw Ktor client, used by the industry-types path, and the typed calls
 * getChannels, getStores and getVenues. Every method returns Any, so callers must check whether
 * they got an ApiSuccess or an ApiResponse.
 */
class RemoteDataSource(
    val service: ApiService
) : ApiClient() {

    /**
     * Requests the relative path api/industry-types on service.client, so it resolves against
     * whatever base that client is configured with. The result is ApiSuccess wrapping
     * CategoryResponse on any 2xx, otherwise an ApiResponse.
     */
    suspend fun getIndustryTypes(): Any {
        // This early return sits outside the try, so when offline nothing is logged, no token is
        // read and no request is attempted.
        if (!isNetworkAvailable()) {
            return ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
        return try {
            // Read before sending, so that after a 401 the code can tell whether the stored token
            // is still the one this request went out with.
            val sentToken = getAccessToken()
            val response = service.client.get("api/industry-types")
            // Captured here because every later branch keys on it, and only 401 leads to a refresh
            // and retry.
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // This return leaves the function from inside the try. A 2xx body that does not
                // fit CategoryResponse throws while decoding, and the outer catch reports it as
                // 503 network_error.
                return ApiSuccess(json.decodeFromString(CategoryResponse.serializer(), body))
            }
            // The error body must parse as BaseResponse. A non-JSON body throws here and ends in
            // the outer 503 branch rather than reporting the server's status.
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Flattens the errors map into one list in map order, and each value must be a JSON
            // array of primitives. Example: {"email":["required","invalid"],"name":["too long"]}
            // gives ["required","invalid","too long"]. A non-array value or a non-primitive
            // element makes jsonArray or jsonPrimitive throw, which lands in the outer 503 catch.
            val errorMsg = errorResponse.errors?.entries?.flatMap { (_, messages) ->
                messages.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // The top-level message is used only when the flattened list is empty, which covers
            // errors being null or holding only empty arrays. The example above becomes three
            // lines joined by newlines.
            val message = errorMsg.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            // Logged for every non-2xx status, including a 401 that the retry below may still
            // recover from.
            logCrash("Api Error : $message", Exception())

            // This inner try catches failures in the 401 handling, or in decoding data from an
            // error body, and returns an ApiResponse that keeps the first attempt's status and
            // message instead of a generic 503.
            try {
                if (statusCode == 401) {
                    // Refresh the token only if no other request refreshed it meanwhile, then retry once
                    val authService = GlobalContext.get().get<AuthService>()
                    // The token the first request was sent with. Comparing it after the
                    // lock is acquired is what lets concurrent 401s trigger only one refresh.
                    val token = sentToken
                    refreshMutex.withLock {
                        // The token was read before sending the request. If it differs now, another
                        // caller refreshed since, so the refresh is skipped and
                        // only the retry below runs.
                        if (token == getAccessToken()) {
                            // Refresh failures are logged and swallowed, so the retry below still
                            // runs with whatever token is then stored.
                            try {
                                val tokenResponse = authService.refreshToken(TokenRequest())
                                // Only a 2xx refresh is decoded as LoginResponse and passed to
                                // SessionManager.saveLoginData. A non-2xx refresh leaves the
                                // session untouched, and a decode failure falls to the catch
                                // below.
                                if (tokenResponse.status.isSuccess()) {
                                    SessionManager.saveLoginData(
                                        json.decodeFromString(LoginResponse.serializer(), tokenResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Exactly one retry, made after the lock is released. A second 401 is reported
                    // as an ordinary error and does not trigger another refresh.
                    try {
                        val retryResponse = service.client.get("api/industry-types")
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            // This if/else is the value of the try expression and, through the
                            // enclosing blocks, the function's return value.
                            ApiSuccess(json.decodeFromString(CategoryResponse.serializer(), retryBody))
                        } else {
                            // The same message derivation as the first attempt, applied to the
                            // retry body, so the result reports the retry's status and text rather
                            // than the original 401.
                            val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                            val retryErrorMsg = retryErrorResponse.errors?.entries?.flatMap { (_, messages) ->
                                messages.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMsg.ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")
                            logCrash("Api Error : $retryMessage", Exception())
                            // Attaches data only if the error body also decodes as
                            // CategoryResponse. Otherwise the catch returns the same fields
                            // without data.
                            try {
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code,
                                    data = json.decodeFromString(CategoryResponse.serializer(), retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code
                                )
                            }
                        }
                    } catch (e: x0_2) {
                        // An x0_2 thrown during the retry is reported as 408 with the
                        // request_timeout string.
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.request_timeout),
                            code = 408
                        )
                    } catch (e: CancellationException) {
                        // Rethrown so a cancelled coroutine stops, instead of the Exception branch
                        // below turning the cancellation into a 503.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure of the retry request, body read or BaseResponse decode
                        // becomes 503 network_error.
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.network_error),
                            code = 503
                        )
                    }
                } else {
                    // A non-401 error still tries to decode its body as CategoryResponse for data.
                    // When that throws, the catch at the end of this inner try returns the same
                    // fields without data.
                    ApiResponse(
                        message = message,
                        code = statusCode,
                        responseCode = errorResponse.code,
                        data = json.decodeFromString(CategoryResponse.serializer(), body)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Reached when the Koin lookup, the locked block or a data decode throws outside
                // the retry's own handlers. It reports the first attempt's status, message and
                // server code.
                ApiResponse(
                    message = message,
                    code = statusCode,
                    responseCode = errorResponse.code
                )
            }
        } catch (e: x0_2) {
            // These outer handlers cover the first request, its body read and both decodes. An
            // x0_2 becomes 408 and any other Exception becomes 503.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.request_timeout),
                code = 408
            )
        } catch (e: CancellationException) {
            // Listed before the generic branch, so structured cancellation propagates instead of
            // being reported as a network error.
            throw e
        } catch (e: Exception) {
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
    }

    /**
     * Follows the same flow as getIndustryTypes through service.getChannels and decodes
     * StoreDetailResponse. The retry passes the same storeId, lat and lng unchanged.
     */
    suspend fun getStoreDetail(storeId: Int, lat: Double, lng: Double): Any {
        if (!isNetworkAvailable()) {
            return ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
        return try {
            // Snapshot for the token comparison made under the lock if this call gets a 401.
            val sentToken = getAccessToken()
            val response = service.getChannels(storeId, lat, lng)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A 2xx body that does not fit StoreDetailResponse ends as 503 through the outer
                // catch.
                return ApiSuccess(json.decodeFromString(StoreDetailResponse.serializer(), body))
            }
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), body)
            val errorMsg = errorResponse.errors?.entries?.flatMap { (_, messages) ->
                messages.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Example: errors null and message "Store not found" gives exactly that string. errors
            // {"id":["invalid"]} gives "invalid" and ignores message.
            val message = errorMsg.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            logCrash("Api Error : $message", Exception())

            try {
                if (statusCode == 401) {
                    // Refresh the token only if no other request refreshed it meanwhile, then retry once
                    val authService = GlobalContext.get().get<AuthService>()
                    // Snapshot taken before sending the request. A changed token afterwards means
                    // the refresh already happened elsewhere.
                    val token = sentToken
                    // Because the comparison runs under the lock, several concurrent 401s sent
                    // with one token lead to a single refreshToken call when that refresh stores a
                    // different token. After a failed refresh, the next waiter finds the token
                    // unchanged and tries again.
                    refreshMutex.withLock {
                        if (token == getAccessToken()) {
                            try {
                                val tokenResponse = authService.refreshToken(TokenRequest())
                                if (tokenResponse.status.isSuccess()) {
                                    SessionManager.saveLoginData(
                                        json.decodeFromString(LoginResponse.serializer(), tokenResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                // Logged and swallowed, so the retry still runs.
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // The retry's outcome replaces the first response entirely. Its status,
                        // message and code are what the caller sees.
                        val retryResponse = service.getChannels(storeId, lat, lng)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiSuccess(json.decodeFromString(StoreDetailResponse.serializer(), retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                            val retryErrorMsg = retryErrorResponse.errors?.entries?.flatMap { (_, messages) ->
                                messages.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMsg.ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")
                            logCrash("Api Error : $retryMessage", Exception())
                            try {
                                // data is filled only if this error body also parses as
                                // StoreDetailResponse.
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code,
                                    data = json.decodeFromString(StoreDetailResponse.serializer(), retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code
                                )
                            }
                        }
                    } catch (e: x0_2) {
                        // An x0_2 during the retry is reported as 408 request_timeout.
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.request_timeout),
                            code = 408
                        )
                    } catch (e: CancellationException) {
                        // Keeps cancellation from being converted into a 503 by the branch below.
                        throw e
                    } catch (e: Exception) {
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.network_error),
                            code = 503
                        )
                    }
                } else {
                    // For statuses other than 401 there is no retry. The first response's fields
                    // are returned, with data when the body also fits StoreDetailResponse.
                    ApiResponse(
                        message = message,
                        code = statusCode,
                        responseCode = errorResponse.code,
                        data = json.decodeFromString(StoreDetailResponse.serializer(), body)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Falls back to the first attempt's status and message when anything in the block
                // above throws.
                ApiResponse(
                    message = message,
                    code = statusCode,
                    responseCode = errorResponse.code
                )
            }
        } catch (e: x0_2) {
            // An x0_2 raised by the first getChannels call or its body read ends here as 408.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.request_timeout),
                code = 408
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception from the first attempt, including a malformed error body, is
            // reported as 503 network_error.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
    }

    /**
     * Follows the same flow for the store list. It sends the caller's StoreListRequest through
     * service.getStores and sends the same object again on retry.
     */
    suspend fun getStoreList(request: StoreListRequest): Any {
        if (!isNetworkAvailable()) {
            return ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
        return try {
            // Compared after a possible 401 to decide whether this caller must refresh or only
            // retry.
            val sentToken = getAccessToken()
            val response = service.getStores(request)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // On a 2xx the caller receives ApiSuccess wrapping StoreListResponse and none of
                // the error handling runs.
                return ApiSuccess(json.decodeFromString(StoreListResponse.serializer(), body))
            }
            // A body that is not BaseResponse JSON throws here, and the outer handler returns 503.
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), body)
            val errorMsg = errorResponse.errors?.entries?.flatMap { (_, messages) ->
                messages.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Errors from all keys are joined with newlines. The top-level message is used only
            // when that list is empty.
            val message = errorMsg.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            logCrash("Api Error : $message", Exception())

            try {
                // Only 401 leads to the refresh-and-retry path. Every other non-2xx status is
                // returned as it is.
                if (statusCode == 401) {
                    // Refresh the token only if no other request refreshed it meanwhile, then retry once
                    val authService = GlobalContext.get().get<AuthService>()
                    // Snapshot taken before sending the request. A changed token afterwards means
                    // the refresh already happened elsewhere.
                    val token = sentToken
                    // Held only while the token is compared and possibly refreshed. The retry runs
                    // after release.
                    refreshMutex.withLock {
                        if (token == getAccessToken()) {
                            try {
                                val tokenResponse = authService.refreshToken(TokenRequest())
                                if (tokenResponse.status.isSuccess()) {
                                    SessionManager.saveLoginData(
                                        json.decodeFromString(LoginResponse.serializer(), tokenResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                // A thrown refresh is logged only, and the retry below still goes
                                // out.
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // The retry resends the identical StoreListRequest.
                        val retryResponse = service.getStores(request)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiSuccess(json.decodeFromString(StoreListResponse.serializer(), retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                            val retryErrorMsg = retryErrorResponse.errors?.entries?.flatMap { (_, messages) ->
                                messages.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMsg.ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")
                            // Logged whatever the retry's status, including another 401.
                            logCrash("Api Error : $retryMessage", Exception())
                            try {
                                // data is present only if the error body also parses as
                                // StoreListResponse. Otherwise the catch drops it.
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code,
                                    data = json.decodeFromString(StoreListResponse.serializer(), retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code
                                )
                            }
                        }
                    } catch (e: x0_2) {
                        // An x0_2 from the retry is reported as 408 request_timeout.
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.request_timeout),
                            code = 408
                        )
                    } catch (e: CancellationException) {
                        // Cancellation must pass through rather than be reported as 503.
                        throw e
                    } catch (e: Exception) {
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.network_error),
                            code = 503
                        )
                    }
                } else {
                    // Error results for statuses other than 401 keep the server's status, message
                    // and code.
                    ApiResponse(
                        message = message,
                        code = statusCode,
                        responseCode = errorResponse.code,
                        data = json.decodeFromString(StoreListResponse.serializer(), body)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Used when the 401 handling or the data decode throws. It keeps the first
                // response's status and message.
                ApiResponse(
                    message = message,
                    code = statusCode,
                    responseCode = errorResponse.code
                )
            }
        } catch (e: x0_2) {
            // Covers x0_2 from the first getStores call or its body read.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.request_timeout),
                code = 408
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure before the inner try, such as a malformed errors value, is
            // reported as 503.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
    }

    /**
     * Follows the same flow for the venue list. It sends the caller's VenueListRequest through
     * service.getVenues and resends the same object once after a 401.
     */
    suspend fun getVenueList(request: VenueListRequest): Any {
        if (!isNetworkAvailable()) {
            return ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
        return try {
            // Token snapshot that lets concurrent 401s share one refresh.
            val sentToken = getAccessToken()
            val response = service.getVenues(request)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A 2xx returns ApiSuccess wrapping VenueListResponse. A body of the wrong shape
                // throws and becomes 503.
                return ApiSuccess(json.decodeFromString(VenueListResponse.serializer(), body))
            }
            // Example: {"message":"Bad request","errors":null} yields the message "Bad request"
            // below.
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), body)
            val errorMsg = errorResponse.errors?.entries?.flatMap { (_, messages) ->
                messages.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val message = errorMsg.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            logCrash("Api Error : $message", Exception())

            try {
                // Only a 401 triggers a refresh, and then one retry.
                if (statusCode == 401) {
                    // Refresh the token only if no other request refreshed it meanwhile, then retry once
                    val authService = GlobalContext.get().get<AuthService>()
                    // Snapshot taken before sending the request. A changed token afterwards means
                    // the refresh already happened elsewhere.
                    val token = sentToken
                    // The refresh is skipped when the stored token already differs from the
                    // snapshot.
                    refreshMutex.withLock {
                        if (token == getAccessToken()) {
                            try {
                                val tokenResponse = authService.refreshToken(TokenRequest())
                                if (tokenResponse.status.isSuccess()) {
                                    SessionManager.saveLoginData(
                                        json.decodeFromString(LoginResponse.serializer(), tokenResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                // Refresh errors are logged and swallowed, and the retry still
                                // runs.
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        // Second and last attempt. No further refresh follows, whatever its
                        // status.
                        val retryResponse = service.getVenues(request)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiSuccess(json.decodeFromString(VenueListResponse.serializer(), retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                            val retryErrorMsg = retryErrorResponse.errors?.entries?.flatMap { (_, messages) ->
                                messages.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMsg.ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")
                            // Logged for any non-2xx retry status.
                            logCrash("Api Error : $retryMessage", Exception())
                            try {
                                // data is present only when the retry's error body also fits
                                // VenueListResponse.
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code,
                                    data = json.decodeFromString(VenueListResponse.serializer(), retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResponse(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryErrorResponse.code
                                )
                            }
                        }
                    } catch (e: x0_2) {
                        // An x0_2 during the retry is reported as 408 request_timeout.
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.request_timeout),
                            code = 408
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown rather than reported as 503.
                        throw e
                    } catch (e: Exception) {
                        logCrash("Api Exception : $e", e)
                        ApiResponse(
                            message = getString(Res.string.network_error),
                            code = 503
                        )
                    }
                } else {
                    // Statuses other than 401 return the first response's fields, with data only
                    // if the body fits VenueListResponse.
                    ApiResponse(
                        message = message,
                        code = statusCode,
                        responseCode = errorResponse.code,
                        data = json.decodeFromString(VenueListResponse.serializer(), body)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Fallback without data, used when anything inside the inner try throws.
                ApiResponse(
                    message = message,
                    code = statusCode,
                    responseCode = errorResponse.code
                )
            }
        } catch (e: x0_2) {
            // An x0_2 from the first getVenues call or its body read is reported as 408.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.request_timeout),
                code = 408
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling scope sees it.
            throw e
        } catch (e: Exception) {
            // Other failures of the first attempt, including an unparseable error body, are logged
            // and reported as 503.
            logCrash("Api Exception : $e", e)
            ApiResponse(
                message = getString(Res.string.network_error),
                code = 503
            )
        }
    }
}
