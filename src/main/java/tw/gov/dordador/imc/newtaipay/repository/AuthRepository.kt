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
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.LoginType
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.utils.loginHash
import tw.gov.dordador.imc.newtaipay.model.OTPRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.utils.AppConfig
import tw.gov.dordador.imc.newtaipay.utils.SignatureUtil
import tw.gov.dordador.imc.newtaipay.utils.toMD5

class AuthRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {
    suspend fun login(userName: String, pwd: String): ApiResult<LoginResponse> {
        // 檢查網路
        val isConnected = isInternetConnected()
        if (!isConnected) {
            // The 503 here is returned before any request is sent.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val loginRequest = LoginRequest(
                LoginType.CREDENTIAL,
                userName,
                pwd.loginHash()
            )
            val response = apiService.login(loginRequest)
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either the success shape or
            // the error shape.
            val rawJson = response.bodyAsText()
            if (response.status.isSuccess()) {
                val body = json.decodeFromString(LoginResponse.serializer(), rawJson)
                ApiResult.Success(body)
            } else {
                val error =
                    json.decodeFromString(BaseResponse.serializer(), rawJson)
                // Each value in errors is read as a JSON array of strings, and the arrays of all
                // fields are flattened in order. For example, {"a":["x","y"],"b":["z"]} gives
                // "x\ny\nz". If errors is null or empty, the top-level message is used instead.
                val errorList = error.errors?.entries?.flatMap { (_, items) ->
                    items.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errMessage = errorList.ifEmpty { listOf(error.message) }
                val showMessage = errMessage.joinToString("\n")
                // Every non-success response is reported, including a 401 that is about to be
                // retried.
                CrashReport.sendException("Api Error : $showMessage", Exception())
                // 當前狀況發生異常去重新取得 token
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that a caller who waited on
                        // the mutex can tell whether another request already refreshed it, and
                        // then skip a second refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // 等待 mutex 期間 token 尚未被其他請求刷新時，才去取得新 token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = service.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 以新的 token 重新登入
                        try {
                            // The login is retried exactly once, even if the refresh was skipped,
                            // failed or threw. A second 401 is returned as an error and does not
                            // trigger another refresh.
                            val retryResponse = apiService.login(
                                LoginRequest(
                                    LoginType.CREDENTIAL,
                                    userName,
                                    pwd.loginHash()
                                )
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryJson = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val body = json.decodeFromString(LoginResponse.serializer(), retryJson)
                                ApiResult.Success(body)
                            } else {
                                val retryError =
                                    json.decodeFromString(BaseResponse.serializer(), retryJson)
                                val retryErrorList = retryError.errors?.entries?.flatMap { (_, items) ->
                                    items.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorList
                                    .ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    val data = json.decodeFromString(LoginResponse.serializer(), retryJson)
                                    ApiResult.Error(retryMessage, retryStatusCode, null, data)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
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
                        // This is reached only if resolving the service or reading the token
                        // throws. The first response's message, status and code are then returned.
                        ApiResult.Error(showMessage, statusCode, error.code)
                    }
                } else {
                    try {
                        // An error body may also parse as a LoginResponse. When it does, the
                        // parsed data is attached to the error; otherwise the error carries only
                        // the message and codes.
                        val data = json.decodeFromString(LoginResponse.serializer(), rawJson)
                        ApiResult.Error(showMessage, statusCode, error.code, data)
                    } catch (e: Exception) {
                        ApiResult.Error(showMessage, statusCode, error.code)
                    }
                }
            }
        } catch (requestTimeoutException: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                requestTimeoutException.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure is reported as no internet with 503, including a success body that
            // fails to decode.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun bioLogin(bioToken: String): ApiResult<LoginResponse> {

        // Without a connection no request is sent, and 503 is returned with the no-internet
        // message.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.bioLogin(
                bioToken,
                LoginRequest(
                    loginType = LoginType.BIOMETRIC
                )
            )

            val statusCode = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<LoginResponse>(bodyText)
                )
            } else {

                // 嘗試解析錯誤訊息
                val base = json.decodeFromString<BaseResponse>(bodyText)
                val errors = base.errors
                    ?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }

