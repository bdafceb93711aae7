package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeResponse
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
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonElement
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
import org.koin.core.Koin
import tw.gov.dordador.imc.newtaipay.model.BookResponse
import tw.gov.dordador.imc.newtaipay.model.BookStatusResponse
import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest
import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse
import tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest
import tw.gov.dordador.imc.newtaipay.model.BookVolumeListResponse
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookQuery
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse

// Repository that loads the library home data from the API and maps the responses and
// failures to ApiResult values.
class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getHomeData(): ApiResult<LibraryHomeResponse> {
        // With no connection, no request is sent and 503 is returned.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.getLibraryHomeData()
            val status = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = json.decodeFromString<LibraryHomeResponse>(bodyText)
                ApiResult.Success(result)
            } else {
                // If the error body is not a BaseResponse, the exception reaches the outer catch
                // and the caller gets the no-internet message with 503.
                val baseErr = json.decodeFromString<BaseResponse>(bodyText)
                val errorList = baseErr.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Every message in every errors entry goes on its own line. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". The top-level message is used only
                // when that list is empty.
                val finalMsg = (if (errorList.isEmpty()) listOf(baseErr.message) else errorList).joinToString("\n")
                CrashReport.sendException("Api Error : $finalMsg", Exception())

                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another caller refreshes
                        // while this one waits, the stored token no longer matches and the refresh
                        // is skipped.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other caller has refreshed the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())

                                    if (refreshResponse.status.isSuccess()) {
                                        val body = refreshResponse.bodyAsText()
                                        val newData = json.decodeFromString<LoginResponse>(body).data
                                        Utils.setTokenData(newData)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported, so the retry below goes
                                    // out with the old token.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry once with the refreshed token
                        try {
                            // This single retry runs whether the refresh succeeded, failed or was
                            // skipped. A second 401 is returned as an error and never triggers
                            // another refresh.
                            val retryResponse = apiService.getLibraryHomeData()
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<LibraryHomeResponse>(retryText))
                            } else {
                                val retryErr = json.decodeFromString<BaseResponse>(retryText)
                                val retryErrorList = retryErr.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMsg = (if (retryErrorList.isEmpty()) listOf(retryErr.message) else retryErrorList).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    ApiResult.Error(retryMsg, retryStatus, null, json.decodeFromString<LibraryHomeResponse>(retryText))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Anything thrown on the refresh path outside the inner catches, such as
                        // resolving MemberApiService, returns the original 401 message and code.
                        ApiResult.Error(finalMsg, status, baseErr.code)
                    }
                } else {
                    try {
                        // Some error bodies may still decode as LibraryHomeResponse. If so, that
                        // data goes along with the error. Otherwise the error is returned without
                        // it.
                        ApiResult.Error(finalMsg, status, baseErr.code, json.decodeFromString<LibraryHomeResponse>(bodyText))
                    } catch (e: Exception) {
                        ApiResult.Error(finalMsg, status, baseErr.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    // Checks connectivity, requests the library bookmarks and handles error bodies.
    // On a 401 the token is refreshed under the shared mutex and the request is retried once;
    // every failure is mapped to an ApiResult.Error.
    suspend fun getBookmarks(): ApiResult<BookmarkListResponse> {
        // Offline is reported as 503 without sending any request.
        if (!isInternetConnected()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet), 503
        )

        return try {
            val response = apiService.getLibraryBookmarks()
            val statusCode = response.status.value
            // The body is read once and reused for error parsing and success decoding.
            val bodyText = response.bodyAsText()

            if (!response.status.isSuccess()) {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyText)

                // Each value in errors must be a JSON array of primitives, e.g. {"name":["a","b"]}
                // gives ["a","b"]; anything else throws and ends in the outer 503 result.
                val errorMessages = baseResponse.errors?.flatMap { (_, element) ->
                    element.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // Field errors are joined with newlines; the top-level message is used only when
                // there are none.
                val combinedErrorString = (if (errorMessages.isEmpty()) listOf(baseResponse.message)
                else errorMessages).joinToString("\n")

                CrashReport.sendException("Api Error : $combinedErrorString", Exception())

                if (statusCode == 401) {
                    return try {
                        // The token is captured before waiting on the lock, so a change seen
                        // inside it means another caller already refreshed and this one only
                        // retries.
                        val currentToken = PreferenceManager.token
                        val refreshToken = KoinPlatform.getKoin().get<MemberApiService>()
                        // Concurrent 401s queue here, and only the first of them sends a refresh
                        // request.
                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val res = refreshToken.refreshToken(TokenRequest())
                                    if (res.status.isSuccess()) Utils.setTokenData(
                                        json.decodeFromString<LoginResponse>(res.bodyAsText()).data
                                    )
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whichever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        try {
                            // There is exactly one retry; a second 401 comes back as an error
                            // without another refresh.
                            val retryResponse = apiService.getLibraryBookmarks()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (!retryResponse.status.isSuccess()) {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBodyText)

                                val retryErrorMessages = retryBaseResponse.errors?.flatMap { (_, element) ->
                                    element.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryErrorString = (if (retryErrorMessages.isEmpty()) listOf(retryBaseResponse.message)
                                else retryErrorMessages).joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorString", Exception())

                                try {
                                    ApiResult.Error(
                                        retryErrorString,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<BookmarkListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorString, retryStatusCode)
                                }
                            } else {
                                ApiResult.Success(json.decodeFromString<BookmarkListResponse>(retryBodyText))
                            }
                        } catch (timeout: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $timeout", timeout)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                timeout.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception escaping the refresh-and-retry path falls back to the
                        // original 401 error, without the parsed body.
                        ApiResult.Error(
                            combinedErrorString,
                            statusCode,
                            baseResponse.code
                        )
                    }
                }

                // An error body may still parse as a bookmark list; it is attached when it does
                // and dropped otherwise.
                return try {
                    ApiResult.Error(
                        combinedErrorString,
                        statusCode,
                        baseResponse.code,
                        json.decodeFromString<BookmarkListResponse>(bodyText)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        combinedErrorString,
                        statusCode,
                        baseResponse.code
                    )
                }
            }

            ApiResult.Success(json.decodeFromString<BookmarkListResponse>(bodyText))

        } catch (timeout: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $timeout", timeout)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                timeout.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }


    /**
     * 1. 新增書籤
     * API: ApiService.addLibraryBookmark
     */
    suspend fun addBookmark(name: String): ApiResult<BaseResponse> {
        // --- 1. 網路檢查 ---
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // No request was sent; 503 marks the missing connection.
            return ApiResult.Error(errorMessage, 503)
        }

        return try {
            // --- 2. 呼叫 API ---
            val response = apiService.addLibraryBookmark(AddBookmarkRequest(name = name))
            val responseCode = response.status.value
            // Read once before branching because both the success and failure paths parse it.
            val responseBody = response.bodyAsText()

            // --- 3. 判斷成功/失敗 (2xx) ---
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(responseBody))
            } else {
                // 4. --- 處理失敗 (非 2xx) ---

                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)

                // --- 優化：從 errorResponse.errors 提取所有詳細錯誤訊息 ---
                val errorList = errorResponse.errors?.flatMap { (_, value: JsonElement) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // 如果 errors 列表有內容，就用它；否則用外層的 message
                val finalMessage = (if (errorList.isNotEmpty()) {
                    // For example, errors {"name":["a","b"],"id":["c"]} gives "a\nb\nc"; with no
                    // errors the top-level message is used.
                    errorList
                } else {
                    listOf(errorResponse.message)
                }).joinToString(separator = "\n") // 多個錯誤用換行連接
                // --- 結束優化 ---

                CrashReport.sendException("Api Error : $finalMessage", Exception())

                // Exceptions here, such as the MemberApiService lookup or decoding the body again
                // below, fall back to an Error without the parsed body.
                try {
                    if (responseCode == HttpStatusCode.Unauthorized.value) {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured outside the lock so a refresh finished by someone else while
                        // this call waited can be detected.
                        val oldToken = PreferenceManager.token
                        // 使用 Mutex 避免併發刷新
                        ApiResponseHandler.refreshMutex.withLock {
                            // Compare with the token captured before waiting on the lock: if
                            // another coroutine already refreshed it, skip a second refresh and
                            // just retry with the new token.
                            if (PreferenceManager.token == oldToken) {
                                try {
                                    // 嘗試刷新 Token
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    // A non-2xx refresh leaves the stored token unchanged, so the
                                    // retry below goes out with the old token.
                                    if (refreshResponse.status.isSuccess()) {
                                        val tokenResult = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(tokenResult.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry once with the refreshed token, without another refresh on failure
                        try {
                            // The retry runs whether or not the refresh succeeded, and only once;
                            // a second 401 is returned as an Error without another refresh.
                            val retryResponse = apiService.addLibraryBookmark(AddBookmarkRequest(name = name))
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)

                                val retryErrorList = retryErrorResponse.errors?.flatMap { (_, value: JsonElement) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryMessage = (if (retryErrorList.isNotEmpty()) {
                                    retryErrorList
                                } else {
                                    listOf(retryErrorResponse.message)
                                }).joinToString(separator = "\n")

                                CrashReport.sendException("Api Error : $retryMessage", Exception())

                                try {
                                    // If decoding the body again fails, the message and status are
                                    // still returned without errorResponse.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryCode,
                                        response = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_timeout)
                            // This code is the exception's hash, not an HTTP status.
                            ApiResult.Error(errorMessage, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(errorMessage, 503)
                        }
                    } else {
                        // 返回包含解析後訊息和 code 的 Error 物件
                        ApiResult.Error(
                            finalMessage,
                            responseCode,
                            errorResponse.code,
                            json.decodeFromString<BaseResponse>(responseBody)
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(finalMessage, responseCode, errorResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_timeout)
            // This code is the exception's hash, not an HTTP status.
            ApiResult.Error(errorMessage, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // Any other failure, including a body that fails to decode, is reported with the
            // no-internet message and 503.
            ApiResult.Error(errorMessage, 503)
        }
    }


    // Removes a library bookmark and maps network, timeout and API errors to an ApiResult.
    // On a 401 the token is refreshed once and the request is retried.
    suspend fun deleteBookmark(id: String): ApiResult<BaseResponse> {
        // When offline, no request is sent and the result is a 503 with the no-internet text.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }
        return try {
            val response = apiService.deleteLibraryBookmark(id)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                // Flattens per-field error arrays into one list. For example, {"id":["a","b"]}
                // becomes "a\nb". With no errors, the top-level message is used. A non-JSON error
                // body throws here and ends up as the 503 no-internet result.
                val errors = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val message = errors.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                // Every non-success is reported, including a 401 that the retry later recovers
                // from.
                CrashReport.sendException("Api Error : $message", Exception())
                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Read before taking the lock, so a refresh done by another caller while
                        // this one waits is detected.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other caller has already replaced the token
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
                        // The retry runs even when the refresh failed or was skipped, using
                        // whatever token is stored now. It runs once: a second 401 is returned as
                        // an error without another refresh.
                        try {
                            val retryResponse = apiService.deleteLibraryBookmark(id)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrors.ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // The retry error carries the parsed body but no API error
                                    // code.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code is the exception's hash, not an HTTP status, so callers
                            // cannot match on its value.
                            val code = e.hashCode()
                            ApiResult.Error(getString(Res.string.alert_api_timeout), code)
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Reached only if setup before the retry throws, such as the Koin lookup.
                        // The first response's error is returned.
                        ApiResult.Error(message, statusCode, errorResponse.code)
                    }
                } else {
                    try {
                        // Decodes the body a second time to attach it. If that fails, the error is
                        // returned without it.
                        ApiResult.Error(
                            message,
                            statusCode,
                            errorResponse.code,
                            json.decodeFromString<BaseResponse>(body)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(message, statusCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val code = e.hashCode()
            ApiResult.Error(getString(Res.string.alert_api_timeout), code)
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun getBookListFromBookmark(id: String): ApiResult<BookmarkBookResponse> {
        // Offline short-circuits before any request and reports 503, the same code used for other
        // transport failures below.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val originalResponse = apiService.getBookListFromBookmark(id)
            val responseCode = originalResponse.status.value
            // The body is read once as text so it can be decoded as several types: the error
            // envelope and the optional error payload.
            val responseString = originalResponse.bodyAsText()
            if (!originalResponse.status.isSuccess()) {
                var errorMsg = ""
                // A non-success body that is not a BaseResponse JSON object throws here and ends
                // in the generic 503 result at the bottom.
                val err = json.decodeFromString<BaseResponse>(responseString)
                // Each value in errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
                val errorDetails = err.errors?.flatMap { it.value.jsonArray.map { v -> v.jsonPrimitive.content } }.orEmpty()
                val displayMessages = errorDetails.ifEmpty { listOf(err.message) }
                errorMsg = displayMessages.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                if (responseCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before waiting on the lock. Reading it inside
                        // would make the comparison always true and refresh once per waiting
                        // caller.
                        val currentToken = PreferenceManager.token

                        refreshMutex.withLock {
                            // 重要：雙重檢查。如果在等鎖的過程中，別的執行緒已經把 token 刷新完了
                            if (PreferenceManager.token == currentToken) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshResponseString = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponseString)
                                        // The token is stored only on a successful refresh. On
                                        // failure the old token stays and the retry below uses it.
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The request is retried exactly once, whether or not the refresh ran or
                        // succeeded. A second 401 is returned as an error with no further refresh,
                        // so this never loops.
                        try {
                            val reTryResponse = apiService.getBookListFromBookmark(id)
                            val reTryResponseString = reTryResponse.bodyAsText()
                            if (reTryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BookmarkBookResponse>(reTryResponseString))
                            } else {
                                val rerr = json.decodeFromString<BaseResponse>(reTryResponseString)
                                val rerrorDetails = rerr.errors?.flatMap { it.value.jsonArray.map { v -> v.jsonPrimitive.content } }.orEmpty()
                                val rdisplayMessages = rerrorDetails.ifEmpty { listOf(rerr.message) }
                                val reTryErrorMsg = rdisplayMessages.joinToString("\n")
                                CrashReport.sendException("Api Error : $reTryErrorMsg", Exception())
                                try {
                                    // The error body may also fit BookmarkBookResponse. If it does
                                    // not, the fallback drops errorData.
                                    ApiResult.Error(
                                        msg = reTryErrorMsg,
                                        code = reTryResponse.status.value,
                                        response = json.decodeFromString<BookmarkBookResponse>(reTryResponseString)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = reTryErrorMsg,
                                        code = reTryResponse.status.value
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                    } catch (e: Exception) {
                        // This is reached only when resolving MemberApiService, reading the token
                        // or taking the lock throws. It falls back to the original 401 and its
                        // proxy code.
                        ApiResult.Error(
                            msg = errorMsg,
                            code = responseCode,
                            responseCode = err.code
                        )
                    }
                } else {
                    try {
                        // Unlike the 401 path, this result keeps proxyErrorCode from the first
                        // error envelope.
                        ApiResult.Error(
                            msg = errorMsg,
                            code = responseCode,
                            responseCode = err.code,
                            response = json.decodeFromString<BookmarkBookResponse>(responseString)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = errorMsg,
                            code = responseCode,
                            responseCode = err.code
                        )
                    }
                }
            } else {
                ApiResult.Success(
                    json.decodeFromString<BookmarkBookResponse>(responseString)
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }


    // Calls the API, maps HTTP errors to ApiResult and, on 401, refreshes the token
    // under the shared refresh mutex and retries the call once.
    suspend fun removeBookFromBookmark(bookmarkId: String, bookId: String): ApiResult<BaseResponse> {
        // Without connectivity no request is sent, and the result uses 503 as its code.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            // The single id is sent as a one-element list.
            val response = apiService.removeBookFromBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
            val statusCode = response.status.value
            // The body is read once as text and reused for every decode below.
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val result = json.decodeFromString<BaseResponse>(responseText)
                return ApiResult.Success(result)
            }
            val errResult = json.decodeFromString<BaseResponse>(responseText)
            // Each entry of errors holds a JSON array of strings, and all of them are flattened,
            // so {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no errors, the top-level message
            // is used instead.
            val errorList = errResult.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val errorMsg = (if (errorList.isEmpty()) listOf(errResult.message) else errorList).joinToString("\n")
            CrashReport.sendException("Api Error : $errorMsg", Exception())
            if (statusCode == 401) {
                // Any exception thrown in this block is swallowed, and the method falls through to
                // the original 401 error built at the end.
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // Read before taking the lock, so a refresh finished by another caller during
                    // the wait shows up as a changed token and is not repeated.
                    val oldToken = PreferenceManager.token
                    ApiResponseHandler.refreshMutex.withLock {
                        // Another caller may already have refreshed the token while we waited.
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    val loginResponse = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                    Utils.setTokenData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The call is retried once whatever the refresh outcome. A failed refresh is
                    // only reported, and the retry then returns its own result.
                    return try {
                        val retryResponse = apiService.removeBookFromBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
                        val retryStatusCode = retryResponse.status.value
                        val retryText = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<BaseResponse>(retryText))
                        } else {
                            val retryErrResult = json.decodeFromString<BaseResponse>(retryText)
                            val retryErrorList = retryErrResult.errors?.entries?.flatMap { (_, value) ->
                                value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryErrorMsg = (if (retryErrorList.isEmpty()) listOf(retryErrResult.message) else retryErrorList).joinToString("\n")
                            CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                            try {
                                ApiResult.Error(retryErrorMsg, retryStatusCode, null, json.decodeFromString<BaseResponse>(retryText))
                            } catch (e: Exception) {
                                ApiResult.Error(retryErrorMsg, retryStatusCode)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The error code here is the exception's hash code, not an HTTP status.
                        ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    return ApiResult.Error(errorMsg, statusCode, errResult.code, json.decodeFromString<BaseResponse>(responseText))
                } catch (e: Exception) {
                }
            }
            // Reached when attaching the decoded body failed or the 401 handling threw. The error
            // then carries only the message, status and code.
            return ApiResult.Error(errorMsg, statusCode, errResult.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    /**
     * Add a single book to user's bookmark list
     */
    suspend fun addBookToBookmark(
        bookmarkId: String,
        bookId: String
    ): ApiResult<BaseResponse> {
        return if (!isInternetConnected()) {
            // The connectivity check runs before any request. Offline callers get 503 without
            // touching the network.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        } else {
            try {
                // The endpoint takes a list of ids, so the single id is wrapped.
                val response = apiService.addBookToBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
                val statusCode = response.status.value
                val responseBody = response.bodyAsText()
                if (response.status.isSuccess()) {
                    val baseResponse = json.decodeFromString<BaseResponse>(responseBody)
                    ApiResult.Success(baseResponse)
                } else {
                    // If the error body is not a BaseResponse, this throws, and the outer catch
                    // reports it as the no-internet 503 error.
                    val error = json.decodeFromString<BaseResponse>(responseBody)
                    val messages = error.errors?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    // Field errors win over the top-level message. For example, errors
                    // {"bookId":["a","b"]} gives "a\nb". With no errors map, or only empty arrays,
                    // error.message alone is shown.
                    val displayMessages = messages.ifEmpty { listOf(error.message) }
                    val errorMessage = displayMessages.joinToString("\n")
                    // Every non-success status is reported, including a 401 that the refresh later
                    // recovers.
                    CrashReport.sendException("Api Error : $errorMessage", Exception())

                    if (statusCode == 401) {
                        try {
                            val api = KoinPlatform.getKoin().get<MemberApiService>()
                            val fetchToken = PreferenceManager.token
                            // Concurrent 401 handlers queue on the shared mutex. Comparing against
                            // the token read before locking means only the first one refreshes,
                            // and the rest reuse its new token.
                            refreshMutex.withLock {
                                // Only refresh if no other caller has refreshed the token meanwhile
                                if (PreferenceManager.token == fetchToken) {
                                    try {
                                        val resp = api.refreshToken(TokenRequest())
                                        if (resp.status.isSuccess()) {
                                            // The token is stored only on a successful refresh. On
                                            // failure the old token stays, and the retry below
                                            // still runs.
                                            Utils.setTokenData(json.decodeFromString<LoginResponse>(resp.bodyAsText()).data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // Retry the request once after the token refresh
                            try {
                                // Runs whether the refresh succeeded, failed or was skipped. A
                                // second 401 here is returned as an error, with no further
                                // refresh, so the call is retried at most once.
                                val retryResponse = apiService.addBookToBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
                                val retryStatusCode = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryMessages = retryError.errors?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = retryMessages.ifEmpty { listOf(retryError.message) }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        ApiResult.Error(
                                            retryMessage,
                                            retryStatusCode,
                                            null,
                                            json.decodeFromString<BaseResponse>(retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // Reached if resolving MemberApiService or the refresh step throws.
                            // The original 401 message and code are returned, without the decoded
                            // body.
                            ApiResult.Error(errorMessage, statusCode, error.code)
                        }
                    } else {
                        ApiResult.Error(errorMessage, statusCode, error.code, error)
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                // The code carried here is the exception's hash code, not an HTTP status.
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        }
    }


    suspend fun getBook(id: String): ApiResult<BookResponse> {
        // Skips the request when offline and reports it with status 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getLibraryBook(id)
            val code = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString(BookResponse.serializer(), body)
                ApiResult.Success(data)
            } else {
                val errorData = json.decodeFromString(BaseResponse.serializer(), body)
                // Flattens every string in each errors array into one line each. For example
                // {"id":["a","b"]} gives "a\nb". A null or empty result falls back to message.
                val errorMessages = errorData.errors
                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                    .orEmpty()
                    .ifEmpty { listOf(errorData.message) }
                    .joinToString("\n")
                // This exception is created only to carry a stack trace into the crash report.
                val error = Exception()
                CrashReport.sendException("Api Error : $errorMessages", error)
                if (code == HttpStatusCode.Unauthorized.value) {
                    try {
                        val koin: Koin = KoinPlatform.getKoin()
                        val memberService: MemberApiService = koin.get()
                        // The token is read before taking the lock. If it differs once the lock is
                        // held, another call has already refreshed it, so concurrent 401s cause
                        // one refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other call has replaced the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberService.refreshToken(TokenRequest())
                                    // A failed or unsuccessful refresh does not stop the retry;
                                    // the request is simply sent again with whatever token is
                                    // stored.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the current token
                        val retryResult: ApiResult<BookResponse> = try {
                            // The retry is not refreshed again on a second 401, so a request can
                            // loop at most once.
                            val response = apiService.getLibraryBook(id)
                            val code = response.status.value
                            val body = response.bodyAsText()
                            if (response.status.isSuccess()) {
                                val data = json.decodeFromString(BookResponse.serializer(), body)
                                ApiResult.Success(data)
                            } else {
                                val retryErrorData = json.decodeFromString(BaseResponse.serializer(), body)
                                val retryErrorMessages = retryErrorData.errors
                                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                                    .orEmpty()
                                    .ifEmpty { listOf(retryErrorData.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessages", Exception())
                                try {
                                    // An error body may still carry book data; it is attached when
                                    // it decodes.
                                    val data = json.decodeFromString(BookResponse.serializer(), body)
                                    ApiResult.Error(retryErrorMessages, code, null, data)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessages, code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                        // Any exception escaping the lookup or retry block falls through to the
                        // first response's error below.
                        return retryResult
                    } catch (e: Exception) {
                        // Fall back to the error of the first response
                    }
                } else {
                    try {
                        // A non-401 error body may still carry book data; it is attached when it
                        // decodes, otherwise it is dropped.
                        val data = json.decodeFromString(BookResponse.serializer(), body)
                        return ApiResult.Error(errorMessages, code, errorData.code, data)
                    } catch (e: Exception) {
                        // Body has no book data; return the error without it
                    }
                }
                ApiResult.Error(errorMessages, code, errorData.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // Catches any other failure, including a body that does not decode, and reports it as
            // no internet with status 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }


    /**
     * Looks up the status of a library book. On a 401 the token is refreshed
     * (unless another caller already did so) and the request is retried once.
     */
    suspend fun getBookStatus(
        id: String
    ): ApiResult<BookStatusResponse> {
        // This returns before any request is made, using 503 as the code.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503)
        }
        try {
            val httpResponse = apiService.getLibraryBookStatus(id)
            val code = httpResponse.status.value
            // The body is read once here because both branches decode it.
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                val data = json.decodeFromString<BookStatusResponse>(body)
                return ApiResult.Success(data)
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(body)
                // Each value in errors is a JSON array of strings, and all of them are flattened
                // into one list. For example, {"id":["a","b"]} gives "a\nb". If errors is null or
                // holds no strings, message is used instead.
                val sbMsg = baseResponse.errors?.entries?.flatMap {
                    val value = it.value
                    value.jsonArray.map {
                        it.jsonPrimitive.content
                    }
                } ?: emptyList()
                val msg = sbMsg.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $msg", Exception())

                if (code == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that a caller that waited
                        // can tell whether another request already refreshed it. Without this,
                        // every queued 401 would send its own refresh.
                        val token = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh if another request already replaced the token
                            if (token == PreferenceManager.token) {
                                try {
                                    // A failed or non-success refresh is only reported. The retry
                                    // below still runs with whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginResponse: LoginResponse = json.decodeFromString(
                                            refreshResponse.bodyAsText()
                                        )
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (cause: Exception) {
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $cause", cause
                                    )
                                }
                            }
                        }
                        // The request is retried exactly once. A second 401 is returned as an
                        // Error and does not trigger another refresh.
                        return try {
                            val resBody = apiService.getLibraryBookStatus(id)
                            val resCode = resBody.status.value
                            val tBody = resBody.bodyAsText()
                            if (resBody.status.isSuccess()) {
                                val data = json.decodeFromString<BookStatusResponse>(tBody)
                                ApiResult.Success(data)
                            } else {
                                val resResponse = json.decodeFromString<BaseResponse>(tBody)
                                val resMsgList = resResponse.errors?.entries?.flatMap {
                                    val value = it.value
                                    value.jsonArray.map {
                                        it.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val resMsg = resMsgList.ifEmpty { listOf(resResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $resMsg", Exception())
                                // An error body may still decode as BookStatusResponse. In that
                                // case the caller gets the partial data; otherwise the Error
                                // carries no data.
                                try {
                                    val data = json.decodeFromString<BookStatusResponse>(tBody)
                                    ApiResult.Error(resMsg, resCode, null, data)
                                } catch (cause: Exception) {
                                    ApiResult.Error(resMsg, resCode)
                                }
                            }
                        } catch (cause: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $cause", cause)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                cause.hashCode()
                            )
                        } catch (cause: Exception) {
                            CrashReport.sendException("Api Exception : $cause", cause)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } catch (cause: Exception) {
                    }
                } else {
                    try {
                        val data = json.decodeFromString<BookStatusResponse>(body)
                        return ApiResult.Error(msg, code, baseResponse.code, data)
                    } catch (cause: Exception) {
                    }
                }
                // This is reached when a non-401 body does not decode as BookStatusResponse. It is
                // also reached when the 401 path throws outside its inner catches, for example
                // during the MemberApiService lookup.
                return ApiResult.Error(msg, code, baseResponse.code)
            }
        } catch (cause: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $cause", cause)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                cause.hashCode()
            )
        } catch (cause: Exception) {
            // Any other failure, including a success body that fails to decode, is reported as no
            // internet with code 503.
            CrashReport.sendException("Api Exception : $cause", cause)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }


    // Renews a library book and maps the network outcome to an ApiResult.
    // On a 401 the token is refreshed once (under the shared mutex) and the request is retried.
    suspend fun renewBook(id: String): ApiResult<BaseResponse> {
        // Offline calls return 503 without sending a request.
        if (!isInternetConnected()) {
            return ApiResult.Error(msg = getString(Res.string.alert_api_no_internet), code = 503)
        }
        return try {
            val response = apiService.renewLibraryBook(RenewBookRequest(id))
            val status = response.status.value
            // The body is read once, before branching, so the same text serves the success and
            // error paths and the error data below.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val successData: BaseResponse = json.decodeFromString<BaseResponse>(bodyText)
                ApiResult.Success(successData)
            } else {
                val errorData = json.decodeFromString<BaseResponse>(bodyText)
                val errorList = errorData.errors?.flatMap { (_, element) ->
                    element.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // With no field errors, the top-level message is used on its own.
                val msgToShow = errorList.ifEmpty { listOf(errorData.message) }.joinToString("\n")
                // Every non-2xx is reported, including a 401 that the retry later recovers.
                CrashReport.sendException("Api Error : $msgToShow", Exception())

                if (status == 401) {
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = PreferenceManager.token

                        refreshMutex.withLock {
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    // A non-2xx refresh response is ignored and leaves the stored
                                    // token as it was.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshText = refreshResponse.bodyAsText()
                                        val loginData =
                                            json.decodeFromString<LoginResponse>(refreshText)
                                        Utils.setTokenData(loginData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs even when the refresh failed or returned non-2xx. It is a
                        // single retry with no second refresh, so a repeated 401 is returned as an
                        // error.
                        try {
                            val retryResponse = apiService.renewLibraryBook(RenewBookRequest(id))
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val successData = json.decodeFromString<BaseResponse>(retryBody)
                                ApiResult.Success(successData)
                            } else {
                                val retryErrorData = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorList = retryErrorData.errors?.flatMap { (_, element) ->
                                    element.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryMsg = retryErrorList.ifEmpty { listOf(retryErrorData.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    ApiResult.Error(
                                        msg = retryMsg,
                                        code = retryStatus,
                                        response = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(msg = retryMsg, code = retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(msg = getString(Res.string.alert_api_timeout), code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(msg = getString(Res.string.alert_api_no_internet), code = 503)
                        }
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = msgToShow,
                            code = status,
                            responseCode = errorData.code
                        )
                    }
                } else {
                    try {
                        ApiResult.Error(
                            msg = msgToShow,
                            code = status,
                            responseCode = errorData.code,
                            response = json.decodeFromString<BaseResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = msgToShow,
                            code = status,
                            responseCode = errorData.code
                        )
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(msg = getString(Res.string.alert_api_timeout), code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(msg = getString(Res.string.alert_api_no_internet), code = 503)
        }
    }


    // Loads the borrow records; on 401 the token is refreshed once and the request is retried.
    suspend fun getBorrowList(status: String): ApiResult<BookBorrowRecordResponse> {
        // When offline, no request is made, and 503 marks the result.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(msg = message,  code = 503)
        }

        try {
            val response = apiService.getBookBorrowRecord(status)

            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val apiResponse = json.decodeFromString<BookBorrowRecordResponse>(body)
                return ApiResult.Success(apiResponse)
            } else {
                // A body that does not decode as BaseResponse throws here, and the catch below
                // turns it into the no-internet message with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(body)

                val errors = errorResponse.errors
                // Each entry of errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". Any other shape throws, and the outer
                // catch returns the generic 503 result.
                val errorMessages = errors?.let { errorObject ->
                    errorObject.entries.flatMap { entry ->
                        val arr = entry.value.jsonArray
                        arr.map { it.jsonPrimitive.content }
                    }
                }.orEmpty()

                // This falls back to message when errors is null or holds only empty arrays.
                val errorMessage = if (errorMessages.isNotEmpty()) {
                    errorMessages
                } else {
                    listOf(errorResponse.message)
                }.joinToString("\n")

                // The error is reported before the 401 handling, so it is logged even when the
                // retry later succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                return if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a refresh that another
                        // caller finished while this one waited shows up as a changed token and is
                        // not repeated.
                        val oldToken = PreferenceManager.token

                        // The lock is shared through ApiResponseHandler, so concurrent 401s from
                        // any repository using it run at most one refresh at a time.
                        ApiResponseHandler.refreshMutex.withLock {
                            val currentToken = PreferenceManager.token

                            // Only refresh when no other caller has refreshed the token meanwhile
                            if (oldToken == currentToken) {
                                try {
                                    val res = memberApiService.refreshToken(TokenRequest())
                                    if (res.status.isSuccess()) {
                                        val tokenBody = res.bodyAsText()
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(tokenBody).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is reported but not rethrown, so the retry
                                    // still goes out with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The request is retried exactly once, whether the refresh succeeded,
                        // failed or was skipped. A second 401 is returned as an error without
                        // another refresh.
                        try {
                            val retryResponse = apiService.getBookBorrowRecord(status)

                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BookBorrowRecordResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)

                                val retryErrorMessages = retryErrorResponse.errors?.let { errorObject ->
                                    errorObject.entries.flatMap { entry ->
                                        val arr = entry.value.jsonArray
                                        arr.map { it.jsonPrimitive.content }
                                    }
                                }.orEmpty()

                                val retryErrorMessage = if (retryErrorMessages.isNotEmpty()) {
                                    retryErrorMessages
                                } else {
                                    listOf(retryErrorResponse.message)
                                }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<BookBorrowRecordResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(msg = retryErrorMessage, code = retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(msg = message, code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(msg = message,  code = 503)
                        }
                    } catch (e: Exception) {
                        // Exceptions not handled inside the 401 branch, such as failing to resolve
                        // MemberApiService, return the original error and code.
                        ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                    }
                } else {
                    try {
                        // An error body that also decodes as BookBorrowRecordResponse is passed
                        // along as data. Otherwise the error carries no data.
                        val data = json.decodeFromString<BookBorrowRecordResponse>(body)
                        ApiResult.Error(errorMessage, statusCode, errorResponse.code, data)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_timeout)
            return ApiResult.Error(msg = message, code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(msg = message,  code = 503)
        }
    }

    /**
     * Fetches the user's book reservation records: checks connectivity, calls the
     * API, reads the response, refreshes the token and retries once on a 401 and
     * maps failures to error results.
     */
    suspend fun getReserveRecord(status: LibraryBorrowStatus): ApiResult<BookReserveRecordResponse> {
        // When offline, this returns 503 without making a request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val response = apiService.getBookReserveRecord(status.name)
            val responseCode = response.status.value
            // The body is read once here and reused by every decode attempt below.
            val bodyString = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString<BookReserveRecordResponse>(bodyString)
                return ApiResult.Success(data)
            }
            // If the error body does not decode as BaseResponse, the outer catch returns the
            // no-internet 503 instead of the server's status.
            val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
            // Flattens each field's JSON array in order, so {"a":["x","y"],"b":["z"]} becomes
            // "x\ny\nz". A value that is not an array throws, and the outer catch turns that into
            // the no-internet 503.
            val specificErrors = errorResponse.errors?.let {
                it.entries.flatMap { (_, value) ->
                    value.jsonArray.map { element ->
                        element.jsonPrimitive.content
                    }
                }
            } ?: emptyList()
            // The top-level message is used only when no field errors were listed.
            val extractedErrors = specificErrors.ifEmpty {
                listOf(errorResponse.message)
            }.joinToString("\n").also {
                // Every non-success is reported, including a 401 that may then succeed on retry.
                CrashReport.sendException("Api Error : $it", Exception())
            }

            if (responseCode == 401) {
                try {
                    // The member service is resolved from the root scope at call time. If the
                    // lookup throws, the outer catch keeps the original 401 result.
                    val koin = KoinPlatform.getKoin()
                    val scope = koin
                    val memberApi = scope.get<MemberApiService>()
                    // Capturing the token before taking the lock lets the check inside it tell
                    // whether a caller that held the lock first already replaced the token.
                    val currentToken = PreferenceManager.token
                    refreshMutex.withLock {
                        // Only refresh if no other caller has refreshed the token meanwhile
                        if (PreferenceManager.token == currentToken) {
                            // A failed refresh is only reported. The token stays unchanged and the
                            // retry below still runs.
                            try {
                                val refreshResponse = memberApi.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    val refreshData =
                                        json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                    Utils.setTokenData(refreshData)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // The retry runs once whether or not the refresh succeeded. A second 401 here
                    // is returned as an error and is not refreshed again.
                    return try {
                        val retryResponse = apiService.getBookReserveRecord(status.name)
                        val retryCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(
                                json.decodeFromString<BookReserveRecordResponse>(retryBody)
                            )
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retrySpecificErrors = retryErrorResponse.errors?.let {
                                it.entries.flatMap { (_, value) ->
                                    value.jsonArray.map { element ->
                                        element.jsonPrimitive.content
                                    }
                                }
                            } ?: emptyList()
                            val retryErrors = retrySpecificErrors.ifEmpty {
                                listOf(retryErrorResponse.message)
                            }.joinToString("\n").also {
                                CrashReport.sendException("Api Error : $it", Exception())
                            }
                            try {
                                ApiResult.Error(
                                    msg = retryErrors,
                                    code = retryCode,
                                    response = json.decodeFromString<BookReserveRecordResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    msg = retryErrors,
                                    code = retryCode
                                )
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            msg = getString(Res.string.alert_api_timeout),
                            code = e.hashCode()
                        )
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            msg = getString(Res.string.alert_api_no_internet),
                            code = 503
                        )
                    }
                } catch (e: Exception) {
                    // Fall back to the original error result below
                }
            }
            // Tries to attach the error body as a reserve-record payload. If it does not fit that
            // shape, the result is returned without data.
            try {
                ApiResult.Error(
                    msg = extractedErrors,
                    code = responseCode,
                    responseCode = errorResponse.code,
                    response = json.decodeFromString<BookReserveRecordResponse>(bodyString)
                )
            } catch (e: Exception) {
                ApiResult.Error(
                    msg = extractedErrors,
                    code = responseCode,
                    responseCode = errorResponse.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }


    /**
     * Sends a library change to the API and maps the outcome to an ApiResult.
     * On a 401 the token is refreshed once under the shared refresh mutex and
     * the call is retried.
     */
    suspend fun changeLibrary(
        transactionId: String,
        libraryId: String
    ): ApiResult<BaseResponse> {
        // This returns before any request is made, using 503 so callers handle it like a lost
        // connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        try {
            val response: HttpResponse = apiService.changeLibrary(
                transactionId,
                ChangeLibraryRequest(libraryId)
            )

            val responseCode = response.status.value
            val responseBody: String = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // A non-success body that does not decode as BaseResponse throws into the outer
                // catch. The caller then sees the no-internet message with code 503 rather than
                // the real status.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
                // Every array in errors is flattened in map order, e.g. {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz". When errors is null or yields nothing, the top-level message is
                // used instead.
                val errorMessage: String = (errorResponse.errors
                    ?.entries
                    ?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList())
                    .ifEmpty { listOf(errorResponse.message) }
                    .joinToString(separator = "\n")
                // Every non-success response is reported here, including a 401 that later succeeds
                // on retry.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if(responseCode==401){
                    try {
                        // MemberApiService is resolved from Koin only when a 401 occurs, not
                        // passed in through the constructor.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock, so the comparison inside
                        // can tell whether another caller refreshed it while this one waited. In
                        // that case the refresh is skipped and the retry uses the newer token.
                        val oldToken=PreferenceManager.token
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if(oldToken==PreferenceManager.token){
                                try {
                                    val checkToken = memberApiService.refreshToken(TokenRequest())
                                    if (checkToken.status.isSuccess()){
                                        val checkBody: String = checkToken.bodyAsText()
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(checkBody).data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is reported but not rethrown, so the retry
                                    // still runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried exactly once, whether or not the refresh succeeded.
                        // A second 401 is returned as an ordinary error and triggers no further
                        // refresh.
                        return try {
                            val backgroundResponse: HttpResponse = apiService.changeLibrary(transactionId, ChangeLibraryRequest(libraryId))
                            val backgroundCode = backgroundResponse.status.value
                            val backgroundBody: String = backgroundResponse.bodyAsText()
                            if(backgroundResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(backgroundBody))
                            } else {
                                val backgroundError = json.decodeFromString<BaseResponse>(backgroundBody)
                                val backgroundMessage: String = (backgroundError.errors
                                    ?.entries
                                    ?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList())
                                    .ifEmpty { listOf(backgroundError.message) }
                                    .joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $backgroundMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        msg = backgroundMessage,
                                        code = backgroundCode,
                                        response = json.decodeFromString<BaseResponse>(backgroundBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(msg = backgroundMessage, code = backgroundCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                    } catch (e: Exception) {
                        // Fall back to the original error below
                    }
                } else {
                    try {
                        return ApiResult.Error(
                            msg = errorMessage,
                            code = responseCode,
                            responseCode = errorResponse.code,
                            response = json.decodeFromString<BaseResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                        // Fall back to the error without data below
                    }
                }

                // This is reached for a 401 only when an exception escapes the refresh block, such
                // as the Koin lookup failing. For other codes it is reached only when decoding
                // errorData throws.
                return ApiResult.Error(
                    msg = errorMessage,
                    code = responseCode,
                    responseCode = errorResponse.code
                )
            }

            // A success body that fails to decode is also caught below and reported as 503.
            val data = json.decodeFromString<BaseResponse>(responseBody)
            return ApiResult.Success(response = data)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)

            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }


    suspend fun cancelReserve(
        id: String,
        itemNumber: String,
        pickupLocationName: String,
    ): ApiResult<BaseResponse> {
        // With no connection, a 503 is returned and no request is sent.
        val connected = isInternetConnected()
        if (!connected) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }

        return try {
            val response = apiService.cancelBookReservation(
                id,
                CancelBookReservationRequest(itemNumber, pickupLocationName)
            )

            val statusCode = response.status.value
            // The body is read once here, before the status branch, and both branches decode this
            // same text.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val body = json.decodeFromString<BaseResponse>(bodyText)
                ApiResult.Success(body)
            } else {
                val errorBody = json.decodeFromString<BaseResponse>(bodyText)
                // Each error entry must be a JSON array of primitives. Anything else throws and is
                // caught below as a 503 no-internet error. Example: {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val errorList = errorBody.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { array ->
                        array.jsonPrimitive.content
                    }
                } ?: emptyList()
                // When errors is null or every array is empty, the top-level message is used
                // instead.
                val errorMessage = errorList.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val originalToken = PreferenceManager.token
                        val refreshMutex = ApiResponseHandler.refreshMutex
                        // The lock lives on ApiResponseHandler, so refreshes from every repository
                        // built on it run one at a time.
                        refreshMutex.withLock {
                            // double check token
                            if (originalToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A refresh that answers with a non-success status leaves the
                                    // stored token unchanged.
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginBodyText = refreshResponse.bodyAsText()
                                        val loginBody = json.decodeFromString<LoginResponse>(
                                            loginBodyText
                                        )
                                        Utils.setTokenData(loginBody.data)
                                    }
                                } catch (e: Exception) {
                                    // A refresh failure is only reported here and not returned.
                                    // The retry below still runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // retry once with the refreshed token
                        try {
                            // Only one retry happens. A second 401 comes back as a plain Error and
                            // never starts another refresh.
                            val retryResponse = apiService.cancelBookReservation(
                                id,
                                CancelBookReservationRequest(itemNumber, pickupLocationName)
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val retryBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                ApiResult.Success(retryBody)
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorList = retryErrorBody.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { array ->
                                        array.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMessage = retryErrorList
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                ApiResult.Error(retryErrorMessage, retryStatusCode, null, retryErrorBody)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(message, 503)
                        }
                    } catch (e: Exception) {
                        // Reached if the Koin lookup or the lock step throws. The first response's
                        // message and code are returned, but its body is not.
                        ApiResult.Error(errorMessage, statusCode, errorBody.code)
                    }
                } else {
                    ApiResult.Error(errorMessage, statusCode, errorBody.code, errorBody)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_timeout)
            ApiResult.Error(message, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(message, 503)
        }
    }


    suspend fun getBookVolumeList(id: String): ApiResult<BookVolumeListResponse> {
        // Offline requests return 503 without calling the API.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response = apiService.getBookVolumeList(id)

            val resultCode = response.status.value
            // Read once and reused, because the body is decoded again for both error and success
            // results.
            val bodyString = response.bodyAsText()

            if (!response.status.isSuccess()) {

                // If the error body is not valid BaseResponse JSON, this throws to the outer catch
                // and the result becomes the no-internet 503 error.
                val errorResponse: BaseResponse = json.decodeFromString(bodyString)

                // Each value in errors must be a JSON array of primitives, all flattened in key
                // order. {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
                val error = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map {
                        it.jsonPrimitive.content
                    }
                } ?: emptyList()
                // Falls back to the top-level message when errors is null or holds no entries.
                val errorMsg = error.ifEmpty {
                    listOf(errorResponse.message)
                }.joinToString("\n")

                CrashReport.sendException("Api Error : $errorMsg", Exception())

                try {
                    // 401: token 過期，嘗試刷新一次後重新呼叫 API
                    if (resultCode == 401) {
                        // 使用共用 refreshMutex，確保與其他刷新路徑序列化
                        val memberApi: MemberApiService = KoinPlatform.getKoin().get()
                        // Read before taking the lock so the check inside can tell whether another
                        // refresh already finished.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Refresh only if no other caller changed the token while this one
                            // waited for the lock; otherwise the newer token is used and the
                            // request is just retried.
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshText = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshText)
                                        // The token is stored only on a successful refresh; a
                                        // failed or non-2xx refresh still falls through to the
                                        // retry with the old token.
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 刷新完成後重新調用 API（在 mutex 外）
                        val retryResult: ApiResult<BookVolumeListResponse> = try {
                            // Only one retry is made; a second 401 is returned as an error without
                            // another refresh.
                            val retryResponse = apiService.getBookVolumeList(id)

                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BookVolumeListResponse>(retryBody))
                            } else {
                                val retryErrorResponse: BaseResponse = json.decodeFromString(retryBody)

                                val retryError = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map {
                                        it.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMsg = retryError.ifEmpty {
                                    listOf(retryErrorResponse.message)
                                }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())

                                try {
                                    val retryErrorBody = json.decodeFromString<BookVolumeListResponse>(retryBody)
                                    ApiResult.Error(
                                        msg = retryErrorMsg,
                                        code = retryCode,
                                        response = retryErrorBody
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMsg,
                                        code = retryCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                        // Every 401 path returns here, so the generic error handling below is
                        // reached only for other statuses.
                        return retryResult
                    }

                    // The error body may not fit BookVolumeListResponse; then the catch below
                    // returns the same error without errorResponse.
                    val errorBody = json.decodeFromString<BookVolumeListResponse>(bodyString)
                    return ApiResult.Error(
                        msg = errorMsg,
                        code = resultCode,
                        responseCode = errorResponse.code,
                        response = errorBody
                    )
                } catch (e: Exception) {
                    return ApiResult.Error(
                        msg = errorMsg,
                        code = resultCode,
                        responseCode = errorResponse.code
                    )
                }
            }

            val result = json.decodeFromString<BookVolumeListResponse>(bodyString)
            ApiResult.Success(result)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code here is the exception's hash code, not an HTTP status.
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }

    /**
     * Reserves a book: checks connectivity, sends the request, parses success or error bodies,
     * refreshes an expired token on 401 and retries, and maps failures to error results.
     */
    suspend fun reserveBook(params: ReserveBookRequest): ApiResult<BaseResponse> {
        return when {
            !isInternetConnected() -> {
                // When offline, no request is sent, and 503 is returned as the status.
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
            else -> {
                try {
                    val result = apiService.reserveBook(params)
                    val status = result.status.value
                    // The body is read before the status check because both branches decode it.
                    val body = result.bodyAsText()
                    if (result.status.isSuccess()) {
                        return ApiResult.Success(
                            json.decodeFromString<BaseResponse>(body)
                        )
                    } else {
                        // Error bodies are decoded as BaseResponse too. A body that is not JSON
                        // throws and is reported by the final catch as no internet with 503.
                        val errorBody = json.decodeFromString<BaseResponse>(body)
                        // Every value in errors must be a JSON array of primitives, and all of
                        // them are flattened in order. For example, {"a":["x","y"],"b":["z"]}
                        // gives "x\ny\nz". If errors is null or yields nothing, message is used
                        // instead.
                        val errorMessages = errorBody.errors?.values?.flatMap { array ->
                            array.jsonArray.map { it.jsonPrimitive.content }
                        }.orEmpty().ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $errorMessages", Exception())

                        // 401 Unauthorized handling
                        if (status == 401) {
                            try {
                                val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                                // The token is read before waiting on the lock. If another caller
                                // refreshes while this one waits, the check inside sees a
                                // different token and skips a second refresh.
                                val oldToken = PreferenceManager.token
                                // refreshMutex is in ApiResponseHandler
                                refreshMutex.withLock {
                                    // Only refresh if no other caller has already replaced the token
                                    if (oldToken == PreferenceManager.token) {
                                        try {
                                            val refreshResult = memberService.refreshToken(
                                                TokenRequest()
                                            )
                                            // A non-success refresh response is ignored without a
                                            // report. The retry then runs with the token as it
                                            // stands.
                                            if (refreshResult.status.isSuccess()) {
                                                val refreshJson = refreshResult.bodyAsText()
                                                val tokenData = json.decodeFromString<LoginResponse>(refreshJson).data
                                                Utils.setTokenData(tokenData)
                                            }
                                        } catch (e: Exception) {
                                            CrashReport.sendException("Refresh Token Failed: $e", e)
                                        }
                                    }
                                }
                                // Retry original request
                                return try {
                                    // The request is retried exactly once, even when the refresh
                                    // failed or was skipped. A second 401 becomes an error here
                                    // instead of refreshing again.
                                    val retryResult = apiService.reserveBook(params)
                                    val retryStatus = retryResult.status.value
                                    val retryJson = retryResult.bodyAsText()
                                    if (retryResult.status.isSuccess()) {
                                        ApiResult.Success(json.decodeFromString<BaseResponse>(retryJson))
                                    } else {
                                        val retryErrorBody = json.decodeFromString<BaseResponse>(retryJson)
                                        val retryMessages = retryErrorBody.errors?.values?.flatMap { array ->
                                            array.jsonArray.map { it.jsonPrimitive.content }
                                        }.orEmpty().ifEmpty { listOf(retryErrorBody.message) }.joinToString("\n")
                                        CrashReport.sendException("Api Error : $retryMessages", Exception())
                                        ApiResult.Error(retryMessages, retryStatus, null, retryErrorBody)
                                    }
                                } catch (e: HttpRequestTimeoutException) {
                                    CrashReport.sendException("Api Exception : $e", e)
                                    ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                                } catch (e: Exception) {
                                    CrashReport.sendException("Api Exception : $e", e)
                                    ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                                }
                            } catch (e: Exception) {
                                // This catches failures outside the retry's own handlers, such as
                                // the Koin lookup. It returns the first error's messages and code
                                // but leaves out the decoded body.
                                return ApiResult.Error(errorMessages, status, errorBody.code)
                            }
                        }

                        return ApiResult.Error(errorMessages, status, errorBody.code, errorBody)
                    }
                } catch (e: HttpRequestTimeoutException) {
                    CrashReport.sendException("Api Exception : $e", e)
                    // The code passed here is the exception's hashCode, not an HTTP status.
                    return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                } catch (e: Exception) {
                    CrashReport.sendException("Api Exception : $e", e)
                    return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                }
            }
        }
    }


    // Builds the query list, checks connectivity, sends the request and maps the
    // success, error, timeout and token-refresh outcomes to an ApiResult.
    // On 401 the token is refreshed once and the request is retried.
    suspend fun searchBook(keyword: String, keywordType: String, libraryName: String?, sort: String, page: Int): ApiResult<SearchBookResponse> {
        val queryList = mutableListOf<SearchBookQuery>()
        // A blank keyword and a null library add no query, so the list may be empty.
        if (keyword.isNotBlank())
            queryList.add(
                SearchBookQuery(
                    fieldType = keywordType,
                    keyword = keyword
                )
            )
        if (libraryName != null) {
            queryList.add(SearchBookQuery(fieldType = "library", keyword = libraryName))
        }

        // When offline, no request is sent and 503 is returned.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }
        return try {
            val response: HttpResponse = apiService.searchBook(SearchBookRequest(sort, page, queryList))
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either SearchBookResponse or
            // BaseResponse.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString<SearchBookResponse>(bodyText)
                ApiResult.Success(data)
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of primitives, or the exception lands
                // in the outer catch. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With
                // no errors the server message is used alone.
                val errorList = baseResponse.errors?.entries?.flatMap { it.value.jsonArray.map { msg -> msg.jsonPrimitive.content } } ?: listOf()
                val message = errorList.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // Every non-success response is reported, including a 401 that the retry later
                // recovers from.
                CrashReport.sendException("Api Error : $message", Exception())
                when (statusCode) {
                    401 -> {
                        try {
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before taking the lock. A coroutine that waited
                            // while another one refreshed will then see a different token and skip
                            // a second refresh.
                            val currentToken = PreferenceManager.token
                            refreshMutex.withLock {
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val loginResponse = memberApiService.refreshToken(TokenRequest())

                                        if (loginResponse.status.isSuccess()) {
                                            val bodyText = loginResponse.bodyAsText()
                                            val loginData = json.decodeFromString<LoginResponse>(bodyText)
                                            Utils.setTokenData(loginData.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // This return leaves searchBook itself. The request is retried even
                            // when the refresh failed or was skipped, and there is no second
                            // retry.
                            return try {
                                val response: HttpResponse = apiService.searchBook(SearchBookRequest(sort, page, queryList))
                                val statusCode = response.status.value
                                val bodyText = response.bodyAsText()
                                if (response.status.isSuccess()) {
                                    val data = json.decodeFromString<SearchBookResponse>(bodyText)
                                    ApiResult.Success(data)
                                } else {
                                    val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                                    val errorList = baseResponse.errors?.entries?.flatMap { it.value.jsonArray.map { msg -> msg.jsonPrimitive.content } } ?: listOf()
                                    val message = errorList.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $message", Exception())
                                    try {
                                        val searchBookResponse = json.decodeFromString<SearchBookResponse>(bodyText)
                                        // Unlike the first attempt, the retry's error passes null
                                        // instead of the server's code.
                                        ApiResult.Error(message, statusCode, null, searchBookResponse)
                                    } catch (e: Exception) {
                                        ApiResult.Error(message, statusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                val message = getString(Res.string.alert_api_timeout)
                                ApiResult.Error(message, e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                val message = getString(Res.string.alert_api_no_internet)
                                ApiResult.Error(message, 503)
                            }
                        } catch (e: Exception) {
                            // Falls back to the error of the first response below
                        }
                        // This is reached only if something before the retry throws, such as the
                        // Koin lookup. It then returns the first 401 error.
                        ApiResult.Error(message, statusCode, baseResponse.code)
                    }

                    else -> {
                        try {
                            // An error body may still carry search data. If it does not parse as
                            // SearchBookResponse, the error is returned without it.
                            val searchBookResponse = json.decodeFromString<SearchBookResponse>(bodyText)
                            ApiResult.Error(message, statusCode, baseResponse.code, searchBookResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(message, statusCode, baseResponse.code)
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_timeout)
            ApiResult.Error(message, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(message, 503)
        }
    }


    /**
     * Loads the library list. On a 401 the token is refreshed once (under the shared
     * refresh mutex) and the request is retried a single time.
     */
    suspend fun getLibraryList(): ApiResult<LibraryListResponse> {

        // 檢查網路連線
        if (!isInternetConnected()) {
            // 503 is also the code for generic request or parse failures, so callers cannot tell
            // those apart from being offline by the code alone.
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getLibraryList()
            val httpCode = response.status.value

            // The body is read once as text so it can be decoded as either the success type or the
            // error type.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val success = json.decodeFromString<LibraryListResponse>(bodyText)

                ApiResult.Success(success)
            } else {
                // If the error body does not decode as BaseResponse, the outer catch returns the
                // no-internet message with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(bodyText)
                val errors = errorResponse.errors?.flatMap { (_, value) ->
                    // value 是 JsonArray
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field errors are flattened, and the top-level message is used only when there
                // are none. For example, {"a":["x","y"],"b":["z"]} becomes "x\ny\nz".
                var errorMsg = if (errors.isEmpty()) {
                    listOf(errorResponse.message)
                } else {
                    errors
                }.joinToString(separator = "\n")

                // Every non-2xx response is reported, including a 401 that is about to be retried.
                CrashReport.sendException("Api Error : $errorMsg", Exception())

                if(httpCode == 401){
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // The token is captured before waiting on the lock. If another caller has
                        // already replaced it, the refresh is skipped and only the retry runs.
                        refreshMutex.withLock {
                            if (PreferenceManager.token == oldToken) {
                                try {
                                    val response = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    // 檢查 Refresh Token 是否成功
                                    if (response.status.isSuccess()) {
                                        val bodyText = response.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(bodyText)
                                        // Tokens are stored only on a successful refresh. A
                                        // non-2xx refresh leaves the old token in place, and the
                                        // retry below sends it.
                                        Utils.setTokenData(loginResponse.data)

                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry still runs.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)

                                }
                            }
                        }

                        // Retry the request once with the refreshed token
                        try {
                            // The request is retried exactly once. A second 401 comes back as an
                            // error without another refresh.
                            val retryResponse = apiService.getLibraryList()
                            val retryCode = retryResponse.status.value

                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val success = json.decodeFromString<LibraryListResponse>(retryBody)

                                ApiResult.Success(success)
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryError.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMsg = if (retryErrors.isEmpty()) {
                                    listOf(retryError.message)
                                } else {
                                    retryErrors
                                }.joinToString(separator = "\n")

                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    val retryData = json.decodeFromString<LibraryListResponse>(retryBody)
                                    ApiResult.Error(retryMsg, retryCode, response = retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)

                            ApiResult.Error(getString(Res.string.alert_api_timeout), code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)

                            ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
                        }
                    } catch (e: Exception) {
                        // This catches failures outside the inner try blocks, such as resolving
                        // MemberApiService, and falls back to the original 401 error.
                        ApiResult.Error(errorMsg, httpCode, errorResponse.code)
                    }

                }
                else{

                    try {
                        // Error bodies may also carry list data. When they don't decode as
                        // LibraryListResponse, the error is returned without data.
                        val errorData = json.decodeFromString<LibraryListResponse>(bodyText)

                        ApiResult.Error(errorMsg, httpCode, errorResponse.code, errorData)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMsg, httpCode, errorResponse.code)
                    }
                }
            }

        } catch (e: HttpRequestTimeoutException) {
            // Timeout 錯誤
            CrashReport.sendException("Api Exception : $e", e)

            // The code slot here holds the exception's hash, not an HTTP status.
            ApiResult.Error(getString(Res.string.alert_api_timeout), code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)

            // 其他網路或解析錯誤
            ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
        }

    }


    suspend fun getReserveLibraryList(): ApiResult<LibraryListResponse> {
        // Offline devices never reach the API; the no-internet error is returned with 503.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        return try {
            val response = apiService.getReserveLibraryList()
            val statusCode = response.status.value
            // The body is read once and reused for both the success and the error decoding.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString(LibraryListResponse.serializer(), bodyText))
            } else {
                val errorBaseResponse = json.decodeFromString(BaseResponse.serializer(), bodyText)
                val msg = errorBaseResponse.errors?.let { errors ->
                    errors.entries.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()

                // Field errors take priority over the top-level message. Example: errors
                // {"name":["a","b"]} gives "a\nb"; with no errors, the message alone is used.
                val errorMsg = if (msg.isNotEmpty()) msg else listOf(errorBaseResponse.message)
                val errorMessage = errorMsg.joinToString("\n")
                // Every non-2xx is reported, including a 401 that the retry may still recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (statusCode == 401) {
                    // Refresh the token once (unless another caller already did) and retry the request.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // Compares the token read before waiting on the lock: if another caller
                        // already replaced it, this one skips the refresh and just retries with
                        // the new token, so concurrent 401s cause one refresh call.
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshRes = memberApiService.refreshToken(TokenRequest())
                                    if (refreshRes.status.isSuccess()) {
                                        val refreshBody = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshRes.bodyAsText()
                                        )
                                        Utils.setTokenData(refreshBody.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored, and its result is what
                                    // the caller gets.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Exactly one retry: a second 401 is not refreshed again but returned as
                        // an Error.
                        try {
                            val retryResponse = apiService.getReserveLibraryList()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                return ApiResult.Success(
                                    json.decodeFromString(LibraryListResponse.serializer(), retryBodyText)
                                )
                            } else {
                                val retryErrorBase =
                                    json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                                val retryMsg = retryErrorBase.errors?.let { errors ->
                                    errors.entries.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                } ?: emptyList()
                                val retryErrorMessage = (retryMsg.ifEmpty { listOf(retryErrorBase.message) })
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // Same as the first attempt: attach the decoded body when it fits,
                                // else return the error alone.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString(LibraryListResponse.serializer(), retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (requestTimeoutException: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                requestTimeoutException.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Reached when the Koin lookup, token read or lock itself throws; the
                        // caller then gets the original 401 error.
                        ApiResult.Error(errorMessage, statusCode, errorBaseResponse.code)
                    }
                } else {
                    // A failed response may still carry a body that fits LibraryListResponse; it
                    // is attached when it decodes, otherwise the Error has no payload.
                    try {
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            errorBaseResponse.code,
                            json.decodeFromString(LibraryListResponse.serializer(), bodyText)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            errorBaseResponse.code,
                            null
                        )
                    }
                }
            }
        } catch (requestTimeoutException: HttpRequestTimeoutException) {
            // Must stay above the generic Exception catch, or timeouts would fall into the
            // no-internet branch.
            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                requestTimeoutException.hashCode()
            )
        } catch (e: Exception) {
            // Also catches decoding failures, so a non-JSON error body ends up as the no-internet
            // 503 result.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
