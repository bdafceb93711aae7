/*
 * Four suspend calls (store categories, store list, store detail and venue list) share one request
 * flow, and each returns an ApiResult instead of throwing. Each call checks connectivity first and
 * captures the current PreferenceManager.token before sending. It then decodes the body on
 * success, or builds an error message from a BaseResponse decode of the failed body and reports it
 * to CrashReport. On HTTP 401 it takes the shared refreshMutex, refreshes through MemberApiService
 * only if the token is still the one it sent, and retries exactly once. Timeouts become
 * RequestTimeout results and other exceptions become ServiceUnavailable results, both with
 * localized text, while coroutine cancellation is always rethrown.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest
import tw.gov.dordador.imc.newtaipay.model.StoreListResponse
import tw.gov.dordador.imc.newtaipay.model.StoreDetailResponse
import io.ktor.http.HttpStatusCode
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListResponse
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex

/**
 * Coroutine cancellation is rethrown in every method so the caller's scope can cancel normally;
 * any other failure is turned into an ApiResult.Error.
 */
class ChannelRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Fetches the store categories; on 401 the token is refreshed once and the request retried.
    suspend fun getStoreCategory(): ApiResult<CategoryResponse> {
        // When offline, no request is sent and nothing is reported; the result is 503 with the
        // localized no-internet text.
        return if (isInternetConnected()) {
            try {
                // The token is read before the request is sent, so the refresh step can later tell
                // whether another caller already replaced it after this request went out.
                val sentToken = PreferenceManager.token
                val response = apiService.getStoreCategory()
                val code = response.status.value
                // The body is read once as text because it may be decoded twice: as
                // CategoryResponse and, on failure, as BaseResponse.
                val responseText = response.bodyAsText()

                if (response.status.isSuccess()) {
                    val successResponse = json.decodeFromString<CategoryResponse>(responseText)
                    ApiResult.Success(successResponse)
                } else {
                    // A body that is not BaseResponse JSON (for example an HTML error page) gives
                    // null here, so the HTTP status still drives the branches below.
                    val base = try { json.decodeFromString<BaseResponse>(responseText) } catch (_: Exception) { null }
                    val errors = base?.errors
                    // Each errors entry holds a JSON array of strings. For errors
                    // {"name":["required"],"phone":["too long","invalid"]}, the list becomes
                    // required, too long, invalid.
                    val messageList = errors?.flatMap { field ->
                        field.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()

                    // With field errors present, the message above becomes "required\ntoo
                    // long\ninvalid". With none, the top-level message is used alone, and with no
                    // decodable body the message is empty.
                    val finalMessage = messageList.ifEmpty { base?.let { listOf(it.message) } ?: emptyList() }
                        .joinToString("\n")

                    // Every non-success status is reported, including a 401 that the retry below
                    // may still turn into a success; the fresh Exception carries this call site's
                    // stack trace.
                    CrashReport.sendException("Api Error : $finalMessage", Exception())

                    if (code == HttpStatusCode.Unauthorized.value) {
                        try {
                            // MemberApiService is resolved from Koin at this point. If it cannot
                            // be resolved, the catch below drops to the plain error result.
                            val scope = KoinPlatform.getKoin()
                            val memberApiService = scope.get<MemberApiService>()

                            val oldToken = sentToken

                            // The mutex comes from the ApiResponseHandler companion, so refreshes
                            // from every caller that uses it run one at a time. If two requests
                            // sent token A and both got 401, the first refreshes while the second
                            // waits, then sees a different token and skips its own refresh.
                            refreshMutex.withLock {
                                // Only refresh if no other caller has replaced the token meanwhile
                                if (oldToken == PreferenceManager.token) {
                                    try {
                                        // A refresh that fails or returns non-success leaves the
                                        // stored token as it was; the retry below is still sent
                                        // once.
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            // Only a successful refresh response is decoded, and
                                            // its data goes to Utils.setTokenData. A decode
                                            // failure is caught and only reported.
                                            Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // The retry runs after the lock is released, so other callers are not
                            // held up during it. A second 401 here is returned as an error with no
                            // further refresh.
                            return try {
                                val retryResponse = apiService.getStoreCategory()
                                val retryCode = retryResponse.status.value
                                val retryText = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<CategoryResponse>(retryText))
                                } else {
                                    val retryBase = try { json.decodeFromString<BaseResponse>(retryText) } catch (_: Exception) { null }
                                    val retryMessageList = retryBase?.errors?.flatMap { field ->
                                        field.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()

                                    val retryMessage = retryMessageList.ifEmpty { retryBase?.let { listOf(it.message) } ?: emptyList() }
                                        .joinToString("\n")

                                    CrashReport.sendException("Api Error : $retryMessage", Exception())

                                    // The error keeps the retry body as CategoryResponse when it
                                    // decodes as one; otherwise the result carries only message,
                                    // status and server code.
                                    try {
                                        ApiResult.Error(retryMessage, retryCode, retryBase?.code, json.decodeFromString<CategoryResponse>(retryText))
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryCode, retryBase?.code)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // Timeouts on the retry map to 408 with the localized timeout
                                // text, the same as the first attempt.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                // Rethrown before the generic catch below, which would otherwise
                                // turn cancellation into a 503 result.
                                throw e
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: CancellationException) {
                            // Cancellation from the refresh or Koin lookup passes through. Any
                            // other exception here falls to the plain error at the end with the
                            // original status.
                            throw e
                        } catch (e: Exception) {
                            // Falls back to the plain error below
                        }
                    } else {
                        try {
                            // For errors other than 401, the result also carries the body decoded
                            // as CategoryResponse when that succeeds.
                            return ApiResult.Error(finalMessage, code, base?.code, json.decodeFromString<CategoryResponse>(responseText))
                        } catch (e: Exception) {
                            // Falls back to the plain error below
                        }
                    }

                    // Reached when decoding the body as CategoryResponse fails, or when the 401
                    // path failed before its own return.
                    ApiResult.Error(finalMessage, code, base?.code)
                }
            } catch (e: HttpRequestTimeoutException) {
                // Covers the first request and its body read; a timeout becomes 408 with the
                // localized timeout message.
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                // Any other failure, such as a connection error or a success body that does not
                // decode, becomes 503 with the no-internet message.
                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            }
        } else {
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

    /**
     * This follows the same flow as getStoreCategory, but returns early when offline. The same
     * request object is sent on the first attempt and on the retry.
     */
    suspend fun getStoreList(request: StoreListRequest): ApiResult<StoreListResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            // Captured before sending, so the compare under the mutex can tell whether this
            // request's token is already stale.
            val sentToken = PreferenceManager.token
            val response = apiService.getStoreList(request)

            val code = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val parsed: StoreListResponse = json.decodeFromString(body)
                ApiResult.Success(parsed)
            } else {
                // An error body that is not a BaseResponse decodes to null, so the status is kept
                // and a 401 still leads to the refresh.
                val baseResponse = try { json.decodeFromString<BaseResponse>(body) } catch (_: Exception) { null }
                // Each error field's string array is flattened in entry order. For example,
                // {"date":["bad format"]} gives the single line "bad format".
                val errorMessage = baseResponse?.errors?.let {
                    it.entries.flatMap { entry ->
                        entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                    }
                } ?: emptyList()
                // Falls back to the top-level message when there are no field errors, and to an
                // empty string when the body was not BaseResponse JSON.
                val finalMsg = errorMessage.ifEmpty { baseResponse?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                CrashReport.sendException("Api Error : $finalMsg", Exception())
                // This try covers both the 401 path and the non-401 decode below. Any failure
                // except cancellation lands in the plain error result.
                try {
                    if (code == HttpStatusCode.Unauthorized.value) {
                        // The Koin lookup sits inside the try, so a missing binding gives the
                        // plain error with the original 401 status.
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Refresh only if no other caller has replaced the token meanwhile
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token
                            // If the token differs, another caller already refreshed, so this call
                            // skips the refresh and goes straight to the retry.
                            if (oldToken == currentToken) {
                                try {
                                    val refreshResponse =
                                        memberApi.refreshToken(TokenRequest())
                                    // A non-success refresh is ignored without a report; only
                                    // exceptions are reported below.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val refreshData =
                                            json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(refreshData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Exactly one retry. Its outcome is returned as is, even another 401.
                        try {
                            val retryResponse = apiService.getStoreList(request)
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val parsed: StoreListResponse = json.decodeFromString(retryBody)
                                ApiResult.Success(parsed)
                            } else {
                                val retryError = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                                val retryMessages = retryError?.errors?.let {
                                    it.entries.flatMap { entry ->
                                        entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                    }
                                } ?: emptyList()
                                val retryMsg = retryMessages.ifEmpty { retryError?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                // A failed retry still returns its body as StoreListResponse data
                                // when it decodes as one.
                                try {
                                    val retryData: StoreListResponse = json.decodeFromString(retryBody)
                                    ApiResult.Error(retryMsg, retryCode, retryError?.code, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryCode, retryError?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // Timeout and other failures of the retry are reported and mapped like
                            // the first attempt: 408 for timeouts, 503 otherwise.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                HttpStatusCode.RequestTimeout.value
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
                    } else {
                        // If the error body does not decode as StoreListResponse, this throws into
                        // the catch at the end of this block, which returns the error without
                        // data.
                        val parsed: StoreListResponse = json.decodeFromString(body)
                        ApiResult.Error(finalMsg, code, baseResponse?.code, parsed)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Reached from a failed non-401 decode or a failure on the 401 path before its
                    // result, such as the Koin lookup; the original status and server code are
                    // kept.
                    ApiResult.Error(finalMsg, code, baseResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // Failures of the first request or its body read; a timeout becomes 408.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions, including a success body that does not decode as
            // StoreListResponse, become 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    /**
     * The id and coordinates are passed unchanged to both the first request and the retry. The
     * connectivity check sits inside the try, but when offline it still returns 503 without
     * sending anything.
     */
    suspend fun getStoreDetail(
        id: Int,
        latitude: Double,
        longitude: Double,
    ): ApiResult<StoreDetailResponse> {
        return try {
            if (!isInternetConnected()) {
                return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            }
            // The token sent with this request, kept for the compare under the mutex.
            val sentToken = PreferenceManager.token
            val response = apiService.getStoreDetail(id, latitude, longitude)
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                // Decoding takes the explicit serializer; a decode failure goes to the outer catch
                // and becomes 503.
                val data = json.decodeFromString(StoreDetailResponse.serializer(), body)
                ApiResult.Success(data)
            } else {
                // A body that does not decode as BaseResponse gives null, so the status is kept and
                // a 401 still leads to the refresh.
                val errBody = try { json.decodeFromString(BaseResponse.serializer(), body) } catch (_: Exception) { null }
                // Takes only the values of the errors map, each a JSON array of strings, flattened
                // in order.
                val errMsg = errBody?.errors?.values?.flatMap { errorArray ->
                    errorArray.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Uses the field messages when any exist; otherwise it uses the top-level message,
                // or an empty list when the body was not BaseResponse JSON. The lines are joined
                // with newlines.
                val sMessage = errMsg.let {
                    it.ifEmpty { errBody?.let { b -> listOf(b.message) } ?: emptyList() }
                }.joinToString("\n")
                CrashReport.sendException("Api Error : $sMessage", Exception())
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        // Resolved here rather than passed in. If the lookup fails, the catch at
                        // the end of this branch returns the plain error with status 401.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = sentToken
                        // Refresh only if no other request has replaced the token meanwhile
                        ApiResponseHandler.refreshMutex.withLock {
                            // The refresh runs only when the stored token still equals the one
                            // sent. A caller that waited on the lock behind a refresh skips this
                            // step.
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshResponseBody = refreshResponse.bodyAsText()
                                        val refreshData = json.decodeFromString(LoginResponse.serializer(), refreshResponseBody)
                                        // Only a successful refresh is decoded and handed to
                                        // Utils.setTokenData; a decode failure is caught and
                                        // reported.
                                        Utils.setTokenData(refreshData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once after the refresh
                        try {
                            val retryResponse = apiService.getStoreDetail(id, latitude, longitude)
                            val retryStatusCode = retryResponse.status.value
                            // Holds the text of the retry response, not the refresh response.
                            val refreshBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val data = json.decodeFromString(StoreDetailResponse.serializer(), refreshBody)
                                ApiResult.Success(data)
                            } else {
                                // Same error decoding as the first attempt, applied to the retry
                                // body.
                                val retryErrBody = try { json.decodeFromString(BaseResponse.serializer(), refreshBody) } catch (_: Exception) { null }
                                val retryErrMsg = retryErrBody?.errors?.values?.flatMap { errorArray ->
                                    errorArray.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrMsg.let {
                                    it.ifEmpty { retryErrBody?.let { b -> listOf(b.message) } ?: emptyList() }
                                }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                // The retry error carries StoreDetailResponse data when the error
                                // body decodes as one.
                                try {
                                    val retryErrorData = json.decodeFromString(StoreDetailResponse.serializer(), refreshBody)
                                    ApiResult.Error(retryMessage, retryStatusCode, retryErrBody?.code, retryErrorData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode, retryErrBody?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The retry's timeout and other failures map to 408 and 503, the same
                            // as the first attempt.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any non-cancellation failure on the 401 path before the retry result
                        // returns the first attempt's message, status and server code.
                        ApiResult.Error(sMessage, statusCode, errBody?.code)
                    }
                } else {
                    try {
                        // For errors other than 401, the body is also tried as
                        // StoreDetailResponse; if that fails, the error is returned without data.
                        val posErrorBody = json.decodeFromString(StoreDetailResponse.serializer(), body)
                        ApiResult.Error(sMessage, statusCode, errBody?.code, posErrorBody)
                    } catch (e: Exception) {
                        ApiResult.Error(sMessage, statusCode, errBody?.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Covers the first request and body read; a timeout gives 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other exceptions, including an undecodable success body, give 503 with the
            // no-internet text.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Same flow as the other methods. The request body is sent unchanged on the first attempt and
     * the retry, and an error result without data comes from a single shared return at the end.
     */
    suspend fun getVenueList(body: VenueListRequest): ApiResult<VenueListResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // The token sent with this request, read before sending so a later refresh can be
            // skipped if someone else already replaced it.
            val sentToken = PreferenceManager.token
            val response = apiService.getVenueList(body)
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                // Returns straight from inside the try. A decode failure here still goes to the
                // catches below and becomes 503.
                return ApiResult.Success(json.decodeFromString<VenueListResponse>(responseBody))
            }
            // A body that is not BaseResponse JSON decodes to null, so the status is kept.
            val errorResponse = try { json.decodeFromString<BaseResponse>(responseBody) } catch (_: Exception) { null }
            // Flattens every errors entry's string array into one list, in map order.
            val errorMessages = errorResponse?.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Example: no field errors and message "Unauthorized" gives "Unauthorized"; two field
            // errors give them joined by a newline.
            val message = errorMessages.ifEmpty { errorResponse?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
            CrashReport.sendException("Api Error : $message", Exception())
            // Only 401 triggers the refresh and retry; every other status goes to the else branch.
            if (statusCode == HttpStatusCode.Unauthorized.value) {
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    val oldToken = sentToken
                    // The shared lock makes concurrent 401 handlers queue here, so at most one of
                    // them refreshes a given stale token.
                    refreshMutex.withLock {
                        // Only refresh when no other call has replaced the token meanwhile
                        if (oldToken == PreferenceManager.token) {
                            try {
                                // An unsuccessful refresh leaves the token as it was and adds no
                                // report; the retry still runs once.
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
                    // Retry the request once with the refreshed token
                    return try {
                        // A single retry. Its result is returned directly, including a second 401.
                        val retryResponse = apiService.getVenueList(body)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<VenueListResponse>(retryBody))
                        } else {
                            val retryErrorResponse = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                            val retryErrorMessages = retryErrorResponse?.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMessages
                                .ifEmpty { retryErrorResponse?.let { listOf(it.message) } ?: emptyList() }
                                .joinToString("\n")
                            CrashReport.sendException("Api Error : $retryMessage", Exception())
                            try {
                                // The retry body is also tried as VenueListResponse; if it
                                // decodes, it rides along with the error.
                                ApiResult.Error(
                                    retryMessage,
                                    retryStatusCode,
                                    responseCode = retryErrorResponse?.code,
                                    response = json.decodeFromString<VenueListResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode, retryErrorResponse?.code)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // A timeout on the retry gives 408; other exceptions below give 503.
                        ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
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
                    // Cancellation passes through. Other failures, such as the Koin lookup, fall
                    // to the error without data at the end, keeping status 401.
                    throw e
                } catch (e: Exception) {
                    // Falls back to the error without data below
                }
            } else {
                try {
                    // For errors other than 401, the body is returned as data when it decodes as
                    // VenueListResponse; otherwise control falls to the error without data.
                    return ApiResult.Error(
                        message,
                        statusCode,
                        errorResponse?.code,
                        json.decodeFromString<VenueListResponse>(responseBody)
                    )
                } catch (e: Exception) {
                    // Falls back to the error without data below
                }
            }
            // Shared fallback for both branches above, carrying message, status and server code
            // only.
            ApiResult.Error(message, statusCode, errorResponse?.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Failures of the first request or its body read; a timeout becomes 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a failed success decode or a connection error, becomes
            // 503 with the no-internet text.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

    }
}