                // Each errors value must be a JSON array of primitives, which are flattened across
                // keys, e.g. {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A null or empty result
                // falls back to base.message.
                val fallbackMessage = errors
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(base.message)

                val errorMessage = fallbackMessage.joinToString("\n")
                // Every non-success response is reported here, including a 401 that may later
                // succeed on retry.
                CrashReport.sendException(
                    "Api Error : $errorMessage",
                    Exception()
                )

                try {
                    // HTTP 401 未經授權
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        // 非同步多重請求處理，當重新整理token 其餘request自動等待完成，並帶入bearer token繼續原請求
                        val koin = KoinPlatform.getKoin()
                        val mMemberApiService = koin.get<MemberApiService>()

                        // 取得第一次請求時的  token
                        val oldToken = PreferenceManager.token
                        // Only the first caller still holding the old token refreshes inside the
                        // lock. Later callers see a changed token and skip straight to the retry,
                        // so concurrent 401s trigger one refresh.
                        ApiResponseHandler.refreshMutex.withLock {
                            // 檢查目前的 token 是否還是舊的（第一次請求時取得的 token）
                            if (oldToken == PreferenceManager.token) {
                                // token 還是舊的，代表尚未有其他請求刷新過 Token，現在才需要刷新
                                try {
                                    val response = mMemberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (response.status.isSuccess()) {
                                        // 更新 token
                                        val json = this@AuthRepository.json
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(response.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // 後續的人到這裡，拿到 mutex 時發現 token 已經變成別人刷新後的新值了
                        // 所以直接拿新 token 重試原本的請求即可
                        return try {
                            // The request is retried once. A second 401 is returned as an error
                            // without another refresh.
                            val retryResponse = apiService.bioLogin(
                                bioToken,
                                LoginRequest(
                                    loginType = LoginType.BIOMETRIC
                                )
                            )

                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<LoginResponse>(retryBodyText)
                                )
                            } else {
                                val retryBase = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrors = retryBase.errors
                                    ?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }

                                val retryMessage = (retryErrors
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryBase.message))
                                    .joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $retryMessage",
                                    Exception()
                                )

                                try {
                                    // The error body may still decode as LoginResponse. If it does
                                    // not, the error is returned without it. No error code is
                                    // passed on this path.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<LoginResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // 自定義網路 timeout錯誤
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code is the exception's hash, not an HTTP status.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    }

                    // This is reached only for non-401 failures, because the 401 branch always
                    // returns. If the body does not decode as LoginResponse, the catch below keeps
                    // base.code without it.
                    ApiResult.Error(
                        errorMessage,
                        statusCode,
                        base.code,
                        json.decodeFromString<LoginResponse>(bodyText)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(errorMessage, statusCode, base.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // 自定義網路 timeout錯誤
            CrashReport.sendException("Api Exception : $e", e)
            // The code is the exception's hash, not an HTTP status.
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure lands here and is reported as no internet with 503. That includes
            // an error body that does not decode as BaseResponse, because that decode sits outside
            // the inner try.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    /**
     * 登入用OTP簡訊發送
     */
    suspend fun sendLoginOTP(mobile: String, optToken: String): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // 503 is also the code for any other request failure, so callers see offline and
            // failed calls alike.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.sendLoginOTP(OTPRequest(mobile, optToken))
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            }
            val errorResponse = json.decodeFromString<BaseResponse>(body)
            // Each value in errors must be a JSON array of strings, or jsonArray throws and the
            // outer catch returns the no-internet error with 503. For example,
            // {"mobile":["a","b"]} gives the messages "a" and "b".
            val errorMessages = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Field errors are joined by newlines; with none, the top-level message is used alone.
            val message = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            CrashReport.sendException("Api Error : $message", Exception())
            if (statusCode == 401) {
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock, so the comparison inside shows
                    // whether another caller refreshed it while this one waited; if so, the
                    // refresh is skipped and the retry uses that newer token.
                    val oldToken = PreferenceManager.token
                    // Only refresh when no other request has refreshed the token in the meantime
                    refreshMutex.withLock {
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    // Token data is stored only on a successful refresh; otherwise
                                    // the old token stays in place.
                                    Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request once after the token refresh
                    try {
                        // This retry runs even when the refresh was skipped, failed or threw, and
                        // it is the only retry: a second 401 is returned as an error.
                        val retryResponse = apiService.sendLoginOTP(OTPRequest(mobile, optToken))
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                        }
                        val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                        val retryErrorMessages = retryErrorResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $retryMessage", Exception())
                        return try {
                            ApiResult.Error(retryMessage, retryStatusCode, response = json.decodeFromString<BaseResponse>(retryBody))
                        } catch (e: Exception) {
                            ApiResult.Error(retryMessage, retryStatusCode)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        val errorCode = e.hashCode()
                        return ApiResult.Error(getString(Res.string.alert_api_timeout), errorCode)
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    val errorData = json.decodeFromString<BaseResponse>(body)
                    return ApiResult.Error(message, statusCode, errorResponse.code, errorData)
                } catch (e: Exception) {
                }
            }
            // Reached when decoding the error body a second time throws, or when the 401 branch
            // throws outside its inner catches.
            return ApiResult.Error(message, statusCode, errorResponse.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code is the exception's hash code, not an HTTP status, so it differs on each
            // timeout.
            val errorCode = e.hashCode()
            return ApiResult.Error(getString(Res.string.alert_api_timeout), errorCode)
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }





    /**
     * Refresh authentication token
     *
     * @return ApiResult with the LoginResponse
     */
    suspend fun refreshToken(): ApiResult<LoginResponse> {
        // Skips the request entirely when offline and reports it as 503, the same code used for
        // other request failures.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.refreshToken(TokenRequest())
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<LoginResponse>(body))
            }
            val errorResponse = json.decodeFromString<BaseResponse>(body)
            // Each errors entry holds a JSON array of strings, and all of them are flattened in
            // map order. For example {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A missing or empty
            // map falls back to the top-level message.
            val errors = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
            } ?: emptyList()
            val message = (if (errors.isEmpty()) listOf(errorResponse.message) else errors).joinToString("\n")
            // Every non-success status is reported, including a 401 that the retry may still
            // recover.
            CrashReport.sendException("Api Error : $message", Exception())
            if (statusCode == 401) {
                try {
                    // The refresh goes through the Koin-resolved service rather than the injected
                    // apiService, and only a successful response replaces the stored token data.
                    val service = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock so that, once inside, a change made
                    // by another caller while this one waited shows up as a mismatch and the
                    // refresh is skipped.
                    val oldToken = PreferenceManager.token
                    ApiResponseHandler.refreshMutex.withLock {
                        // Only refresh when no other caller has replaced the token meanwhile
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val refreshResponse = service.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request with the refreshed token
                    return try {
                        // The retry always runs, whether the refresh inside the lock succeeded,
                        // failed or was skipped.
                        val retryResponse = apiService.refreshToken(TokenRequest())
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<LoginResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = (if (retryErrors.isEmpty()) listOf(retryErrorResponse.message) else retryErrors).joinToString("\n")
                            CrashReport.sendException("Api Error : $retryMessage", Exception())
                            try {
                                // As on the first attempt, data is attached only when the error
                                // body also decodes as LoginResponse.
                                ApiResult.Error(retryMessage, retryStatusCode, response = json.decodeFromString<LoginResponse>(retryBody))
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode)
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
                            code = HttpStatusCode.ServiceUnavailable.value
                        )
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    // The error body is also decoded as LoginResponse so that callers get its
                    // data. If that decode fails, control falls through to the plain error below.
                    return ApiResult.Error(message, statusCode, errorResponse.code, json.decodeFromString<LoginResponse>(body))
                } catch (e: Exception) {
                }
            }
            // Reached when the first response is not a success and no earlier branch returned,
            // including when the 401 branch throws outside its own handlers.
            ApiResult.Error(message, statusCode, errorResponse.code)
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
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    /**
     * Token 交換（authCode → LoginResponse）
     *
     * **業務流程：**
     * ```
     * 無網路 → Error(503)
     * 成功 → Success
     * 401 → 刷新 Token → 重新調用 exchangeToken API（1 次）
     * 其他錯誤 → Error(status, code)
     * 逾時 → Error(timeout)；其他例外 → Error(503)
     * ```
     */
    suspend fun exchangeToken(authCode: String): ApiResult<LoginResponse> {
        if (!isInternetConnected())
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.exchangeToken(ExchangeTokenRequest(code = authCode))
            val response_code = response.status.value
            val responseString = response.bodyAsText()
            val json = json
            if (response.status.isSuccess()) {
                val data = json.decodeFromString<LoginResponse>(responseString)
                ApiResult.Success(data)
            } else {
                // If the error body does not parse as BaseResponse, the outer catch reports it as
                // 503.
                val baseRes = json.decodeFromString<BaseResponse>(responseString)
                val messages =
                    baseRes.errors?.values?.flatMap { it.jsonArray }?.map { it.jsonPrimitive.content }
                        ?: emptyList()
                // Field errors take precedence over the message. For example, errors
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". When errors are null or empty,
                // baseRes.message is used instead.
                val error_message = messages.takeIf { it.isNotEmpty() } ?: listOf(baseRes.message)
                val joinedMessages = error_message.joinToString("\n")
                CrashReport.sendException("Api Error : $joinedMessages", Exception())
                try {
                    if (response_code == 401) {
                        val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a caller that waited while
                        // another caller refreshed sees a different token and skips a second
                        // refresh.
                        val oldToken = PreferenceManager.token
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberService.refreshToken(TokenRequest())
                                    // A non-success refresh response leaves the stored token
                                    // unchanged.
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry still goes
                                    // ahead with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        return try {
                            val retryResponse = apiService.exchangeToken(ExchangeTokenRequest(code = authCode))
                            val retry_code = retryResponse.status.value
                            val retryString = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<LoginResponse>(retryString))
                            } else {
                                val retryBaseRes = json.decodeFromString<BaseResponse>(retryString)
                                val retryMessages =
                                    retryBaseRes.errors?.values?.flatMap { it.jsonArray }?.map { it.jsonPrimitive.content }
                                        ?: emptyList()
                                val retry_error_message =
                                    retryMessages.takeIf { it.isNotEmpty() } ?: listOf(retryBaseRes.message)
                                val retryJoinedMessages = retry_error_message.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryJoinedMessages", Exception())
                                try {
                                    val retryData = json.decodeFromString<LoginResponse>(retryString)
                                    ApiResult.Error(retryJoinedMessages, retry_code, null, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryJoinedMessages, retry_code)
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
                    val data = json.decodeFromString<LoginResponse>(responseString)
                    ApiResult.Error(joinedMessages, response_code, baseRes.code, data)
                } catch (e: Exception) {
                    ApiResult.Error(joinedMessages, response_code, baseRes.code)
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
     * 專門處理 OTP 參數
     * OTP登入
     */
    suspend fun otpLogin(
        mobile: String,
        credential: String,
        optToken: String,
        optCode: String,
        isBio: Boolean
    ): ApiResult<LoginResponse> {
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // With no connection, nothing is sent and nothing is reported.
            return ApiResult.Error(errorMessage, 503)
        }
        // A local function lets the 401 retry send the same request again.
        suspend fun makeCall(): HttpResponse {
            return if (!isBio) {
                // The raw credential is not sent here; the MD5 of it goes through
                // SignatureUtil.toSHA256 with AppConfig.OAUTH_SECRET.
                apiService.login(
                    LoginRequest(
                        loginType = LoginType.CREDENTIAL,
                        identify = mobile,
                        credential = SignatureUtil.toSHA256(credential.toMD5(), AppConfig.OAUTH_SECRET),
                        otpToken = optToken,
                        otpCode = optCode
                    )
                )
            } else {
                apiService.bioLogin(
                    credential, LoginRequest(
                        loginType = LoginType.BIOMETRIC,
                        otpToken = optToken,
                        otpCode = optCode
                    )
                )
            }
        }
        try {
            val response = makeCall()
            val code = response.status.value
            val bodyString = response.bodyAsText()
            return if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<LoginResponse>(bodyString))
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyString)
                val errorMessages = baseResponse.errors?.entries
                    ?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                // With errors {"phone":["a","b"],"otp":["c"]} the result is "a\nb\nc". With errors
                // null or holding no strings, it is just message.
                val finalMessage = (if (errorMessages.isEmpty()) listOf(baseResponse.message) else errorMessages)
                    .joinToString("\n")
                // This is reported for every non-success status before any 401 handling, so a 401
                // that later succeeds on retry is still reported.
                CrashReport.sendException("Api Error : $finalMessage", Exception())
                // Only a 401 starts the token refresh and retry. Other statuses go straight to the
                // error.
                if (code == 401) {
                    try {
                        val refreshKoin = KoinPlatform.getKoin().get<MemberApiService>()
                        // --- 關鍵防護：避免多個並發請求同時觸發 Refresh ---
                        val oldToken = PreferenceManager.token
                        // The token is read before waiting on refreshMutex; if it has changed once
                        // the lock is held, another request has already refreshed, so this one
                        // skips its own refresh and just retries.
                        refreshMutex.withLock {
                            // 再次檢查 Token 是否改變，如果改變代表剛剛已有別的請求刷新過了
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = refreshKoin.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        // Token data is stored only when the refresh returns
                                        // success. A failed refresh is reported and the retry goes
                                        // out with the old token.
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshBody)
                                                .data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the login once, whether or not the refresh succeeded
                        return try {
                            // The retry runs once whether or not the refresh worked, and sends the
                            // same OTP token and code again. A second 401 is returned as an error
                            // and never triggers another refresh.
                            val retry = makeCall()
                            val retryCode = retry.status.value
                            val retryBody = retry.bodyAsText()
                            if (retry.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<LoginResponse>(retryBody)
                                )
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryBaseResponse.errors?.entries
                                    ?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                val retryMessage = (if (retryErrorMessages.isEmpty()) listOf(retryBaseResponse.message) else retryErrorMessages)
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                // An error body may also decode as LoginResponse. If it does not,
                                // the error goes back without a response.
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryCode,
                                        response = json.decodeFromString<LoginResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryCode)
                                }
                            }
                        } catch (te: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $te", te)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message, te.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(errorMessage, 503)
                        }
                    } catch (e: Exception) {
                        // Falls back to the error built from the first response
                    }
                } else {
                    try {
                        return ApiResult.Error(
                            finalMessage,
                            code,
                            baseResponse.code,
                            response = json.decodeFromString<LoginResponse>(bodyString)
                        )
                    } catch (e: Exception) {
                        // Body is not a LoginResponse; return the error without it
                    }
                }
                // Reached when the body is not a LoginResponse, or when the 401 branch throws
                // before it can return.
                ApiResult.Error(finalMessage, code, baseResponse.code)
            }
        } catch (te: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $te", te)
            val message = getString(Res.string.alert_api_timeout)
            // This code is the exception's hash, not an HTTP status, so it differs between calls.
            return ApiResult.Error(message, te.hashCode())
        } catch (e: Exception) {
            // Every other exception ends here, including a success body that fails to decode as
            // LoginResponse, so those also show the no-internet message with code 503.
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(errorMessage, 503)
        }
    }


	// Logout flow: checks the connection, calls the logout endpoint and reads the error
	// messages; on a 401 the token is refreshed once under the shared mutex and the call retried.
	suspend fun logout(): ApiResult<BaseResponse> {
		if (!isInternetConnected()) {
			// 503 marks the missing connection, since no request was sent.
			return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
		}
		return try {
			val response = apiService.logout()

			val statusCode = response.status.value
			val jsonString = response.bodyAsText()

			if (response.status.isSuccess()) {
				val data = json.decodeFromString<BaseResponse>(jsonString)
				ApiResult.Success(data)
			} else {
				// If a non-success body cannot be parsed as BaseResponse, the outer catch reports
				// it as the no-connection 503 error.
				val jsonObject = json.decodeFromString<BaseResponse>(jsonString)
				// Collects every string from each array in errors, e.g. {"phone":["x","y"]} gives
				// "x\ny"; a null or empty result falls back to message.
				val error = (jsonObject.errors?.flatMap {
					it.value.jsonArray.map { element -> element.jsonPrimitive.content }
				} ?: emptyList()).ifEmpty { listOf(jsonObject.message) }.joinToString("\n")
				CrashReport.sendException("Api Error : $error", Exception())
				try {
					if (statusCode == 401) {
						val koin = org.koin.mp.KoinPlatform.getKoin()
						val rootScope = koin
						val freshService: MemberApiService = rootScope.get()
						// Read before waiting on the lock so the check inside it can tell whether
						// another caller refreshed the token meanwhile.
						val tokenBeforeWait = PreferenceManager.token

						refreshMutex.withLock {
							val currentToken = PreferenceManager.token
							// 等待期間若已有其他請求更新過 Token，就不再重複刷新
							if (currentToken == tokenBeforeWait) {
								try {
									val refreshResponse = freshService.refreshToken(tw.gov.dordador.imc.newtaipay.model.TokenRequest())
									if (refreshResponse.status.isSuccess() ) {
										val refreshJson = refreshResponse.bodyAsText()
										val data = json.decodeFromString<tw.gov.dordador.imc.newtaipay.model.LoginResponse>(refreshJson)
										// A refresh that fails or returns a non-success status
										// leaves the stored token unchanged, and the retry below
										// still runs.
										Utils.setTokenData(data.data)
									}
								} catch (e: Exception) {
									CrashReport.sendException("Refresh Token Failed: $e", e)
								}
							}
						}

						// 🔥 以更新後的 Token 重試登出
						try {
							// There is only one retry: a second 401 is returned as an error
							// without another refresh.
							val retryResponse = apiService.logout()
							val retryStatusCode = retryResponse.status.value
							val retryJsonString = retryResponse.bodyAsText()

							if (retryResponse.status.isSuccess()) {
								val retryData = json.decodeFromString<BaseResponse>(retryJsonString)
								ApiResult.Success(retryData)
							} else {
								val retryJsonObject = json.decodeFromString<BaseResponse>(retryJsonString)
								val retryErrorMsg = (retryJsonObject.errors?.flatMap {
									it.value.jsonArray.map { element -> element.jsonPrimitive.content }
								} ?: emptyList()).ifEmpty { listOf(retryJsonObject.message) }.joinToString("\n")

								CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
								try {
									val retryBody = json.decodeFromString<BaseResponse>(retryJsonString)
									ApiResult.Error(retryErrorMsg, retryStatusCode, null, retryBody)
								} catch (e: Exception) {
									ApiResult.Error(retryErrorMsg, retryStatusCode)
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

					} else {

						val body = json.decodeFromString<BaseResponse>(jsonString)
						ApiResult.Error(error, statusCode, jsonObject.code, body)
					}
				} catch (e: Exception) {
					// Reached when anything in this error branch throws; the result then carries
					// no parsed body.
					ApiResult.Error(error, statusCode, jsonObject.code)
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

    suspend fun exchangeUrl(code: ExchangeUrlCode = ExchangeUrlCode.TRAVEL): ApiResult<ExchangeUrlResponse> =
        handleResponse { apiService.exchangeUrl(ExchangeUrlRequest(code)) }
}
