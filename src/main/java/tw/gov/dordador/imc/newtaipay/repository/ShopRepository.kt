/*
 * Wraps five shop API calls (categories, shop list, shop detail, sending a shop order and reading
 * a shop order) as ApiResult values for callers. Each public method follows the same path. It
 * checks connectivity, makes one request through ApiService and reads the body as text. It then
 * returns either the decoded success body or an error whose message comes from the server's
 * BaseResponse errors map or message. On HTTP 401 it takes the shared refreshMutex, refreshes the
 * token through a MemberApiService resolved from Koin only if the token it sent is still the
 * stored one, and repeats the request exactly once. Timeouts become 408 and other exceptions 503,
 * both with localized strings, while coroutine cancellation is rethrown.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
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
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse
import tw.gov.dordador.imc.newtaipay.model.ShopDetailResponse
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest
import tw.gov.dordador.imc.newtaipay.model.ShopOrderResponse

// Repository for shop data. The shop category lookup calls the API, checks
// the HTTP status, refreshes an expired token when needed, and maps each
// failure to an error result with a localized message.
class ShopRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Returns the categories as Success, or an Error carrying message, HTTP status, server code
     * and, when the error body still parses as CategoryResponse, that body via decodeCategory. A
     * 401 leads to at most one token refresh and one repeated request.
     */
    suspend fun getShopCategory(): ApiResult<CategoryResponse> {
        // The offline case returns before any request or crash report, using the same 503 and
        // no-internet string that the generic exception catch at the end produces.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // The token is captured before the request so that the refresh step can later compare
            // it with the stored token and tell whether another caller has already replaced it.
            val sentToken = PreferenceManager.token
            val response = apiService.getShopCategory()
            val status = response.status.value
            // The body is read once into a string, and every decode below, success or error, works
            // from this same text.
            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A success status whose body does not fit CategoryResponse throws here, and the
                // bottom generic catch turns it into a 503 no-internet result.
                ApiResult.Success(json.decodeFromString<CategoryResponse>(text))
            } else {
                // An error body that is not BaseResponse JSON decodes to null, so the status is
                // kept and a 401 still leads to the token refresh.
                val errBody = try { json.decodeFromString<BaseResponse>(text) } catch (_: Exception) { null }
                // Flattens every message in the errors map, falling back to the top-level message,
                // then joins with newlines; e.g. errors {"a":["x"],"b":["y","z"]} gives "x\ny\nz",
                // and with no errors and message "m" gives "m". With no parsable body the result
                // is the empty string.
                val details = collectErrors(errBody?.errors)
                    .ifEmpty { errBody?.let { listOf(it.message) } ?: emptyList() }
                    .joinToString("\n")
                // The Exception built here is never thrown. It only gives the non-fatal report a
                // stack trace pointing at this call.
                CrashReport.sendException("Api Error : $details", Exception())
                // Only 401 goes through refresh and retry. Every other failing status returns at
                // once with the first response's details.
                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        // MemberApiService is looked up from Koin at call time. If that lookup
                        // throws, the catch closing this branch returns the first attempt's error.
                        val memberService: MemberApiService = KoinPlatform.getKoin().get()
                        val oldToken = sentToken
                        // refreshMutex comes from ApiResponseHandler, and the other methods here
                        // take it too, so concurrent 401s from different shop calls run their
                        // refresh checks one at a time.
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberService.refreshToken(TokenRequest())
                                    // A refresh response with a failing status is dropped without
                                    // a report, and the retry below still runs with whatever token
                                    // is stored.
                                    if (refreshResponse.status.isSuccess()) {
                                        val body = json.decodeFromString<LoginResponse>(
                                            refreshResponse.bodyAsText()
                                        )
                                        // The decoded LoginResponse data is handed to
                                        // Utils.setTokenData. If that changes
                                        // PreferenceManager.token, callers still waiting on the
                                        // lock see a different token and skip their own refresh.
                                        Utils.setTokenData(body.data)
                                    }
                                } catch (e: Exception) {
                                    // Refresh failures are reported and then swallowed, so the
                                    // single retry below still happens whatever the refresh
                                    // outcome.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Repeat the request once with the current token
                        try {
                            // The retry runs whether or not this caller refreshed. If it answers
                            // 401 again, it is returned as an ordinary error with no further
                            // refresh.
                            val retryResponse = apiService.getShopCategory()
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<CategoryResponse>(retryText))
                            } else {
                                val retryBody = try { json.decodeFromString<BaseResponse>(retryText) } catch (_: Exception) { null }
                                val retryDetails = collectErrors(retryBody?.errors)
                                    .ifEmpty { retryBody?.let { listOf(it.message) } ?: emptyList() }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryDetails", Exception())
                                // The retry's error is built the same way as the first attempt's.
                                // The body is attached only when decodeCategory can read it,
                                // otherwise it is null.
                                ApiResult.Error(retryDetails, retryStatus, retryBody?.code, decodeCategory(retryText))
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // A timeout on the retry maps to 408 with the timeout string, the same
                            // as a timeout on the first request.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown rather than wrapped, so a cancelled
                            // coroutine stops instead of returning an error result. Every try
                            // block in this class does the same.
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
                        // Reached only when something outside the retry's own try fails, such as
                        // the Koin lookup or the lock block. The caller gets the first response's
                        // message, status and code, without a body.
                        ApiResult.Error(details, status, errBody?.code)
                    }
                } else {
                    // For non-401 failures the original text is tried as CategoryResponse so
                    // callers can still read any fields the server sent with the error.
                    ApiResult.Error(details, status, errBody?.code, decodeCategory(text))
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // This catch covers the first request, the success decode, and a malformed errors map
            // whose values are not arrays of primitives.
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
    }

    /**
     * Flattens a BaseResponse errors object into its message strings, ignoring the field names.
     * Each value must be a JSON array of primitives, because jsonArray and jsonPrimitive throw
     * IllegalArgumentException on any other shape, and that exception is left to the caller.
     */
    private fun collectErrors(errors: JsonObject?): List<String> {
        // A missing errors object gives an empty list, which lets the caller fall back to the
        // top-level message.
        if (errors == null) return emptyList()
        val out = mutableListOf<String>()
        errors.forEach { (_, arr) ->
            arr.jsonArray.forEach { item ->
                out.add(item.jsonPrimitive.content)
            }
        }
        return out
    }

    /**
     * A lenient decode that returns null on any failure, so an error result can carry a
     * CategoryResponse only when the error body happens to match it.
     */
    private fun decodeCategory(text: String): CategoryResponse? =
        try {
            json.decodeFromString<CategoryResponse>(text)
        } catch (e: Exception) {
            null
        }


    /**
     * Fetches a paginated list of shops from the target server.
     *
     * Automatically handles authorization errors by triggering a token refresh sequence if
     * an unauthorized response is encountered, then retries the request once.
     *
     * @param categoryId The ID representing the specific category type to filter the list.
     * @param sort The sort order to arrange shop items.
     * @param name An optional input string to filter shops by name.
     * @param page The target page index to retrieve data from.
     * @return An [ApiResult] wrapping a [ShopListResponse] containing shop metadata on success,
     * or an error message on failure.
     */
    suspend fun getShopList(
        categoryId: Int?,
        sort: ProductSortType?,
        name: String?,
        page: Int
    ): ApiResult<ShopListResponse> {
        // Offline callers get 503 before the request object is even built.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            // The filters are passed to ShopListRequest unchanged. Null categoryId, sort or name
            // go as null, and page is used as given.
            val request = ShopListRequest(categoryId, name, sort, page)

            // Captured before the call for the later double-check under refreshMutex.
            val sentToken = PreferenceManager.token
            val response = apiService.getShopList(request)
            val responseCode = response.status.value
            val rawJson = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A success body that does not decode as ShopListResponse throws and ends in the
                // bottom generic catch as a 503.
                ApiResult.Success(json.decodeFromString<ShopListResponse>(rawJson))
            } else {
                // A non-JSON error body decodes to null, so the status is kept and a 401 still
                // leads to the token refresh.
                val baseError = try { json.decodeFromString<BaseResponse>(rawJson) } catch (_: Exception) { null }
                val errors = baseError?.errors
                // This does inline what collectErrors does. Values that are not arrays of
                // primitives throw here and reach the outer generic catch.
                val errorMessages = errors?.entries?.flatMap { (_, element) ->
                    element.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList<String>()
                // Server field errors take precedence over the top-level message. A null
                // BaseResponse gives an empty message while keeping the real status.
                val finalMessage = errorMessages.ifEmpty { baseError?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                // 上傳到Firebase的Non-fatal
                CrashReport.sendException("Api Error : $finalMessage", Exception())

                // The status decides between refresh-and-retry for 401 and an immediate error for
                // every other code.
                when (responseCode) {
                    HttpStatusCode.Unauthorized.value -> {
                        try {
                            // If Koin cannot supply MemberApiService, the exception is caught at
                            // the end of this branch and the first error is returned.
                            val memberApi: MemberApiService = KoinPlatform.getKoin().get()
                            val currentToken = sentToken
                            // Callers that got 401 with the same token queue here. Only the first
                            // one still holding the stale token calls refreshToken.
                            refreshMutex.withLock {
                                // Only refresh when no other request refreshed the token meanwhile
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = memberApi.refreshToken(TokenRequest())
                                        // A failing refresh status is ignored. The retry below
                                        // then uses whatever token PreferenceManager holds.
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshBody = refreshResponse.bodyAsText()
                                            val refreshData = json.decodeFromString<LoginResponse>(refreshBody)
                                            Utils.setTokenData(refreshData.data)
                                        }
                                    } catch (e: Exception) {
                                        // Reported and swallowed, so a failed refresh still leads
                                        // to exactly one retry.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // Retry the request once after the token refresh
                            try {
                                // The request is rebuilt from the same arguments, so the retry
                                // asks for the same category, name, sort and page.
                                val retryResponse = apiService.getShopList(ShopListRequest(categoryId, name, sort, page))
                                val retryCode = retryResponse.status.value
                                val retryJson = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    // A 2xx retry returns Success. A retry body that fails to
                                    // decode is caught below as a 503.
                                    ApiResult.Success(json.decodeFromString<ShopListResponse>(retryJson))
                                } else {
                                    val retryError = try { json.decodeFromString<BaseResponse>(retryJson) } catch (_: Exception) { null }
                                    val retryMessages = retryError?.errors?.entries?.flatMap { (_, element) ->
                                        element.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList<String>()
                                    val retryMessage = retryMessages.ifEmpty { retryError?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                                    // 上傳到Firebase的Non-fatal
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    // The retry's error body is offered as ShopListResponse when
                                    // it parses. The nested catch keeps a decode failure from
                                    // hiding the real status.
                                    try {
                                        // The server's error code is passed on, as in the first
                                        // attempt.
                                        ApiResult.Error(
                                            retryMessage,
                                            retryCode,
                                            retryError?.code,
                                            json.decodeFromString<ShopListResponse>(retryJson))
                                    } catch (e: Exception) {
                                        // The error is returned without a body when the retry body
                                        // does not fit ShopListResponse.
                                        ApiResult.Error(retryMessage, retryCode, retryError?.code)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                // 上傳到Firebase的Non-fatal
                                CrashReport.sendException("Api Exception : $e", e)
                                // A retry timeout maps to 408 with the timeout text, the same as
                                // on the first attempt.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // 上傳到Firebase的Non-fatal
                                CrashReport.sendException("Api Exception : $e", e)
                                // Any other failure of the retry request becomes 503 with the
                                // no-internet text.
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Used when the Koin lookup or lock handling fails before the retry.
                            // It keeps the first response's message, status and code.
                            ApiResult.Error(finalMessage, responseCode, baseError?.code)
                        }
                    }
                    else -> {
                        // For non-401 errors the raw text is also offered as ShopListResponse, so
                        // callers can read any list data sent alongside the error.
                        try {
                            ApiResult.Error(
                                finalMessage,
                                responseCode,
                                baseError?.code,
                                json.decodeFromString<ShopListResponse>(rawJson))
                        } catch (e: Exception) {
                            // If the error text cannot be read as a ShopListResponse, the same
                            // error goes back without a body.
                            ApiResult.Error(finalMessage, responseCode, baseError?.code)
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // 上傳到Firebase的Non-fatal
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout on the first request maps to 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 上傳到Firebase的Non-fatal
            CrashReport.sendException("Api Exception : $e", e)
            // Every other non-cancellation failure, including decode errors on a 2xx body, is
            // reported as 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Fetches one shop by id as Success(ShopDetailResponse) or an Error. A 401 gets one
     * refresh-and-retry, and other errors carry the body when it decodes as ShopDetailResponse.
     */
    suspend fun getShopDetail(id: String): ApiResult<ShopDetailResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // The token is kept for comparison under refreshMutex after a possible 401.
            val sentToken = PreferenceManager.token
            val response = apiService.getShopDetail(id)
            val responseStatus = response.status.value
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // Decoding with an explicit serializer behaves like the reified decodeFromString
                // used in the other methods.
                ApiResult.Success(json.decodeFromString(ShopDetailResponse.serializer(), responseBody))
            } else {
                val errorResponse = try { json.decodeFromString(BaseResponse.serializer(), responseBody) } catch (_: Exception) { null }
                // Each errors value is expected to be an array of primitives, and any other shape
                // throws into the outer catch. The messages are joined with newlines below,
                // falling back to the top-level message.
                val messages = errorResponse?.errors?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                val errorMessage = messages.ifEmpty { errorResponse?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                when (responseStatus) {
                    HttpStatusCode.Unauthorized.value -> {
                        try {
                            // If Koin cannot resolve MemberApiService, the empty catch below
                            // swallows the exception and the first error is returned after it.
                            val apiServiceGetToken = KoinPlatform.getKoin().get<MemberApiService>()
                            val currentToken = sentToken
                            // The check-then-refresh runs under the shared lock, so only a caller
                            // whose sent token is still current performs a refresh.
                            refreshMutex.withLock {
                                // Only refresh if no other caller has already replaced the token
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val refreshTokenResponse = apiServiceGetToken.refreshToken(TokenRequest())
                                        if (refreshTokenResponse.status.isSuccess()) {
                                            val loginResponse = json.decodeFromString(
                                                LoginResponse.serializer(), refreshTokenResponse.bodyAsText()
                                            )
                                            // Passes the refreshed login data to
                                            // Utils.setTokenData before the retry runs.
                                            Utils.setTokenData(loginResponse.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // This returns from getShopDetail directly, so the retry's result,
                            // success or error, never reaches the statement after the surrounding
                            // try.
                            return try {
                                // The same id is requested again once, whatever the refresh
                                // outcome.
                                val rebuildResponse = apiService.getShopDetail(id)
                                val rebuildStatus = rebuildResponse.status.value
                                val jsonData = rebuildResponse.bodyAsText()
                                if (rebuildResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString(ShopDetailResponse.serializer(), jsonData))
                                } else {
                                    val rebuildErrorResponse = try { json.decodeFromString(BaseResponse.serializer(), jsonData) } catch (_: Exception) { null }
                                    val rebuildErrors = rebuildErrorResponse?.errors?.entries
                                        ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                        ?: emptyList()
                                    val rebuildMessage = rebuildErrors.ifEmpty { rebuildErrorResponse?.let { listOf(it.message) } ?: emptyList() }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $rebuildMessage", Exception())
                                    try {
                                        // The retry's error is built like the first. The body is
                                        // attached as ShopDetailResponse only when the error text
                                        // parses as one.
                                        ApiResult.Error(rebuildMessage, rebuildStatus, rebuildErrorResponse?.code, response = json.decodeFromString(ShopDetailResponse.serializer(), jsonData))
                                    } catch (e: Exception) {
                                        // Returned without a body when the retry's error text does
                                        // not decode.
                                        ApiResult.Error(rebuildMessage, rebuildStatus, rebuildErrorResponse?.code)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // A retry timeout becomes 408 with the timeout string.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (_: Exception) {
                        }
                        // Reached only when the Koin lookup or the lock block throws a
                        // non-cancellation exception. The first response's message, status and
                        // code are returned without a body.
                        ApiResult.Error(errorMessage, responseStatus, errorResponse?.code)
                    }
                    else -> {
                        try {
                            // Non-401 errors try to carry the body as ShopDetailResponse. A decode
                            // failure falls to the bodiless form below.
                            ApiResult.Error(errorMessage, responseStatus, errorResponse?.code, response = json.decodeFromString(ShopDetailResponse.serializer(), responseBody))
                        } catch (_: Exception) {
                            ApiResult.Error(errorMessage, responseStatus, errorResponse?.code)
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout on the first request maps to 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other failures on the first request, including success-body decode errors, map to
            // 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * 發送店員發送預訂單並通知顧客付款 API
     * @param params 店員發送預訂單並通知顧客付款所需參數
     * @return 成功時為 ApiResult.Success<SendOrderResponse>，失敗時為 ApiResult.Error
     */
    suspend fun sendShopOrder(params: ShopSendOrderRequest): ApiResult<SendOrderResponse> {
        // Offline callers get 503 and the order request is never sent.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // Saved so the refresh step can tell whether another caller already replaced the
            // token.
            val sentToken = PreferenceManager.token
            val response = apiService.sendShopOrder(params)
            val httpCode = response.status.value
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<SendOrderResponse>(responseText))
            } else {
                // A non-JSON error body decodes to null, so the status is kept and a 401 still
                // leads to the token refresh.
                val errorData = try { json.decodeFromString<BaseResponse>(responseText) } catch (_: Exception) { null }
                // errors is a JsonObject, so flatMap walks its entries directly. Each value must
                // be an array of primitives, or the outer generic catch takes over.
                val errorMessages = errorData?.errors?.flatMap { (_, messages) ->
                    messages.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val finalErrorMsg = errorMessages.ifEmpty { errorData?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                // This exception is never thrown. It only carries a stack trace for the non-fatal
                // report.
                val errorEx = Exception()
                CrashReport.sendException("Api Error : $finalErrorMsg", errorEx)
                // One try covers both branches. Any non-cancellation failure, such as the body
                // decode in the non-401 branch, ends in the catch that returns the first error
                // without a body.
                try {
                    // Token Expired
                    if (httpCode == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = sentToken
                        // Shares the lock with the other methods here, so simultaneous 401s cause
                        // at most one refresh for the same stale token.
                        refreshMutex.withLock {
                            // 雙重檢查 (Double-Check)：確保在等待鎖定期間，Token 沒被別人刷走
                            val latestToken = PreferenceManager.token
                            if (currentToken == latestToken) {
                                try {
                                    // These locals reuse the outer names response and
                                    // responseText, but only inside this block. The outer values
                                    // used for the first error are unchanged.
                                    val response =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (response.status.isSuccess()) {
                                        val responseText = response.bodyAsText()
                                        val responseData = json.decodeFromString<LoginResponse>(responseText)
                                        Utils.setTokenData(responseData.data)
                                    }
                                } catch (e: Exception) {
                                    val errorMsg = "Refresh Token Failed: $e"
                                    CrashReport.sendException(errorMsg, e)
                                }
                            }
                        }
                        // 以新的 Token 重送一次請求
                        try {
                            // The same params object is sent again once after the refresh step,
                            // whether or not a refresh happened.
                            val retryResponse = apiService.sendShopOrder(params)
                            val retryCode = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<SendOrderResponse>(retryText))
                            } else {
                                val retryErrorData = try { json.decodeFromString<BaseResponse>(retryText) } catch (_: Exception) { null }
                                val retryMessages = retryErrorData?.errors?.flatMap { (_, messages) ->
                                    messages.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMsg =
                                    retryMessages.ifEmpty { retryErrorData?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                                try {
                                    // The retry's error carries its body as SendOrderResponse when
                                    // it parses. The nested catch keeps the status when it does
                                    // not.
                                    ApiResult.Error(
                                        retryErrorMsg,
                                        retryCode,
                                        retryErrorData?.code,
                                        response = json.decodeFromString<SendOrderResponse>(retryText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMsg, retryCode, retryErrorData?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A retry timeout maps to 408 with the timeout text.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } else {
                        // Unlike the other methods, non-401 errors decode the body here without a
                        // local fallback. A body that is not a SendOrderResponse throws to the
                        // catch below, which drops the body.
                        val orderData = json.decodeFromString<SendOrderResponse>(responseText)
                        ApiResult.Error(
                            msg = finalErrorMsg,
                            code = httpCode,
                            responseCode = errorData?.code,
                            response = orderData
                        )
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The first response's message, status and server code, used when the Koin
                    // lookup, the lock or the non-401 body decode fails.
                    ApiResult.Error(finalErrorMsg, httpCode, errorData?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout on the first send maps to 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other failures of the first send map to 503 with the no-internet text.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Fetches an order by serial as Success(ShopOrderResponse) or an Error. A 401 gets one
     * refresh-and-retry, and other errors carry the body only when it decodes as
     * ShopOrderResponse.
     */
    suspend fun getShopOrder(serial: String): ApiResult<ShopOrderResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // Kept for the stale-token comparison after a possible 401.
            val sentToken = PreferenceManager.token
            val response = apiService.getShopOrder(serial)
            val status = response.status.value
            val responseBodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A 2xx body that does not match ShopOrderResponse throws to the outer generic
                // catch and becomes 503.
                val shopOrder = json.decodeFromString<ShopOrderResponse>(responseBodyString)
                ApiResult.Success(shopOrder)
            }else {
                // A body that is not a BaseResponse decodes to null, so the status is kept and a
                // 401 still leads to the token refresh.
                val errorResponse = try { json.decodeFromString<BaseResponse>(responseBodyString) } catch (_: Exception) { null }
                // Builds the message in one chain: all field error strings joined by newlines,
                // otherwise the top-level message, otherwise an empty string; e.g. {"serial":["not
                // found"]} gives "not found".
                val errorResponseJsonList = (errorResponse?.errors
                    ?.entries
                    ?.flatMap { (_, values) -> values.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList())
                    .ifEmpty { errorResponse?.let { listOf(it.message) } ?: emptyList() }
                    .joinToString("\n")
                CrashReport.sendException("Api Error : ${errorResponseJsonList}", Exception())
                // This try wraps both the 401 path and the strict body decode in the else branch
                // below.
                try {
                    if (status == HttpStatusCode.Unauthorized.value) {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        val oldToken = sentToken
                        // Qualifying refreshMutex with ApiResponseHandler names the same shared
                        // object the other methods reach without the prefix.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when another request already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // Runs only when the stored token is still the one sent with
                                    // the 401 request.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Reported and swallowed so the retry still runs.
                                    CrashReport.sendException("Refresh Token Failed: ${e}", e)
                                }
                            }
                        }
                        // Request again once, without another token refresh
                        try {
                            // Repeats the same serial once. A second 401 is returned as an error
                            // without another refresh.
                            val retryResponse = apiService.getShopOrder(serial)
                            val retryStatus = retryResponse.status.value
                            val retryBodyString = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<ShopOrderResponse>(retryBodyString))
                            } else {
                                val retryErrorResponse = try { json.decodeFromString<BaseResponse>(retryBodyString) } catch (_: Exception) { null }
                                val retryErrorMessage = (retryErrorResponse?.errors
                                    ?.entries
                                    ?.flatMap { (_, values) -> values.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList())
                                    .ifEmpty { retryErrorResponse?.let { listOf(it.message) } ?: emptyList() }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : ${retryErrorMessage}", Exception())
                                try {
                                    // The retry's error body is kept only when it decodes as
                                    // ShopOrderResponse. Otherwise the nested catch returns the
                                    // error without it.
                                    val retryErrorBody =
                                        json.decodeFromString<ShopOrderResponse>(retryBodyString)
                                    ApiResult.Error(retryErrorMessage, retryStatus, retryErrorResponse?.code, retryErrorBody)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            // A retry timeout maps to 408 with the timeout string.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } else {
                        // The first error body must decode as ShopOrderResponse here. If it does
                        // not, the catch below returns the same error without a body.
                        val errorResponseBody =
                            json.decodeFromString<ShopOrderResponse>(responseBodyString)
                        ApiResult.Error(errorResponseJsonList, status, errorResponse?.code, errorResponseBody)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Covers failures of the Koin lookup, the lock block or that decode, keeping
                    // the first response's status and server code.
                    ApiResult.Error(errorResponseJsonList, status, errorResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            // A timeout on the first request maps to 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            // Any other non-cancellation failure of the first request maps to 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
