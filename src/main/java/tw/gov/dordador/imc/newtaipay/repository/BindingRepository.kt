package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.BindingListResponse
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
import tw.gov.dordador.imc.newtaipay.model.UrlResponse
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest
import tw.gov.dordador.imc.newtaipay.model.HgOTPResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest
import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse
import tw.gov.dordador.imc.newtaipay.model.BindingUrlResponse

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    // Binding-list request: checks the connection, reads the response, handles
    // API errors and a 401 token refresh, and returns the result.
    suspend fun getBindingList(): ApiResult<BindingListResponse> {
        // Returns without sending any request, using 503 as the code.
        if (!isInternetConnected()) {
            return ApiResult.Error(msg = getString(Res.string.alert_api_no_internet), code = HttpStatusCode.ServiceUnavailable.value)
        }
        try {
            val response = apiService.getBindingList()
            val statusCode = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonData = json.decodeFromString<BindingListResponse>(bodyText)
                return ApiResult.Success(jsonData)
            } else {
                // If the error body is not BaseResponse JSON, this throws and the outer catch
                // returns the no-internet error instead of the real status.
                val errorObj = json.decodeFromString<BaseResponse>(bodyText)

                // Each value in errors must be a JSON array of primitives, or jsonArray throws and
                // the same outer catch applies.
                val errorDetails = errorObj.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no errors,
                // the top-level message is used alone.
                val combinedMessage = (errorDetails.ifEmpty { listOf(errorObj.message) }).joinToString("\n")
                CrashReport.sendException("Api Error : $combinedMessage", Exception())

                // ✅ 處理 Token 過期 (401)
                if (statusCode == 401) {
                    // Any failure here falls back to the original error below.
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val refreshMutex = ApiResponseHandler.refreshMutex
                        // Captured before taking the lock so that, when several calls get a 401
                        // together, only the first to enter refreshes and the rest see the changed
                        // token and skip to the retry.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Refresh only if no other caller has already replaced the token.
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported, and the retry below still
                                    // runs with whatever token is stored.
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val response = refreshResponse.bodyAsText()
                                        val tokenData = json.decodeFromString<LoginResponse>(response).data
                                        Utils.setTokenData(tokenData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Only one retry is made, whether or not the refresh succeeded, and a
                        // second 401 is returned as an error without another refresh.
                        try {
                            val retryResponse = apiService.getBindingList()
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val jsonData = json.decodeFromString<BindingListResponse>(retryBody)
                                return ApiResult.Success(jsonData)
                            } else {
                                val errorObj = json.decodeFromString<BaseResponse>(retryBody)
                                val errorDetails = errorObj.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val combinedMessage = (errorDetails.ifEmpty { listOf(errorObj.message) }).joinToString("\n")
                                CrashReport.sendException("Api Error : $combinedMessage", Exception())
                                try {
                                    val data = json.decodeFromString<BindingListResponse>(retryBody)
                                    return ApiResult.Error(combinedMessage, retryResponse.status.value, response = data)
                                } catch (_: Exception) {
                                    return ApiResult.Error(combinedMessage, retryResponse.status.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash, not an HTTP status.
                            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        // An error body may also parse as BindingListResponse, and then the caller
                        // gets its data. Otherwise this falls through to the plain error below.
                        val data = json.decodeFromString<BindingListResponse>(bodyText)
                        return ApiResult.Error(combinedMessage, statusCode, errorObj.code, data)
                    } catch (_: Exception) {
                    }
                }
                // This is also reached when the 401 path throws before returning, for example if
                // the MemberApiService lookup fails.
                return ApiResult.Error(combinedMessage, statusCode, errorObj.code)
            }

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

    
    /**
     * 取得綁定嘟嘟付頁面 URL
     */
    suspend fun getDDPayUrl(): ApiResult<UrlResponse> {
        // Checked before any request, so offline calls never reach the server.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        
        return try {
            val response = apiService.getDDPayUrl()
            val status = response.status.value
            val bodyString = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<UrlResponse>(bodyString))
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyString)
                // Field errors are flattened across keys. For example, {"a":["x"],"b":["y"]} gives
                // "x\ny". Null or empty errors fall back to message.
                val errStr = baseResponse.errors?.flatMap { entry ->
                    // 使用 jsonArray 確保獲取的是原始字串內容 (content)，而不是 toString() 出來的帶引號 JSON 格式
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                
                // 優先使用具體的欄位錯誤 (errStr)，如果沒有才用泛用的 message
                val mgsString = (if (errStr.isNotEmpty()) errStr else listOf(baseResponse.message)).joinToString("\n")

                // This is reported before the 401 branch, so a 401 is logged even when the retry
                // succeeds.
                CrashReport.sendException("Api Error : $mgsString", Exception())
                
                // 實作 401 自動刷新與重試
                if (status == 401) {
                    // Exceptions not caught inside, such as the Koin lookup failing, fall through
                    // to the original error at the end.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = PreferenceManager.token
                        // The token is read before taking the lock. If another request changed it
                        // while this one waited, the refresh is skipped and only the retry runs
                        // with the newer token, so concurrent 401s trigger a single refresh.
                        refreshMutex.withLock {
                            // token 未被其他請求更新時才刷新
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported. The retry below still
                                    // runs, using whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginRes = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(loginRes.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 重新執行原 API
                        return try {
                            // The retry happens once. A second 401 is returned as an error without
                            // another refresh.
                            val retryResponse = apiService.getDDPayUrl()
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UrlResponse>(retryBody))
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrStr = retryBaseResponse.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMsgString = (if (retryErrStr.isNotEmpty()) retryErrStr else listOf(retryBaseResponse.message)).joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMsgString", Exception())

                                try {
                                    ApiResult.Error(retryMsgString, retryStatus, null, json.decodeFromString<UrlResponse>(retryBody))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsgString, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The status here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // 刷新或重試失敗時回傳原始錯誤
                    }
                } else {
                    try {
                        // The error carries the decoded body when it matches UrlResponse.
                        // Otherwise the error below is returned without data.
                        return ApiResult.Error(mgsString, status, baseResponse.code, json.decodeFromString<UrlResponse>(bodyString))
                    } catch (e: Exception) {
                        // 錯誤內容無法解析為 UrlResponse 時不附帶資料
                    }
                }
                
                ApiResult.Error(mgsString, status, baseResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, including a success body that doesn't decode as UrlResponse, maps
            // to the no-internet message with 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

    suspend fun getHgPoint(): ApiResult<HgPointResponse> {
        // Returns 503 without sending a request when there is no connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val httpResponse = apiService.getHgPoint()
            val code = httpResponse.status.value
            // The body is read once here and reused for both the success decode and the error
            // decode.
            val responseText = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val decoded = json.decodeFromString<HgPointResponse>(responseText)
                ApiResult.Success(decoded)
            } else {
                // A non-success body must still decode as BaseResponse. If it does not, the
                // exception reaches the outer catch and is reported as a 503 no-internet error.
                val errorData = json.decodeFromString<BaseResponse>(responseText)

                // Each value in errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} gives ["x","y","z"].
                val messages = errorData.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { item ->
                        item.jsonPrimitive.content
                    }
                } ?: emptyList()
                // Falls back to the top-level message only when errors is null or yields nothing.
                // For example, ["x","y"] becomes "x\ny".
                val errorMessage = messages.ifEmpty { listOf(errorData.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (code == 401) {
                    try {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock so that, after waiting, this
                        // coroutine can tell whether another one has already refreshed it. Moving
                        // this read inside withLock would make the comparison always true.
                        val stored = PreferenceManager.token

                        // 確保只有一個協程可以執行 token 更新，避免同時多次呼叫 API
                        refreshMutex.withLock {
                            // Another coroutine may already have replaced the token while this one waited
                            if (stored == PreferenceManager.token) {
                                try {
                                    val response = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (response.status.isSuccess()) {
                                        val logInResponse = json.decodeFromString<LoginResponse>(response.bodyAsText())
                                        Utils.setTokenData(logInResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Repeat the request once after the token refresh
                        try {
                            // The request is retried exactly once, whether or not the refresh
                            // succeeded or ran at all. A second 401 comes back as an error and
                            // does not trigger another refresh.
                            val retryResponse = apiService.getHgPoint()
                            val retryCode = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val decoded = json.decodeFromString<HgPointResponse>(retryText)
                                ApiResult.Success(decoded)
                            } else {
                                val retryErrorData = json.decodeFromString<BaseResponse>(retryText)

                                val retryMessages = retryErrorData.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { item ->
                                        item.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMessage =
                                    retryMessages.ifEmpty { listOf(retryErrorData.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    val decoded = json.decodeFromString<HgPointResponse>(retryText)
                                    ApiResult.Error(retryErrorMessage, retryCode, null, decoded)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)

                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            // Any failure other than a timeout is reported to the caller as no
                            // internet with code 503.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } catch (e: Exception) {
                        // Used if the Koin lookup or anything outside the inner try blocks throws.
                        // The caller then gets the original 401 error instead.
                        ApiResult.Error(errorMessage, code, errorData.code)
                    }
                } else {
                    try {
                        // The error body may also fit HgPointResponse, so it is attached to the
                        // error when it decodes.
                        val decoded = json.decodeFromString<HgPointResponse>(responseText)
                        ApiResult.Error(errorMessage, code, errorData.code, decoded)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorData.code)
                    }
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
    }

    suspend fun getHgExchangeRate(): ApiResult<HgExchangeRateResponse> {
        // Offline short-circuits with 503 before any request is sent.
        if (!isInternetConnected()) {return ApiResult.Error(getString(Res.string.alert_api_no_internet),503)}
        return try {
            val response = apiService.getHgExchangeRate()
            val status = response.status.value
            // The body is read once as text so it can be decoded both as the error shape and as
            // the payload.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgExchangeRateResponse>(bodyText))
            } else {
                val errorBody = json.decodeFromString<BaseResponse>(bodyText)
                // Each errors value must be a JSON array of primitives. {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz". Null or empty errors fall back to message.
                val finalErrorMessage = errorBody.errors
                    ?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { element -> element.jsonPrimitive.content } }
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(errorBody.message)

                // This is reported before the 401 handling, so a 401 is logged even when the retry
                // later succeeds.
                CrashReport.sendException("Api Error : ${finalErrorMessage.joinToString("\n")}",Exception())
                if (status == 401) {
                    try {
                        val authApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the mutex so the check inside can
                        // tell whether a concurrent caller already refreshed it.
                        val refreshTokenAtRequestTime = PreferenceManager.token

                        refreshMutex.withLock {
                            val currentRefreshToken = PreferenceManager.token
                            // Only refresh when no other caller has replaced the token meanwhile
                            if (refreshTokenAtRequestTime == currentRefreshToken) {
                                try {
                                    val refreshResponse = authApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBodyText = refreshResponse.bodyAsText()
                                        val refreshParsed = json.decodeFromString<LoginResponse>(refreshBodyText)
                                        // A non-success refresh leaves the stored token unchanged.
                                        // The retry below still runs with it.
                                        Utils.setTokenData(refreshParsed.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e",e)
                                }
                            }
                        }

                        // Retry the request once with the current token
                        return try {
                            // The request is retried only once. A second 401 is returned as an
                            // error and does not trigger another refresh.
                            val retryResponse = apiService.getHgExchangeRate()
                            val retryStatus = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HgExchangeRateResponse>(retryBodyText))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessage = (retryErrorBody.errors
                                    ?.entries
                                    ?.flatMap { entry -> entry.value.jsonArray.map { element -> element.jsonPrimitive.content } }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryErrorBody.message)).joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage",Exception())
                                try {
                                    // The error result carries the payload when the error body
                                    // also decodes as one.
                                    ApiResult.Error(retryErrorMessage, retryStatus, response = json.decodeFromString<HgExchangeRateResponse>(retryBodyText))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout),e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e",e)
                            // Any other exception, including a payload decode failure, is reported
                            // as the no-internet error with 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet),503)
                        }
                    } catch (e: Exception) {
                        // Falls back to the original error result below
                    }
                } else {
                    try {
                        return ApiResult.Error(finalErrorMessage.joinToString("\n"), status, errorBody.code, json.decodeFromString<HgExchangeRateResponse>(bodyText))
                    } catch (e: Exception) {
                        // Body is not an exchange-rate payload; return the error without data
                    }
                }
                // This is reached for a 401 only when the refresh setup threw before the retry
                // could return.
                ApiResult.Error(finalErrorMessage.joinToString("\n"), status, errorBody.code)
            }
        }catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout),e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e",e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet),503)
        }
    }


    // Exchanges Hg points: checks the connection, calls the API, parses errors,
    // and on 401 refreshes the token once before retrying the call.
    suspend fun exchangeHgPoint(params: HgExchangeRequest): ApiResult<HgPointResponse> {
        // The call is skipped entirely when offline, and 503 is used as the offline code.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val response = apiService.exchangeHgPoint(params)
            val statusCode = response.status.value
            val bodyString = response.bodyAsText()

            if(!response.status.isSuccess()) {
                val errResp = json.decodeFromString<BaseResponse>(bodyString)
                val errorList = errResp.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Every message in every errors entry is flattened in order. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". When errors is null or empty, the
                // top-level message is used instead.
                val errorMsg = (if (errorList.isEmpty()) listOf(errResp.message) else errorList)
                    .joinToString("\n")
                // Exception() has no cause and only carries the current stack with the message.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                try {
                    if(statusCode == 401) {
                        //Unauthorized
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // Reading the token before taking the lock lets concurrent 401 calls
                        // refresh only once. Later waiters see a changed token and skip the
                        // refresh.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when another call already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshTokenResponse = memberApiService.refreshToken(TokenRequest())
                                    if(refreshTokenResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(
                                                refreshTokenResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // The call is retried exactly once, even if the refresh failed or was
                            // skipped. A second 401 is returned as an error and never triggers
                            // another refresh.
                            val retryResponse = apiService.exchangeHgPoint(params)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyString = retryResponse.bodyAsText()

                            if(retryResponse.status.isSuccess()) {
                                val result = json.decodeFromString<HgPointResponse>(retryBodyString)
                                ApiResult.Success(result)
                            } else {
                                val retryErrResp = json.decodeFromString<BaseResponse>(retryBodyString)
                                val retryErrorList = retryErrResp.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMsg = (if (retryErrorList.isEmpty()) listOf(retryErrResp.message) else retryErrorList)
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                                try {
                                    // This mirrors the first response's handling. Data is attached
                                    // only when the retry body also decodes as HgPointResponse.
                                    ApiResult.Error(msg = retryErrorMsg, code = retryStatusCode, response = json.decodeFromString<HgPointResponse>(retryBodyString))
                                } catch (e: Exception) {
                                    ApiResult.Error(msg = retryErrorMsg, code = retryStatusCode)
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
                    } else {
                        // The error body may also carry HgPointResponse fields. If decoding it
                        // fails, the catch below returns the same error without data.
                        ApiResult.Error(msg = errorMsg, code = statusCode, responseCode = errResp.code, response = json.decodeFromString<HgPointResponse>(bodyString))
                    }
                } catch (e: Exception) {
                    ApiResult.Error(msg = errorMsg, code = statusCode, responseCode = errResp.code)
                }
            } else {
                val result = json.decodeFromString<HgPointResponse>(bodyString)
                ApiResult.Success(result)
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


    // Fetches the HG point record; on 401 the token is refreshed once and the request retried.
    suspend fun getHgPointRecord(): ApiResult<HgPointRecordResponse> {
        // No request is made while offline. The same 503 result is used for any unexpected
        // exception below.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val response = apiService.getHgPointRecord()
            val httpCode = response.status.value
            // The body is read once, before the status check, so both the success and the error
            // decoding use the same text.
            val rawJson = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString<HgPointRecordResponse>(rawJson)
                return ApiResult.Success(data)
            }
            val baseResponse = json.decodeFromString<BaseResponse>(rawJson)
            // Each value in `errors` must be a JSON array of primitives, and all values are
            // flattened into one list. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If
            // there are no entries, `message` is used.
            val errMsg = (baseResponse.errors?.entries?.flatMap { (_, messages) ->
                messages.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList())
                .ifEmpty { listOf(baseResponse.message) }
                .joinToString("\n")
            // This is reported before the 401 handling, so a failure that the refresh later
            // recovers is still reported.
            CrashReport.sendException(
                "Api Error : $errMsg",
                Exception()
            )
            // If decoding the error body as `HgPointRecordResponse` fails, or resolving
            // `MemberApiService` throws, the error falls back to the one built from the first
            // response, without `exception`.
            try {
                if (httpCode == 401) {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock, so a caller that waited while
                    // another caller refreshed sees a different token and skips its own refresh.
                    val oldToken = PreferenceManager.token
                    refreshMutex.withLock {
                        // Only refresh if no other caller has refreshed the token meanwhile
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val tokenRequest = TokenRequest()
                                val newResponse =
                                    memberApiService.refreshToken(tokenRequest)
                                if (newResponse.status.isSuccess()) {
                                    val body =
                                        json.decodeFromString<LoginResponse>(newResponse.bodyAsText())
                                    Utils.setTokenData(body.data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The request is retried exactly once, whether or not the refresh succeeded. A
                    // second 401 is returned as an error without another refresh.
                    try {
                        val newResponse = apiService.getHgPointRecord()
                        val newHttpCode = newResponse.status.value
                        val newRawJson = newResponse.bodyAsText()
                        if (newResponse.status.isSuccess()) {
                            val data =
                                json.decodeFromString<HgPointRecordResponse>(newRawJson)
                            ApiResult.Success(data)
                        } else {
                            val newBaseResponse =
                                json.decodeFromString<BaseResponse>(newRawJson)
                            val newErrMsg = (newBaseResponse.errors?.entries?.flatMap { (_, messages) ->
                                messages.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList())
                                .ifEmpty { listOf(newBaseResponse.message) }
                                .joinToString("\n")
                            CrashReport.sendException(
                                "Api Error : $newErrMsg",
                                Exception()
                            )
                            // When the error body also decodes as `HgPointRecordResponse`, it is
                            // attached as `exception`. Otherwise only the message and code are
                            // returned.
                            try {
                                ApiResult.Error(
                                    msg = newErrMsg,
                                    code = newHttpCode,
                                    response = json.decodeFromString<HgPointRecordResponse>(newRawJson)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    msg = newErrMsg,
                                    code = newHttpCode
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
                } else {
                    ApiResult.Error(
                        msg = errMsg,
                        code = httpCode,
                        responseCode = baseResponse.code,
                        response = json.decodeFromString<HgPointRecordResponse>(rawJson)
                    )
                }
            } catch (e: Exception) {
                ApiResult.Error(
                    msg = errMsg,
                    code = httpCode,
                    responseCode = baseResponse.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            // This handler comes before the general `Exception` handler so that timeouts get their
            // own message.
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


    suspend fun bindHg(phone: String, idNo: String): ApiResult<HgPointResponse> {
        // When offline, no request is sent and 503 is returned.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response: HttpResponse = apiService.happyGoLogin(
                HgLoginRequest(
                    phone = phone,
                    idNo = idNo
                )
            )
            val responseCode = response.status.value
            // The body is read once as text so it can be decoded as more than one type.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointResponse>(responseText))
            } else {
                // A body that does not parse as BaseResponse throws here. The outer catch then
                // reports it as the no-internet error with code 503.
                val error = json.decodeFromString<BaseResponse>(responseText)
                // Each value in errors must be a JSON array of primitives. All arrays are
                // flattened in map order, and message is used when the map is null or empty. For
                // example, {"phone":["a","b"],"idNo":["c"]} gives "a\nb\nc".
                val errorMassage = error.errors?.entries?.run {
                    flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                }?.takeIf { it.isNotEmpty() } ?: listOf(error.message)
                val message = errorMassage.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                if (responseCode == 401) {
                    try {
                        // A 401 triggers one token refresh and one retry. refreshAndRetry never
                        // calls itself again, so there is at most one retry. If it throws, the
                        // plain error result below is returned.
                        return refreshAndRetry(
                            phone = phone,
                            idNo = idNo
                        )
                    } catch (e: Exception) {
                        // fall through to the plain error result
                    }
                } else {
                    try {
                        // Error bodies may still carry HgPointResponse fields. If that decode
                        // fails, the catch falls through to the error without data.
                        return ApiResult.Error(
                            msg = message,
                            code = responseCode,
                            responseCode = error.code,
                            response = json.decodeFromString<HgPointResponse>(responseText)
                        )
                    } catch (e: Exception) {
                        // body is not a HgPointResponse; return the error without data
                    }
                }
                ApiResult.Error(
                    msg = message,
                    code = responseCode,
                    responseCode = error.code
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

    // Refreshes the token once (unless another request already did) and repeats the login.
    private suspend fun refreshAndRetry(
        phone: String,
        idNo: String
    ): ApiResult<HgPointResponse> {
        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
        // The token is read before taking the lock. If another request refreshed it while this one
        // waited, the stored token differs and the refresh below is skipped.
        val oldToken = PreferenceManager.token
        refreshMutex.withLock {
            if (oldToken == PreferenceManager.token) { // 防止多個請求同時刷新
                try {
                    val response = memberApi.refreshToken(
                        TokenRequest()
                    )
                    // A non-success refresh response leaves the stored token unchanged and is not
                    // reported.
                    if (response.status.isSuccess()) {
                        val responseText = response.bodyAsText()
                        val success = json.decodeFromString<LoginResponse>(responseText)
                        Utils.setTokenData(success.data)
                    }
                } catch (e: Exception) {
                    CrashReport.sendException("Refresh Token Failed: $e", e)
                }
            }
        }
        // The login is retried even when the refresh failed or was skipped, using whatever token
        // is stored at this point.
        return try {
            val retry = apiService.happyGoLogin(
                HgLoginRequest(
                    phone = phone,
                    idNo = idNo
                )
            )
            val retryCode = retry.status.value
            val retryText = retry.bodyAsText()
            if (retry.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointResponse>(retryText))
            } else {
                val error = json.decodeFromString<BaseResponse>(retryText)
                val errorMassage = error.errors?.entries?.run {
                    flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                }?.takeIf { it.isNotEmpty() } ?: listOf(error.message)
                val message = errorMassage.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    ApiResult.Error(
                        msg = message,
                        code = retryCode,
                        response = json.decodeFromString<HgPointResponse>(retryText)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        msg = message,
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
    }


    // Calls the unbinding API, handles error bodies, refreshes the token on a 401 and retries once,
    // and maps failures to error results.
    suspend fun unbindHg(): ApiResult<BaseResponse> {
        // Without a connection, no request is sent and the result is a 503 with the no-internet
        // text.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.unbindHappyGo()
            val status = response.status.value
            // The body is read once as text so both the success and error paths can decode it from
            // the same string.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(bodyText))
            } else {
                // An error body that isn't a BaseResponse throws here, outside the inner try, so
                // it ends in the outer catch as a 503.
                val errorRes = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} flattens to x, y, z, which is joined as "x\ny\nz".
                val errorList = errorRes.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // If there are no field errors, the top-level message is used instead.
                val fullErrorMessage = errorList.ifEmpty { listOf(errorRes.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $fullErrorMessage", Exception())
                try {
                    if (status == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before taking the lock. This lets concurrent 401s
                        // that queue on refreshMutex see the new token and skip a second refresh.
                        val myToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other call has replaced the token meanwhile
                            if (myToken == PreferenceManager.token) {
                                // A failed refresh is only logged, and the retry below still runs
                                // with whatever token is stored.
                                try {
                                    val tokenRes = memberApiService.refreshToken(TokenRequest())
                                    if (tokenRes.status.isSuccess()) {
                                        val newLoginData = json.decodeFromString<LoginResponse>(tokenRes.bodyAsText()).data
                                        Utils.setTokenData(newLoginData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried once whatever the refresh outcome. A second 401 is
                        // returned as an error with no further refresh.
                        try {
                            val retryResponse = apiService.unbindHappyGo()
                            val retryStatus = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBodyText))
                            } else {
                                val retryErrorRes = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorList = retryErrorRes.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = retryErrorList.ifEmpty { listOf(retryErrorRes.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The retry error carries no errorCode, unlike the
                                    // first-attempt error below.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        code = retryStatus,
                                        response = json.decodeFromString<BaseResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, code = retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        // The original body is decoded again, and if that throws, the catch below
                        // returns the same error without originalError.
                        ApiResult.Error(
                            fullErrorMessage,
                            code = status,
                            responseCode = errorRes.code,
                            response = json.decodeFromString<BaseResponse>(bodyText)
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(fullErrorMessage, code = status, responseCode = errorRes.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    /**
     * Sends the Happy Go OTP request: checks connectivity, posts the request, maps
     * timeouts and errors, and on a 401 refreshes the token once before retrying.
     */
    suspend fun sendOTP(phone: String, idNo: String): ApiResult<HgOTPResponse> {

        // When offline, this returns 503 without sending any request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        try {
            val response: HttpResponse = apiService.sendHappyGoOTP(HgLoginRequest(phone, idNo))

            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<HgOTPResponse>(body))
            }

            // A body that is not BaseResponse JSON throws here and is reported by the outer catch
            // as no-internet 503.
            val errorResponse = json.decodeFromString<BaseResponse>(body)
            // Each value in errors must be a JSON array of primitives, and all keys are flattened
            // into one list; for example, {"phone":["a","b"],"id":["c"]} yields a, b, c.
            val errorMessages = errorResponse.errors?.flatMap { error ->
                error.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // With no field errors this falls back to the top-level message, and several errors
            // are joined by newlines as "a\nb\nc".
            val responseMessage = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")

            // This is reported before the 401 branch, so a 401 that later succeeds on retry is
            // still logged.
            CrashReport.sendException(
                "Api Error : $responseMessage",
                Exception()
            )
            if (statusCode == 401) {
                try {
                    val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock, so a caller that waited while
                    // another caller refreshed sees a different token and skips a second refresh.
                    val tokenSnapshot = PreferenceManager.token
                    // The lock ensures that concurrent 401s run one refresh at a time.
                    refreshMutex.withLock {
                        // Skip the refresh if another caller already replaced the token
                        if (tokenSnapshot == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApi.refreshToken(TokenRequest())

                                // A failed refresh leaves the stored token unchanged, and the
                                // retry below still runs with the old token.
                                if (refreshResponse.status.isSuccess()) {
                                    val refreshLoginResponse = json.decodeFromString<LoginResponse>(
                                        refreshResponse.bodyAsText()
                                    )

                                    refreshLoginResponse.data.let {
                                        Utils.setTokenData(it)
                                    }
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // Single retry after the token refresh; a second 401 is not retried again
                    return try {
                        val retryResponse = apiService.sendHappyGoOTP(HgLoginRequest(phone, idNo))

                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<HgOTPResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryErrorMessages = retryErrorResponse.errors?.flatMap { error ->
                                error.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")

                            CrashReport.sendException(
                                "Api Error : $retryMessage",
                                Exception()
                            )
                            try {
                                // The error still carries the body as HgOTPResponse when it
                                // parses, but unlike the first attempt it carries no error code.
                                ApiResult.Error(
                                    retryMessage,
                                    retryStatusCode,
                                    null,
                                    json.decodeFromString<HgOTPResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : ${e}", e)
                        ApiResult.Error(
                            getString(Res.string.alert_api_timeout),
                            e.hashCode()
                        )
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : ${e}", e)
                        ApiResult.Error(
                            getString(Res.string.alert_api_no_internet),
                            503
                        )
                    }
                } catch (e: Exception) {
                    // Falls through to the plain error result below
                }
            } else {
                try {
                    // This attaches the typed body when the error payload also parses as
                    // HgOTPResponse.
                    return ApiResult.Error(
                        responseMessage,
                        statusCode,
                        errorResponse.code,
                        json.decodeFromString<HgOTPResponse>(body)
                    )
                } catch (e: Exception) {
                    // Body is not an HgOTPResponse; falls through to the plain error result below
                }
            }

            return ApiResult.Error(
                responseMessage,
                statusCode,
                errorResponse.code
            )
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            // The code here is the exception's hash code rather than an HTTP status.
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }


    /**
     * Sends the OTP check and returns the decoded result. On a 401 it refreshes the token at most
     * once and repeats the same request once.
     */
    suspend fun verifyOTP(
        phone: String,
        idNo: String,
        caseId: String,
        otp: String
    ): ApiResult<HgPointResponse> {
        // Returns a 503 before any request when the device is offline.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.verifyHappyGoOTP(
                HgOTPRequest(
                    phone,
                    idNo,
                    caseId,
                    otp
                )
            )
            val status = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointResponse>(body))
            } else {
                // A failure body that is not a valid BaseResponse throws here and ends in the
                // outer catch as a 503 no-internet error.
                val errorBody = json.decodeFromString<BaseResponse>(body)
                // Flattens `errors`, a map of keys to JSON arrays of messages. For example,
                // {"phone":["a","b"],"otp":["c"]} gives "a\nb\nc". An empty or missing map falls
                // back to `message`.
                val errorMessages = errorBody.errors.orEmpty()
                    .flatMap { (_, messages) -> messages.jsonArray.map { it.jsonPrimitive.content } }
                    .ifEmpty { listOf(errorBody.message) }
                    .joinToString("\n")

                CrashReport.sendException("Api Error : $errorMessages", Exception())

                // Unauthorized: refresh the token once and retry the request.
                if (status == 401) {
                    // If anything in here throws before returning, such as the Koin lookup,
                    // control falls through to the original error result below.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // The token was read before taking the lock. A caller that waited while
                        // another refreshed sees a different token, skips its own refresh, and
                        // retries with the new token.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh if another caller already replaced the token while waiting.
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // The token is stored only on a successful refresh. A
                                        // failed refresh is logged and the retry still goes ahead
                                        // with the current token.
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs even if the refresh failed or was skipped. Its result is
                        // returned directly, and a second 401 is not refreshed again, so the
                        // request is sent at most twice.
                        return try {
                            val retryResponse = apiService.verifyHappyGoOTP(
                                HgOTPRequest(
                                    phone,
                                    idNo,
                                    caseId,
                                    otp
                                )
                            )
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HgPointResponse>(retryBody))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryErrorBody.errors.orEmpty()
                                    .flatMap { (_, messages) -> messages.jsonArray.map { it.jsonPrimitive.content } }
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessages", Exception())

                                // Error bodies may also carry HgPointResponse fields. When they do
                                // not decode, the error is returned without data.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessages,
                                        retryStatus,
                                        response = json.decodeFromString<HgPointResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        retryErrorMessages,
                                        retryStatus
                                    )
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
                    } catch (e: Exception) {
                    }
                }

                // Reached for non-401 failures, or when the 401 handling threw before returning.
                try {
                    ApiResult.Error(
                        errorMessages,
                        status,
                        errorBody.code,
                        json.decodeFromString<HgPointResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        errorMessages,
                        status,
                        errorBody.code
                    )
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
    }

    suspend fun esgVerifyCards(outwardNo: String): ApiResult<EsgCardVerifyTimeResponse> {
        // When offline, no request is sent and a 503 is returned with the localized message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response = apiService.esgVerifyCards(EsgVerifyRequest(outwardNo))
            val httpStatusCode = response.status.value
            val responseBody = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // If the error body is not a BaseResponse, decoding throws and the outer catch
                // reports it as a no-internet 503.
                val errorBody = json.decodeFromString<BaseResponse>(responseBody)
                // Every value under errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". When errors is null or empty, the
                // top-level message is used alone.
                val errorMessages = errorBody.errors?.entries?.flatMap { (_, errorDetails) ->
                    val details = errorDetails.jsonArray
                    details.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val finalErrorMessage =
                    errorMessages.ifEmpty { listOf(errorBody.message) }
                        .joinToString("\n")

                CrashReport.sendException(
                    "Api Error : $finalErrorMessage",
                    Exception()
                )

                // The 401 branch always returns from inside its own try. Code below it runs only
                // for other failure statuses, and an exception here only means no data could be
                // attached.
                try {
                    if (httpStatusCode == 401) {
                        // MemberApiService is fetched from Koin here, so it is resolved only when
                        // a 401 occurs.
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock. If another request refreshes
                        // it while this one waits, the comparison inside the lock fails and no
                        // second refresh is sent.
                        val latestAccessToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other request has refreshed the token meanwhile
                            if (latestAccessToken == PreferenceManager.token) {
                                try {
                                    val tokenResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    // A failed refresh leaves the stored token unchanged, so the
                                    // retry sends the old one.
                                    if (tokenResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(tokenResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once after the token refresh
                        return try {
                            // This retry runs whether the refresh succeeded, failed or was
                            // skipped. A second 401 is returned as an error, with no further
                            // refresh.
                            val retryResponse = apiService.esgVerifyCards(EsgVerifyRequest(outwardNo))
                            val retryStatusCode = retryResponse.status.value
                            val retryResponseBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val apiResponse = json.decodeFromString<EsgCardVerifyTimeResponse>(retryResponseBody)
                                ApiResult.Success(apiResponse)
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryResponseBody)
                                val retryErrorMessages = retryErrorBody.errors?.entries?.flatMap { (_, errorDetails) ->
                                    val details = errorDetails.jsonArray
                                    details.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage =
                                    retryErrorMessages.ifEmpty { listOf(retryErrorBody.message) }
                                        .joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage",
                                    Exception()
                                )

                                try {
                                    // This decode can fail on a body that only fits BaseResponse;
                                    // the catch then returns the error without data.
                                    val errorData = json.decodeFromString<EsgCardVerifyTimeResponse>(retryResponseBody)
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        response = errorData
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode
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
                    }

                    // The error body is also decoded as the success type so any fields it shares
                    // can reach the caller. If that decode fails, the catch leads to the result
                    // without data below.
                    val errorData = json.decodeFromString<EsgCardVerifyTimeResponse>(responseBody)
                    return ApiResult.Error(
                        msg = finalErrorMessage,
                        code = httpStatusCode,
                        responseCode = errorBody.code,
                        response = errorData
                    )
                } catch (e: Exception) {
                    // Fall back to an error result without data
                }

                ApiResult.Error(
                    msg = finalErrorMessage,
                    code = httpStatusCode,
                    responseCode = errorBody.code
                )
            } else {
                val apiResponse = json.decodeFromString<EsgCardVerifyTimeResponse>(responseBody)
                ApiResult.Success(apiResponse)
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


    /**
     * 取得用戶所有已綁定電子票證資料。
     *
     * 呼叫 [ApiService.getEsgCards]；收到 401 時會先更新 token，再重新呼叫一次。
     *
     * @return 成功時為 [ApiResult.Success]，否則為 [ApiResult.Error]。
     */
    suspend fun getEsgCards(): ApiResult<EsgCardListResponse> {
        // When offline, the method returns before any request is sent.
        if (isInternetConnected().not()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }
        return try {
            val response = apiService.getEsgCards()
            val statusCode = response.status.value
            val bodyText = response.bodyAsText()
            if (!response.status.isSuccess()) {
                // If the error body is not a valid BaseResponse, or an errors value is not an
                // array of primitives, the exception reaches the generic catch and the caller gets
                // the no-internet message with 503.
                val errorBody = json.decodeFromString<BaseResponse>(bodyText)
                // Every string in every errors entry is joined with newlines, for example
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". The message field is used only when
                // errors is null or yields nothing.
                val errorMessage = errorBody.errors
                    ?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }
                    .orEmpty()
                    .ifEmpty { listOf(errorBody.message) }
                    .joinToString("\n")
                // This is reported before the 401 branch, so every 401 is logged even when the
                // retry succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == 401) {
                    try {
                        // A failure to resolve MemberApiService, or any other exception outside
                        // the retry's own try, is caught below and returns the first response's
                        // error.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. A caller that waited while
                        // another caller refreshed will then see a different token and skip its
                        // own refresh.
                        val tokenBeforeLock = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other caller has replaced the token meanwhile
                            if (tokenBeforeLock == PreferenceManager.token) {
                                try {
                                    val refreshTokenResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshTokenResponse.status.isSuccess()) {
                                        val bodyText = refreshTokenResponse.bodyAsText()
                                        val tokenResponse = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            bodyText
                                        )
                                        // The token is stored only on a successful refresh, so any
                                        // other outcome keeps the old token for the retry.
                                        Utils.setTokenData(tokenResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // This retry runs once, whether the refresh succeeded, failed or was
                        // skipped. A second 401 is not refreshed again, so at most two requests
                        // are sent.
                        return try {
                            val retryResponse = apiService.getEsgCards()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<EsgCardListResponse>(retryBodyText))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessage = retryErrorBody.errors
                                    ?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                    .orEmpty()
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<EsgCardListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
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
                        // Falls back to the error result of the first response
                    }
                } else {
                    // The error body is also decoded as EsgCardListResponse so data can be
                    // attached when its shape fits.
                    try {
                        return ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = errorBody.code,
                            response = json.decodeFromString<EsgCardListResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        // Falls back to an error result without data
                    }
                }
                return ApiResult.Error(
                    msg = errorMessage,
                    code = statusCode,
                    responseCode = errorBody.code
                )
            }
            val data = json.decodeFromString<EsgCardListResponse>(bodyText)
            ApiResult.Success(data)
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
     * A 401 triggers one token refresh and exactly one retry. A second 401 is returned as an
     * error, not retried again.
     */
    suspend fun esgBinding(outwardNo: String, consentVersion: String): ApiResult<EsgAllowTimeResponse> {
        // Offline, no request is made and the result uses code 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.esgBinding(
                EsgBindingRequest(
                    outwardNo = outwardNo,
                    consentVersion = consentVersion
                )
            )
            val responseCode = response.status.value
            // The body is read once as text because it may be decoded twice, as an error and as
            // data.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<EsgAllowTimeResponse>(bodyText))
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of primitives. Any other shape throws
                // here and ends in the generic catch at the bottom. With errors
                // {"a":["x","y"],"b":["z"]} the result is "x\ny\nz".
                val errorMsg = baseResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                } ?: emptyList()
                // With no field errors, the top-level message is used alone.
                val message = errorMsg.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // The new Exception() only supplies a stack trace for the report.
                CrashReport.sendException("Api Error : ${message}", Exception())
                if (responseCode == 401) {
                    try {
                        // If the Koin lookup or anything before the retry throws, the catch below
                        // swallows it and the first response's error is returned.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another call renews it
                        // while this one waits, the comparison inside fails and no second refresh
                        // is sent.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other call has renewed the token in the meantime
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs, with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: ${e}", e)
                                }
                            }
                        }
                        // This retry runs whether or not the refresh succeeded.
                        return try {
                            val newResponse = apiService.esgBinding(
                                EsgBindingRequest(
                                    outwardNo = outwardNo,
                                    consentVersion = consentVersion
                                )
                            )
                            val newResponseCode = newResponse.status.value
                            val newBodyText = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<EsgAllowTimeResponse>(newBodyText))
                            } else {
                                val newBaseResponse = json.decodeFromString<BaseResponse>(newBodyText)
                                val newErrorMsg = newBaseResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                } ?: emptyList()
                                val newMessage = newErrorMsg.ifEmpty { listOf(newBaseResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : ${newMessage}", Exception())
                                try {
                                    // Unlike the first attempt, the retry's error carries no
                                    // baseResponse.code.
                                    ApiResult.Error(
                                        newMessage,
                                        newResponseCode,
                                        null,
                                        json.decodeFromString<EsgAllowTimeResponse>(newBodyText)
                                    )
                                } catch (e: Exception) {
                                    // The body could not be read as data; report the error without it
                                    ApiResult.Error(newMessage, newResponseCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Falls back to the error of the first response below
                    }
                } else {
                    try {
                        // An error body that also parses as EsgAllowTimeResponse is passed along
                        // as data.
                        return ApiResult.Error(
                            message,
                            responseCode,
                            baseResponse.code,
                            json.decodeFromString<EsgAllowTimeResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        // Falls back to an error without data below
                    }
                }
                // Reached when the 401 path failed before retrying, or when the error body is not
                // EsgAllowTimeResponse.
                ApiResult.Error(message, responseCode, baseResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            // The code here is the exception's hash, not an HTTP status.
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    suspend fun getEsgVendorPoint(): ApiResult<EsgVendorPointResponse> {
        // When offline, return a 503 error without sending any request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val response = apiService.getEsgVendorPoint()
            val statusCode = response.status.value
            // The body is read once and reused for both the success and error decodes.
            val rawBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<EsgVendorPointResponse>(rawBody))
            } else {
                // If an error body does not decode as BaseResponse, this throws and ends in the
                // generic 503 result at the bottom.
                val errorResponse = json.decodeFromString<BaseResponse>(rawBody)
                val messages = errorResponse.errors?.let { errorsJson ->
                    errorsJson.entries.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()
                // Each entry in errors maps to an array of strings, flattened in order. For
                // example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no such strings, the
                // top-level message is used instead.
                val finalMessage = (messages.ifEmpty { listOf(errorResponse.message) })
                    .joinToString(separator = "\n")
                CrashReport.sendException("Api Error : $finalMessage", Exception())

                if (statusCode == 401) {
                    // Refresh the token once (unless another request already did) and retry the call
                    try {
                        // Resolved from Koin only when a 401 arrives. If the lookup fails, the
                        // outer catch returns the first response's error.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured before waiting on the lock. If another caller refreshed in the
                        // meantime, the token will differ and the refresh is skipped.
                        val oldToken = PreferenceManager.token
                        // The mutex is shared through ApiResponseHandler, so concurrent 401s run
                        // at most one refresh at a time.
                        ApiResponseHandler.refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // Retried exactly once. A second 401 is returned as an ordinary error,
                            // without apiCode.
                            val retryResponse = apiService.getEsgVendorPoint()
                            val retryStatusCode = retryResponse.status.value
                            val retryRawBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<EsgVendorPointResponse>(retryRawBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryRawBody)
                                val retryMessages = retryErrorResponse.errors?.let { errorsJson ->
                                    errorsJson.entries.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                } ?: emptyList()
                                val retryFinalMessage = (retryMessages.ifEmpty { listOf(retryErrorResponse.message) })
                                    .joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryFinalMessage", Exception())
                                // The error body may also carry EsgVendorPointResponse fields.
                                // Attach them when it decodes, and drop them otherwise.
                                try {
                                    ApiResult.Error(
                                        msg = retryFinalMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<EsgVendorPointResponse>(retryRawBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryFinalMessage,
                                        code = retryStatusCode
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
                        // Anything escaping the refresh-and-retry path falls back to the original
                        // 401 message, status and api code.
                        ApiResult.Error(
                            msg = finalMessage,
                            code = statusCode,
                            responseCode = errorResponse.code
                        )
                    }
                } else {
                    // Attach the body as data when it also decodes as EsgVendorPointResponse.
                    // Otherwise return the error without data.
                    try {
                        ApiResult.Error(
                            msg = finalMessage,
                            code = statusCode,
                            responseCode = errorResponse.code,
                            response = json.decodeFromString<EsgVendorPointResponse>(rawBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = finalMessage,
                            code = statusCode,
                            responseCode = errorResponse.code
                        )
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure, including decode errors, is reported to the user as no internet
            // with 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }

    /**
     * Unbinds the ESG account. It checks connectivity, sends the request and maps the response;
     * on 401 the token is refreshed once under the shared refresh mutex and the call is retried.
     */
    suspend fun unbindEsg(): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // When offline, no request is sent and 503 is returned.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            val response = apiService.unbindEsg()
            val statusCode = response.status.value
            val responseBodyText = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // If the error body is not a valid BaseResponse, this throws. The outer catch then
                // reports it as no internet with 503, not as the real status.
                val errorBody = json.decodeFromString<BaseResponse>(responseBodyText)
                val errorMessages = errorBody.errors?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                // When errors is null or empty, the top-level message is used instead. For
                // example, {"a":["x","y"],"b":["z"]} becomes "x\ny\nz".
                val finalErrors = errorMessages.ifEmpty { listOf(errorBody.message) }
                val finalErrorMessage = finalErrors.joinToString("\n")

                // Every non-2xx response is reported, including a 401 that later succeeds on
                // retry.
                CrashReport.sendException("Api Error : $finalErrorMessage", Exception())

                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so the check inside the lock
                        // can tell whether another caller already refreshed while this one waited.
                        // In that case the refresh is skipped and the retry uses the newer token.
                        val updatedToken = PreferenceManager.token

                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (updatedToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A non-success refresh status leaves the stored token
                                    // unchanged and sends no report; the retry then goes out with
                                    // the old token.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBodyText = refreshResponse.bodyAsText()
                                        val refreshData = json.decodeFromString<LoginResponse>(refreshBodyText).data
                                        Utils.setTokenData(refreshData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs whether or not the refresh succeeded. A second 401 is
                        // returned as an error with no further refresh, so there is at most one
                        // refresh and one retry per call.
                        try {
                            val retryResponse = apiService.unbindEsg()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBodyText))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessages = retryError.errors?.entries
                                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryErrorMessage = retryErrorMessages
                                    .ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<BaseResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: Exception) {
                        ApiResult.Error(finalErrorMessage, statusCode, errorBody.code)
                    }
                } else {
                    ApiResult.Error(finalErrorMessage, statusCode, errorBody.code, errorBody)
                }
            } else {
                ApiResult.Success(json.decodeFromString<BaseResponse>(responseBodyText))
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code here is the exception's hash code, not an HTTP status.
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * 取得ESG點數紀錄
     *
     * @return ApiResult<EsgPointRecordResponse>
     */
    suspend fun getEsgPointRecord(): ApiResult<EsgPointRecordResponse> {
        // When offline, this returns 503 without sending a request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        try {
            val response = apiService.getEsgPointRecord()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = json.decodeFromString<EsgPointRecordResponse>(responseBody)
                return ApiResult.Success(result)
            } else {
                // JSON Decode
                json.decodeFromString<BaseResponse>(responseBody).run {

                    // The per-field error arrays are flattened into one line per message. For
                    // example, errors {"a":["x","y"]} gives "x\ny". A null or empty errors map
                    // falls back to the top-level message.
                    val messages =
                        errors?.flatMap { (fieldName, jsonArray) ->
                            jsonArray.jsonArray.map { it.jsonPrimitive.content }
                        }.let { messageList -> messageList.orEmpty().ifEmpty { listOf(message) } }
                            .joinToString("\n")

                    // Every non-success response is reported here, before any 401 handling.
                    CrashReport.sendException("Api Error : ${messages}", Exception())

                    // This returns from the function only for non-401 statuses, since the 401
                    // branch returns its own result. If the error body does not decode as
                    // EsgPointRecordResponse, the catch returns the error without a body.
                    return try {
                        if (response.status.value == 401) {
                            // MemberApiService is fetched from Koin only when a refresh may be
                            // needed.
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            /* 吃舊 token */
                            val oldToken: String? = PreferenceManager.token

                            // The mutex lets only one caller refresh at a time. A caller that
                            // waited while another refreshed sees a changed token and skips a
                            // second refresh, going straight to the retry.
                            refreshMutex.withLock {
                                /* 再次確認目前儲存的 token 是否仍為 oldToken */
                                if (oldToken == PreferenceManager.token) {
                                    // A refresh failure is only reported. The retry below still
                                    // runs with whatever token is stored, so the caller gets the
                                    // retry's own error.
                                    try {
                                        val refreshResponse =
                                            memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val loginResponseJson = refreshResponse.bodyAsText()

                                            val loginResponse = json.decodeFromString<LoginResponse>(loginResponseJson)
                                            Utils.setTokenData(loginResponse.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            /* 重試原 API */
                            return try {
                                val retryResponse = apiService.getEsgPointRecord()
                                val retryStatusCode = retryResponse.status.value
                                val retryResponseBody = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<EsgPointRecordResponse>(retryResponseBody))
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryResponseBody)
                                    val retryMessages =
                                        retryError.errors?.flatMap { (fieldName, jsonArray) ->
                                            jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                        }.let { messageList -> messageList.orEmpty().ifEmpty { listOf(retryError.message) } }
                                            .joinToString("\n")

                                    CrashReport.sendException("Api Error : ${retryMessages}", Exception())

                                    // The error body is attached only when it also fits
                                    // EsgPointRecordResponse; otherwise it is left out.
                                    try {
                                        ApiResult.Error(
                                            retryMessages,
                                            retryStatusCode,
                                            response = json.decodeFromString<EsgPointRecordResponse>(retryResponseBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessages, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_no_internet),
                                    code = 503)
                            }
                        }

                        ApiResult.Error(
                            messages,
                            response.status.value,
                            code,
                            json.decodeFromString<EsgPointRecordResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(messages, response.status.value, code)
                    }
                }
            }

        } catch (e: HttpRequestTimeoutException) {

            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)

            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503)
        }
    }


    /**
     * 取得 ESG 兌換點數紀錄
     */
    suspend fun getEsgExchangePointRecord(): ApiResult<HgPointRecordResponse> {
        // Returns without sending the request, using 503 as the status.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.getEsgExchangePointRecord()
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointRecordResponse>(responseBody))
            } else {
                // 後端錯誤時返回 JSON 格式
                val errorBody = json.decodeFromString<BaseResponse>(responseBody)
                // errors maps each key to a JSON array of strings, and all of them are flattened,
                // e.g. {"a":["x","y"],"b":["z"]} gives "x\ny\nz". When errors is null or empty,
                // message is used.
                val messageList = errorBody.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errorMessage = messageList.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == HttpStatusCode.Unauthorized.value) { // 如果返回 401 未授權，則重新生成 Token 重試
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that, once inside, a changed
                        // token shows another request already refreshed it and this one can skip
                        // refreshing.
                        val oldToken = PreferenceManager.token
                        // refreshMutex makes concurrent 401 responses refresh the token one at a
                        // time instead of each sending its own refresh.
                        refreshMutex.withLock {
                            // 若 Token 已被其他請求更新，則不再重新取得
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported; the retry below still
                                    // runs, using whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The request is retried once. A second 401 is returned as an error with
                        // no further refresh.
                        try {
                            val retry = apiService.getEsgExchangePointRecord()
                            val sc = retry.status.value
                            val rb = retry.bodyAsText()
                            if (retry.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HgPointRecordResponse>(rb))
                            } else {
                                // 後端錯誤時返回 JSON 格式
                                val errorBody = json.decodeFromString<BaseResponse>(rb)
                                val messageList = errorBody.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val errorMessage = messageList.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $errorMessage", Exception())
                                try {
                                    ApiResult.Error(errorMessage, sc, response = json.decodeFromString<HgPointRecordResponse>(rb))
                                } catch (_: Exception) {
                                    ApiResult.Error(errorMessage, sc)
                                }
                            }
                        } catch (it: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $it", it)
                            // The code here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), it.hashCode())
                        } catch (it: Exception) {
                            CrashReport.sendException("Api Exception : $it", it)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (_: Exception) {
                        // Reached only if the Koin lookup or the token read throws; the first
                        // response's error is returned.
                        ApiResult.Error(errorMessage, statusCode, responseCode = errorBody.code)
                    }
                } else {
                    try {
                        // An error body can still decode as the success type, and is attached as
                        // data when it does.
                        ApiResult.Error(errorMessage, statusCode, responseCode = errorBody.code, response = json.decodeFromString<HgPointRecordResponse>(responseBody))
                    } catch (_: Exception) {
                        ApiResult.Error(errorMessage, statusCode, responseCode = errorBody.code)
                    }
                }
            }
        } catch (it: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $it", it)
            ApiResult.Error(getString(Res.string.alert_api_timeout), it.hashCode())
        } catch (it: Exception) {
            CrashReport.sendException("Api Exception : $it", it)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun getEsgExchangeRate(): ApiResult<HgExchangeRateResponse> {
        // Returns 503 without sending a request when there is no connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.getEsgExchangeRate()
            val code = response.status.value
            val bodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgExchangeRateResponse>(bodyString))
            } else {
                // A non-success body that is not a BaseResponse throws. The generic catch below
                // then maps it to the no-internet 503 error.
                val errorModel = json.decodeFromString<BaseResponse>(bodyString)
                val errorList =
                    errorModel.errors?.entries?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } }
                        ?: emptyList()
                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no field
                // errors, the top-level message is used alone.
                val errorMessage =
                    errorList.ifEmpty { listOf(errorModel.message) }.joinToString("\n")
                // Reported for every non-success status, including a 401 that the refresh may
                // still recover.
                CrashReport.sendException(
                    "Api Error : $errorMessage", Exception()
                )

                if (code == 401) {
                    // Refresh the token once (unless another call already did) and retry the request.
                    try {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // Captured before taking the lock so that a coroutine that waited behind
                        // another one's refresh sees a changed token and skips a second refresh.
                        val oldToken = PreferenceManager.token

                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val reBodyString = refreshResponse.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(reBodyString)
                                        // Tokens are stored only on a successful refresh. On
                                        // failure the retry below still runs, with the old token.
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A refresh failure is reported and swallowed, so the single
                                    // retry still happens.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retried exactly once. A second 401 comes back as an Error here and
                        // triggers no further refresh.
                        try {
                            val retryResponse = apiService.getEsgExchangeRate()
                            val retryCode = retryResponse.status.value
                            val retryBodyString = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<HgExchangeRateResponse>(retryBodyString)
                                )
                            } else {
                                val retryErrorModel =
                                    json.decodeFromString<BaseResponse>(retryBodyString)
                                val retryErrorList =
                                    retryErrorModel.errors?.entries?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } }
                                        ?: emptyList()
                                val retryErrorMessage =
                                    retryErrorList.ifEmpty { listOf(retryErrorModel.message) }
                                        .joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage", Exception()
                                )
                                // Some error bodies also parse as the success model. When they do,
                                // they are attached as data. Otherwise the error carries no data.
                                try {
                                    val errorBody =
                                        json.decodeFromString<HgExchangeRateResponse>(retryBodyString)
                                    ApiResult.Error(retryErrorMessage, retryCode, response = errorBody)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryCode)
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
                        // Reached only if the code before the retry throws, such as the Koin
                        // lookup. Falls back to the original 401 result.
                        ApiResult.Error(errorMessage, code, errorModel.code)
                    }
                } else {
                    // Same optional attachment of the parsed body as the retry branch, plus the
                    // server's own error code.
                    try {
                        val errorBody = json.decodeFromString<HgExchangeRateResponse>(bodyString)
                        ApiResult.Error(errorMessage, code, errorModel.code, errorBody)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorModel.code)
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


    /**
     * Sends the ESG point exchange request. On a 401 the token is refreshed
     * once and the request is sent again.
     */
    suspend fun exchangeEsgPoint(
        params: HgExchangeRequest
    ): ApiResult<BaseResponse> {
        lateinit var response: HttpResponse

        // When offline, the request is never sent and the result is 503 with the no-internet
        // message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value)
        }

        try {
            response = apiService.exchangeEsgPoint(params)

            val displayedStatusCode = response.status.value
            // The body is read once here and serves as both the success payload and the error
            // payload.
            val errorResponse = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(
                    json.decodeFromString(
                        BaseResponse.serializer(),
                        errorResponse
                    )
                )
            } else {
                // A body that does not decode as BaseResponse throws outside the inner try, so it
                // is also reported as no internet (503).
                val errorListDecode = json.decodeFromString(
                    BaseResponse.serializer(),
                    errorResponse
                )
                val errors = errorListDecode.errors
                // Each value in errors must be a JSON array of primitives. Any other shape throws
                // before the inner try, so it ends in the outer catch as the no-internet error.
                // For example, {"a":["x","y"],"b":["z"]} gives ["x","y","z"].
                val errorMessage = errors?.entries?.flatMap { entry ->
                    val value = entry.value
                    // 假設 value 是一個包含字串陣列的 JsonElement
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // With no field errors, the top-level message is used instead. Otherwise the
                // messages are joined by newlines, e.g. "x\ny\nz".
                val displayedMessage = errorMessage
                    .ifEmpty { listOf(errorListDecode.message) }
                    .joinToString("\n")

                // This is reported for every failed status, including a 401 that the retry may
                // later recover.
                CrashReport.sendException("Api Error : $displayedMessage", Exception())
                try {
                    // Handle different status codes
                    when (displayedStatusCode) {
                        // Only 401 gets special handling. Every other status falls through to the
                        // error result below.
                        401 -> { // Unauthorized
                            // 在背景使用 Service 做 Login 取得 Token 後再重新 request 原來的 api
                            val service = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before taking the lock so that a caller that
                            // waited while another one refreshed sees a different token and skips
                            // its own refresh. This gives at most one refresh call per token
                            // value.
                            val token = PreferenceManager.token
                            refreshMutex.withLock {
                                // The refresh runs only if no other caller replaced the token
                                // meanwhile. Otherwise the stored token is already new and the
                                // retry below uses it.
                                if (token == PreferenceManager.token) {
                                    try {
                                        val responseRefreshToken = service.refreshToken(TokenRequest())
                                        if (responseRefreshToken.status.isSuccess()) {
                                            val refreshToken = json.decodeFromString(
                                                LoginResponse.serializer(),
                                                responseRefreshToken.bodyAsText()
                                            )
                                            // The new token is stored only on a successful refresh
                                            // response. On failure the old token stays in place.
                                            Utils.setTokenData(refreshToken.data)
                                        }
                                    } catch (e: Exception) {
                                        // Refresh errors are swallowed here so that the retry
                                        // below still runs.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // 原來的 api 重新 request
                            return try {
                                // The request is retried exactly once, whether or not the refresh
                                // succeeded. A second 401 is returned as an error and is not
                                // refreshed again.
                                val responseAgain = apiService.exchangeEsgPoint(params)
                                val statusCodeAgain = responseAgain.status.value
                                val errorResponseAgain = responseAgain.bodyAsText()

                                if (responseAgain.status.isSuccess()) {
                                    ApiResult.Success(
                                        json.decodeFromString(
                                            BaseResponse.serializer(),
                                            errorResponseAgain
                                        )
                                    )
                                } else {
                                    val errorListDecodeAgain = json.decodeFromString(
                                        BaseResponse.serializer(),
                                        errorResponseAgain
                                    )
                                    val errorMessageAgain = errorListDecodeAgain.errors?.entries?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val displayedMessageAgain = errorMessageAgain
                                        .ifEmpty { listOf(errorListDecodeAgain.message) }
                                        .joinToString("\n")

                                    CrashReport.sendException("Api Error : $displayedMessageAgain", Exception())
                                    try {
                                        ApiResult.Error(
                                            msg = displayedMessageAgain,
                                            code = statusCodeAgain,
                                            response = json.decodeFromString(
                                                BaseResponse.serializer(),
                                                errorResponseAgain
                                            )
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            msg = displayedMessageAgain,
                                            code = statusCodeAgain)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_no_internet),
                                    code = HttpStatusCode.ServiceUnavailable.value)
                            }
                        }
                    }

                    // This is reached for any non-success status other than 401. It carries the
                    // server's inner code and the decoded body.
                    return ApiResult.Error(
                        msg = displayedMessage,
                        code = displayedStatusCode,
                        responseCode = errorListDecode.code,
                        response = json.decodeFromString(
                            BaseResponse.serializer(),
                            errorResponse
                        )
                    )
                } catch (e: Exception) {
                    // Falls back to the first error without the decoded body
                    return ApiResult.Error(
                        msg = displayedMessage,
                        code = displayedStatusCode,
                        responseCode = errorListDecode.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)

            // The error code is the exception's hash code, not an HTTP status, so callers cannot
            // compare it against status values.
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value)
        }
    }


    // Requests the iPass Money binding URL; on HTTP 401 the token is refreshed
    // once and the request is sent again.
    suspend fun getIPassMoneyUrl(): ApiResult<BindingUrlResponse> {
        // Offline is detected before any request is sent and reported with the same 503 code as a
        // failed call.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
        return try {
            val response = apiService.getIPassMoneyUrl()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BindingUrlResponse>(responseText))
            } else {
                val errorModel = json.decodeFromString<BaseResponse>(responseText)
                // Each value in errors must be a JSON array of primitives, and their contents are
                // flattened into one list. Any other shape throws and ends in the 503 branch.
                val errorMessages = errorModel.errors?.flatMap { (_, el) ->
                    el.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // 紀錄 API 錯誤
                val fullError = (if (errorMessages.isEmpty()) listOf(errorModel.message) else errorMessages).joinToString("\n")
                CrashReport.sendException("Api Error : $fullError", Exception())

                // 401：更新 Token 後重試
                if (response.status.value == 401){
                    // Failures outside the retry block, such as the Koin lookup or the token read,
                    // are swallowed, so the result falls through to the generic Error after this
                    // branch.
                    try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()

                        // The token is read before taking the lock so that, once inside, a changed
                        // token shows another coroutine has already refreshed it and this one can
                        // skip its own refresh.
                        val originalToken = PreferenceManager.token

                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token

                            // 如果目前 Token 依然跟我們收到錯誤的那一刻相同，代表「還沒人更新過」
                            // 那這個人(第一個到達這裡的執行緒)就負責去換一組新的
                            if (originalToken == currentToken) {
                                // A failed refresh is only reported; the retry below still runs
                                // with whatever token is stored.
                                try {
                                    val resp = service.refreshToken(TokenRequest())
                                    if (resp.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(resp.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 重試
                        return try {
                            // The request is retried only once. A second 401 comes back as an
                            // Error and does not trigger another refresh.
                            val retryResponse = apiService.getIPassMoneyUrl()
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BindingUrlResponse>(retryText))
                            } else {
                                val retryErrorModel = json.decodeFromString<BaseResponse>(retryText)
                                val retryErrorMessages = retryErrorModel.errors?.flatMap { (_, el) ->
                                    el.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryError = (if (retryErrorMessages.isEmpty()) listOf(retryErrorModel.message) else retryErrorMessages).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryError", Exception())

                                try {
                                    ApiResult.Error(
                                        retryError,
                                        retryResponse.status.value,
                                        null,
                                        json.decodeFromString<BindingUrlResponse>(retryText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryError, retryResponse.status.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // For a timeout, the code is the exception's hashCode, not an HTTP
                            // status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // The error body is attached as a BindingUrlResponse only if it also
                        // decodes as one. If that decode fails, the result falls through to the
                        // Error without data.
                        return ApiResult.Error(
                            fullError,
                            response.status.value,
                            errorModel.code,
                            json.decodeFromString<BindingUrlResponse>(responseText)
                        )
                    } catch (e: Exception) {
                    }
                }

                ApiResult.Error(fullError, response.status.value, errorModel.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Every other exception, including body decode failures on a success response, is
            // reported as no internet with code 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
        }
    }

    suspend fun getEasyCardExchangeRecord(): ApiResult<HgPointRecordResponse> =
        handleResponse { apiService.getEasyCardExchangeRecord() }

    suspend fun getEasyCardExchangeRate(): ApiResult<HgExchangeRateResponse> =
        handleResponse { apiService.getEasyCardExchangeRate() }

    suspend fun exchangeEasyCardPoint(params: HgExchangeRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.exchangeEasyCardPoint(params) }

    suspend fun getIPassDepositExchangeRecord(): ApiResult<HgPointRecordResponse> =
        handleResponse { apiService.getIPassDepositExchangeRecord() }

    suspend fun getIPassDepositExchangeRate(): ApiResult<HgExchangeRateResponse> =
        handleResponse { apiService.getIPassDepositExchangeRate() }

    suspend fun exchangeIPassDepositPoint(params: HgExchangeRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.exchangeIPassDepositPoint(params) }
}
