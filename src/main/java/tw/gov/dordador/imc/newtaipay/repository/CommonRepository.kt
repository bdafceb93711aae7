package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.ContactRequest
import tw.gov.dordador.imc.newtaipay.model.IdRequest
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest
import tw.gov.dordador.imc.newtaipay.model.VersionResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import io.ktor.http.HttpStatusCode
import org.jetbrains.compose.resources.ExperimentalResourceApi
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse
import tw.gov.dordador.imc.newtaipay.model.BannerResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.CityListResponse
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.AddressResponse
import tw.gov.dordador.imc.newtaipay.model.TermsResponse
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.model.EventSerialRequest
import tw.gov.dordador.imc.newtaipay.model.AnnouncementCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest
import tw.gov.dordador.imc.newtaipay.model.SSOLinkResponse

class CommonRepository(
        private val apiService: ApiService,
) : ApiResponseHandler() {

        /**
         * 檢查 App 版本
         */
        suspend fun checkVersion(): ApiResult<VersionResponse> {
                // Returns 503 without sending any request when the device reports no connection.
                if (!isInternetConnected()) {
                        return ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                        )
                }
                return try {
                        val platform = BuildInfo.platform.name.lowercase()
                        val request = VersionCheckRequest(
                                platform,
                                BuildInfo.bundleId,
                                BuildInfo.version
                        )
                        val response = apiService.checkVersion(request)
                        val httpCode = response.status.value
                        // The body is read once into a string, so the success decode, the error
                        // decode and the payload decode all use the same text.
                        val responseBodyString = response.bodyAsText()

                        if (response.status.isSuccess()) {
                                val data = json.decodeFromString<VersionResponse>(responseBodyString)
                                ApiResult.Success(data)
                        } else {
                                val errorResponse = json.decodeFromString<BaseResponse>(responseBodyString)
                                // errors maps a field to a JSON array of strings, and all arrays
                                // are flattened in map order. For example,
                                // {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". A value that is not
                                // an array or holds non-primitives throws and ends in the generic
                                // catch at the bottom.
                                val errorDetails = errorResponse.errors?.entries?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                // Falls back to the top-level message when errors is null, empty
                                // or holds only empty arrays.
                                val finalMessage = errorDetails.ifEmpty { listOf(errorResponse.message) }
                                        .joinToString(separator = "\n")
                                // Every non-2xx response is reported, including a 401 that the
                                // refresh below may recover from.
                                CrashReport.sendException("Api Error : $finalMessage", Exception())
                                if (httpCode == 401) {
                                        try {
                                                val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                                                // The token is read before taking the lock on
                                                // purpose. Reading it inside would always equal
                                                // newToken, and every concurrent caller would
                                                // refresh again.
                                                val currentToken = PreferenceManager.token
                                                // The mutex lets only one caller run the refresh at
                                                // a time. Others wait here and then skip the refresh
                                                // if the token already changed.
                                                refreshMutex.withLock {
                                                        val newToken = PreferenceManager.token
                                                        // 重新檢查當前 token 是否與進入鎖前的 token 相同。如果不同
                                                        // 代表刷新工作已經由另一個併發呼叫完成了，這裡就不需要再去呼叫刷新 API。
                                                        if (currentToken == newToken) {
                                                                try {
                                                                        val refreshTokenResponse = memberApiService.refreshToken(
                                                                                TokenRequest()
                                                                        )

                                                                        if (refreshTokenResponse.status.isSuccess()) {
                                                                                val tokenResponse =
                                                                                        json.decodeFromString<LoginResponse>(
                                                                                                refreshTokenResponse.bodyAsText()
                                                                                        )
                                                                                // Token data is stored only on a 2xx refresh
                                                                                // response. Otherwise the retry goes out with the
                                                                                // existing token.
                                                                                Utils.setTokenData(tokenResponse.data)
                                                                        }
                                                                } catch (e: Exception) {
                                                                        // A failed refresh is only reported. Flow still
                                                                        // falls through to the retry with whatever token is
                                                                        // stored.
                                                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                                                }
                                                        }
                                                }

                                                // 刷新後重新呼叫一次版本檢查
                                                try {
                                                        // The retry runs exactly once, whether the refresh
                                                        // succeeded, failed or was skipped because another
                                                        // caller already refreshed. A second 401 is returned
                                                        // as an error below and never triggers another
                                                        // refresh, so this cannot loop.
                                                        val retryResponse = apiService.checkVersion(
                                                                VersionCheckRequest(
                                                                        BuildInfo.platform.name.lowercase(),
                                                                        BuildInfo.bundleId,
                                                                        BuildInfo.version
                                                                )
                                                        )
                                                        val retryHttpCode = retryResponse.status.value
                                                        val retryBodyString = retryResponse.bodyAsText()

                                                        if (retryResponse.status.isSuccess()) {
                                                                val data =
                                                                        json.decodeFromString<VersionResponse>(retryBodyString)

                                                                ApiResult.Success(data)
                                                        } else {
                                                                val retryErrorResponse =
                                                                        json.decodeFromString<BaseResponse>(retryBodyString)
                                                                val retryErrorDetails = retryErrorResponse.errors?.entries?.flatMap { (_, value) ->
                                                                        value.jsonArray.map { it.jsonPrimitive.content }
                                                                } ?: emptyList()
                                                                val retryMessage = retryErrorDetails.ifEmpty { listOf(retryErrorResponse.message) }
                                                                        .joinToString(separator = "\n")
                                                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                                                try {
                                                                        // Mirrors the first-call error handling but passes
                                                                        // null as the backend code. Neither retry error path
                                                                        // carries errorResponse.code.
                                                                        ApiResult.Error(
                                                                                retryMessage,
                                                                                retryHttpCode,
                                                                                null,
                                                                                json.decodeFromString<VersionResponse>(retryBodyString)
                                                                        )
                                                                } catch (e: Exception) {
                                                                        ApiResult.Error(
                                                                                retryMessage,
                                                                                retryHttpCode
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
                                                        // Any non-timeout failure of the retry is reported
                                                        // to the caller as no internet with 503, even though
                                                        // the first request reached the server.
                                                        ApiResult.Error(
                                                                getString(Res.string.alert_api_no_internet),
                                                                503
                                                        )
                                                }
                                        } catch (e: Exception) {
                                                // Reached only if something outside the inner try
                                                // blocks throws, such as resolving MemberApiService
                                                // from Koin. The caller then gets the original 401
                                                // error and backend code, with no retry.
                                                ApiResult.Error(
                                                        finalMessage,
                                                        httpCode,
                                                        errorResponse.code
                                                )
                                        }
                                } else {
                                        try {
                                                // The error body may still parse as a
                                                // VersionResponse, so the caller gets the payload
                                                // along with the error. If it does not parse, the
                                                // error is returned without it.
                                                ApiResult.Error(
                                                        finalMessage,
                                                        httpCode,
                                                        errorResponse.code,
                                                        json.decodeFromString<VersionResponse>(responseBodyString)
                                                )
                                        } catch (e: Exception) {
                                                ApiResult.Error(
                                                        finalMessage,
                                                        httpCode,
                                                        errorResponse.code
                                                )
                                        }
                                }

                        }
                } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The code here is the exception's hash, not an HTTP status.
                        ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                        )
                } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // Any other failure, including JSON decode errors of a response that did
                        // arrive, is reported as no internet with 503.
                        ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                        )
                }
        }


    suspend fun getConfiguration(): ApiResult<ConfigurationResponse> {
        // Offline calls return a 503 error without touching the network, so callers see one error
        // type for both offline and server-unavailable cases.
        if (!isInternetConnected())
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )

        return try {
            val response = apiService.getConfiguration()
            // The body is read before the status check so the success and error branches both
            // parse the same text.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data =
                    json.decodeFromString(ConfigurationResponse.serializer(), body)
                ApiResult.Success(data)
            } else {
                val error = json.decodeFromString(BaseResponse.serializer(), body)
                // Each value in errors must be a JSON array of primitives. Anything else throws,
                // and the outer catch reports it as the no-internet error.
                val listError = error.errors?.flatMap { it.value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
                // Field errors win over the top-level message. For example, ["a","b"] becomes
                // "a\nb", and the message is used only when that list is empty.
                val messageError = listError.ifEmpty {
                    listOf(error.message)
                }.joinToString(separator = "\n").also {
                    CrashReport.sendException("Api Error : $it", Exception())
                }
                val statusCode = response.status.value
                try {
                    //KEY_TOKEN_EXPIRED->refresh token->再次執行原程序
                    if (statusCode == HttpStatusCode.Unauthorized.value
                    ) {
                        val memberOrCommonRepository = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before taking the lock. Concurrent 401s then see a
                        // changed token inside the lock and skip a second refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other call has replaced the token meanwhile
                            if (oldToken == PreferenceManager.token) try {
                                // A failed refresh is only logged. The retry below still runs with
                                // whatever token is stored.
                                val refreshTokenResponse = memberOrCommonRepository.refreshToken(
                                    TokenRequest()
                                )
                                if (refreshTokenResponse.status.isSuccess()) {
                                    val loginResponse = json.decodeFromString<LoginResponse>(
                                        refreshTokenResponse.bodyAsText()
                                    )
                                    Utils.setTokenData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                        // Only one retry is made, so a second 401 becomes an error instead of
                        // another refresh.
                        return try {
                            val request = apiService.getConfiguration()
                            val retryStatusCode = request.status.value
                            val retryBody = request.bodyAsText()
                            if (request.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString(
                                        ConfigurationResponse.serializer(), retryBody
                                    )
                                )
                            } else {
                                val retryError = json.decodeFromString(BaseResponse.serializer(), retryBody)
                                val retryListError = retryError.errors?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
                                val retryMessageError = retryListError.ifEmpty {
                                    listOf(retryError.message)
                                }.joinToString(separator = "\n").also {
                                    CrashReport.sendException("Api Error : $it", Exception())
                                }
                                try {
                                    // The retry error carries no error code. Data is attached only
                                    // if the error body also decodes as ConfigurationResponse.
                                    ApiResult.Error(
                                        retryMessageError,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString(ConfigurationResponse.serializer(), retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessageError, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The timeout code here is the exception's hash, not an HTTP status.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    }
                    // If the error body does not decode as ConfigurationResponse, the catch below
                    // falls through to the result without data.
                    return ApiResult.Error(
                        messageError,
                        statusCode,
                        error.code,
                        json.decodeFromString(ConfigurationResponse.serializer(), body)
                    )
                } catch (e: Exception) {
                    // Falls back to an error result without data
                }
                ApiResult.Error(messageError, statusCode, error.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            e.hashCode().also { CrashReport.sendException("Api Exception : $e", e) }
                .let {
                    ApiResult.Error(
                        getString(Res.string.alert_api_timeout),
                        it
                    )
                }
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, including JSON decoding errors, is reported as no internet with
            // 503.
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    suspend fun getBanner(): ApiResult<BannerResponse> {
        // 提前檢查網路連線狀態，避免無網路時發送到 Server 消耗資源
        if (!isInternetConnected()) {
            // 503 also stands for any other exception below, so it doesn't always mean the server
            // replied 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {
            val response = apiService.getBanner()
            val status = response.status.value
            val rawBody = response.bodyAsText()
            if (response.status.isSuccess()) { // 2xx
                val body = json.decodeFromString(BannerResponse.serializer(), rawBody)
                ApiResult.Success(body)
            } else {
                val errorResponse = json.decodeFromString(BaseResponse.serializer(), rawBody)
                // Each errors value must be an array of primitives, or jsonArray throws and the
                // outer catch returns the no-internet error. For {"a":["x","y"],"b":["z"]} this
                // gives "x\ny\nz".
                val allMessages = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // With no field messages, the top-level message is used instead.
                val message = if (allMessages.isEmpty()) {
                    listOf(errorResponse.message)
                } else {
                    allMessages
                }.joinToString("\n")
                // Every non-2xx is reported, including a 401 that the refresh may then recover.
                CrashReport.sendException("Api Error : $message", Exception())
                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Capture the token before waiting on the lock. If another request
                        // refreshes it meanwhile, the comparison inside fails and this request
                        // skips a second refresh and only retries.
                        val oldToken = PreferenceManager.token
                        // refreshMutex comes from ApiResponseHandler, so concurrent 401s run at
                        // most one refresh at a time.
                        refreshMutex.withLock {
                            // 只有在其他請求尚未更新 Token 時才重新取得
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val response = memberApiService.refreshToken(TokenRequest())
                                    // A non-2xx refresh leaves the stored token unchanged, yet the
                                    // retry below still runs with it.
                                    if (response.status.isSuccess()) {
                                        val rawBody = response.bodyAsText()
                                        val body =
                                            json.decodeFromString(LoginResponse.serializer(), rawBody)

                                        // 儲存新的 Token 資料
                                        Utils.setTokenData(body.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 以新的 Token 重新發送原本的請求
                        return try {
                            val retryResponse = apiService.getBanner()
                            val retryStatus = retryResponse.status.value
                            val retryRawBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val body = json.decodeFromString(BannerResponse.serializer(), retryRawBody)
                                ApiResult.Success(body)
                            } else {
                                val retryErrorResponse =
                                    json.decodeFromString(BaseResponse.serializer(), retryRawBody)
                                val retryMessages = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryMessage = if (retryMessages.isEmpty()) {
                                    listOf(retryErrorResponse.message)
                                } else {
                                    retryMessages
                                }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // Some error bodies still decode as BannerResponse, so the
                                    // data is attached when possible.
                                    val body = json.decodeFromString(BannerResponse.serializer(), retryRawBody)
                                    ApiResult.Error(retryMessage, retryStatus, null, body)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hashCode, not an HTTP status, so
                            // callers can't compare it with 503 or 401.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // 發生錯誤時回傳原本的錯誤結果
                    }
                } else {
                    try {
                        val body = json.decodeFromString(BannerResponse.serializer(), rawBody)
                        return ApiResult.Error(message, status, errorResponse.code, body)
                    } catch (e: Exception) {
                        // 無法解析時回傳不含資料的錯誤結果
                    }
                }
                // Reached when a non-401 error body doesn't decode as BannerResponse, or when the
                // 401 path threw before the retry, for example while resolving MemberApiService.
                ApiResult.Error(message, status, errorResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

    /**
     * Never throws; every failure path returns ApiResult.Error.
     */
    suspend fun getCityList(isAll: Boolean): ApiResult<CityListResponse> {
        if (!isInternetConnected()) {
            val errorMsg = getString(Res.string.alert_api_no_internet)
            // No request is sent when offline; 503 marks this case for callers.
            return ApiResult.Error(msg = errorMsg, code = HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            val response = apiService.getCityList(isAll)
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<CityListResponse>(responseBody))
            } else {
                // A non-success body that is not a BaseResponse throws, and the outer catch turns
                // it into the 503 no-internet result.
                val baseResponse = json.decodeFromString<BaseResponse>(responseBody)

                // 解析 BaseResponse 中的 errors (若存在)
                val errorMessages = baseResponse.errors?.flatMap { (_, elements) ->
                    elements.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // For example, errors {"name":["a","b"]} gives "a\nb"; with no errors the server
                // message is used.
                val displayMessage = errorMessages.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")

                CrashReport.sendException("Api Error : $displayMessage", Exception())

                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Read before the lock on purpose; moving this inside the lock would make
                        // every waiting 401 refresh again.
                        val oldToken = PreferenceManager.token

                        // 只有在其他請求尚未更新 Token 時才刷新
                        refreshMutex.withLock {
                            // The token is read before taking the lock, so a coroutine that waited
                            // while another refreshed sees a changed token and skips a second
                            // refresh.
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // 刷新後重試請求
                        val retryResult: ApiResult<CityListResponse> = try {
                            // Exactly one retry; a second 401 here is returned as an error, with
                            // no further refresh.
                            val retryResponse = apiService.getCityList(isAll)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<CityListResponse>(retryBody))
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryBaseResponse.errors?.flatMap { (_, elements) ->
                                    elements.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryDisplayMessage = retryErrorMessages
                                    .ifEmpty { listOf(retryBaseResponse.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryDisplayMessage", Exception())

                                try {
                                    // Error bodies may still carry CityListResponse fields, so the
                                    // data is attached when it decodes; otherwise the error is
                                    // returned without it.
                                    ApiResult.Error(
                                        msg = retryDisplayMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<CityListResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(msg = retryDisplayMessage, code = retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMsg = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(msg = errorMsg, code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMsg = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(msg = errorMsg, code = HttpStatusCode.ServiceUnavailable.value)
                        }
                        // Only exceptions raised outside the retry's own try, such as the Koin
                        // lookup, reach the empty catch, which falls through to the original error
                        // below.
                        return retryResult
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // Same rule for non-401 errors: include the decoded body when possible,
                        // else fall through to the plain error.
                        return ApiResult.Error(
                            displayMessage,
                            statusCode,
                            baseResponse.code,
                            json.decodeFromString<CityListResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                    }
                }

                // 無法取得其他結果時，返回原始錯誤
                ApiResult.Error(
                    msg = displayMessage,
                    code = statusCode,
                    responseCode = baseResponse.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_timeout)
            ApiResult.Error(msg = errorMsg, code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(msg = errorMsg, code = HttpStatusCode.ServiceUnavailable.value)
        }
    }


    suspend fun getAddress(data: AddressRequest): ApiResult<AddressResponse> {
        return if (isInternetConnected()) {
            try {
                val response = apiService.getAddress(data)
                val statusCode = response.status.value
                // The body is read once, since both the success and error paths parse it.
                val responseBody = response.bodyAsText()
                if (response.status.isSuccess()) {
                    return ApiResult.Success(json.decodeFromString<AddressResponse>(responseBody))
                }
            // A non-success body that is not BaseResponse JSON throws here and ends in the last
            // catch as the no-internet 503 result.
            val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
            val messageList = errorResponse.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Field messages win over the top-level message. For example, errors
            // {"a":["x","y"],"b":["z"]} gives "x\ny\nz", and with no field messages only message
            // is used.
            val errorMessage = (if (messageList.isEmpty()) listOf(errorResponse.message) else messageList).joinToString("\n")
            CrashReport.sendException("Api Error : $errorMessage", Exception())
            if (statusCode == 401) {
                return try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock so that, once inside, a changed
                    // value shows another caller already refreshed it while this one waited. An
                    // expired token is then refreshed only once.
                    val token = PreferenceManager.token
                    // The mutex belongs to ApiResponseHandler, so token refreshes are serialized
                    // across every repository that shares it.
                    ApiResponseHandler.refreshMutex.withLock {
                        // Refresh only if no other call has replaced the token in the meantime
                        if (token == PreferenceManager.token) {
                            try {
                                val resp = memberApiService.refreshToken(TokenRequest())
                                if (resp.status.isSuccess()) {
                                    Utils.setTokenData(json.decodeFromString<LoginResponse>(resp.bodyAsText()).data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request once after the token refresh
                    try {
                        // Only one retry is made. A second 401 becomes an Error here without
                        // another refresh.
                        val retryResponse = apiService.getAddress(data)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<AddressResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryMessageList = retryErrorResponse.errors?.entries?.flatMap { (_, value) ->
                                value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryErrorMessage = (if (retryMessageList.isEmpty()) listOf(retryErrorResponse.message) else retryMessageList).joinToString("\n")
                            CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                            try {
                                ApiResult.Error(retryErrorMessage, retryStatusCode, null, json.decodeFromString<AddressResponse>(retryBody))
                            } catch (e: Exception) {
                                ApiResult.Error(retryErrorMessage, retryStatusCode)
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
                    // Reached if the Koin lookup or the lock fails. The caller then gets the
                    // original 401 error.
                    ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                }
            }
            return try {
                // The body is also tried as AddressResponse so callers can read its fields on
                // error. If it does not decode, the Error carries no data.
                ApiResult.Error(errorMessage, statusCode, errorResponse.code, json.decodeFromString<AddressResponse>(responseBody))
            } catch (e: Exception) {
                ApiResult.Error(errorMessage, statusCode, errorResponse.code)
            }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    /**
     * 取得條款內容
     * @param type 條款類型
     */
    suspend fun getTerms(type: TermsType): ApiResult<TermsResponse> {
        // 檢查網路連線
        if (!isInternetConnected()) {
            // 503 is also what the generic exception path returns, so the code alone doesn't tell
            // offline apart from other failures.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        // A success body that fails to decode also ends in the generic catch as a 503.
        return try {
            // 第一次嘗試執行 API
            val response = apiService.getTerms(type = type)
            // The body is read before the status check because both branches decode it.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // 成功情況
                ApiResult.Success(json.decodeFromString<TermsResponse>(responseBody))
            } else {
                // 失敗情況解析
                val errorBody = json.decodeFromString<BaseResponse>(responseBody)
                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If errors is null
                // or every list is empty, message is used. jsonArray throws on a non-array value,
                // which ends in the outer catch as a 503.
                val errorMassage = (errorBody.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList())
                    .ifEmpty { listOf(errorBody.message) }
                    .joinToString("\n")

                // This is reported for every non-success, including a 401 that later succeeds on
                // retry.
                CrashReport.sendException("Api Error : $errorMassage", Exception())

                // 檢查是否為 401 Unauthorized
                if (response.status.value == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a request that waited while
                        // another refreshed sees a different token and skips its own refresh.
                        // Concurrent 401s therefore cause one refresh call.
                        val oldToken = PreferenceManager.token
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh when no other request has replaced the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A failed refresh leaves the stored token unchanged, so the
                                    // retry sends the same token.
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
                        // 刷新 Token 後，根據 [apiService] 可持有之 Token 重新呼叫 getTerms API。
                        try {
                            // The retry runs whether the refresh succeeded, failed or was skipped,
                            // and it runs once. A second 401 is returned as an error with no
                            // further refresh.
                            val retryResponse = apiService.getTerms(type = type)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<TermsResponse>(retryBody))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessage = (retryErrorBody.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList())
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    // An error body may also decode as TermsResponse. If it
                                    // doesn't, the error is returned without errorResponse.
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<TermsResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // statusCode carries the exception's hashCode, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // This catch handles failures outside the inner ones, such as resolving
                        // MemberApiService or reading the token. It falls back to the first
                        // response's error.
                        ApiResult.Error(
                            msg = errorMassage,
                            code = response.status.value,
                            responseCode = errorBody.code
                        )
                    }
                } else {
                    try {
                        ApiResult.Error(
                            msg = errorMassage,
                            code = response.status.value,
                            responseCode = errorBody.code,
                            response = json.decodeFromString<TermsResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = errorMassage,
                            code = response.status.value,
                            responseCode = errorBody.code
                        )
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


    // Requests the reward for an event serial. On 401 the login token is refreshed
    // and the request is retried; network, timeout and server failures are mapped
    // to an ApiResult.
    suspend fun getReward(serial: String): ApiResult<BaseResponse> {
        // With no connection this returns early with code 503 and makes no request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet), 503
            )
        }

        return try {
            val response = apiService.getReward(EventSerialRequest(serial))
            val status = response.status.value

            // The body is read once here because both the success and error branches decode it.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            } else {
                // If the error body is not a BaseResponse, decoding throws and the outer catch
                // reports it as the 503 no-internet error.
                val baseResponse = json.decodeFromString<BaseResponse>(body)
                // Extract error details from `errors` first, fallback to `message`
                val errorMessage = baseResponse.errors?.entries?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty { listOf(baseResponse.message) }.joinToString("\n")

                // Every non-success status is reported, including a 401 that the retry may then
                // recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (status == 401) {
                    try {
                        val member: MemberApiService = KoinPlatform.getKoin().get()

                        // Synchronize refresh token call
                        val tokenBeforeCall = PreferenceManager.token
                        // The token is read before taking refreshMutex so the check inside the
                        // lock can tell whether a refresh happened during the wait.
                        refreshMutex.withLock {
                            // Another caller may have refreshed the token while this one waited
                            // for the lock. If so, the stored token differs and the refresh is
                            // skipped, so one expired token causes only one refresh.
                            if (tokenBeforeCall == PreferenceManager.token) {
                                // Token has not changed during the suspension, proceed with refresh
                                try {
                                    val refreshResponse = member.refreshToken(TokenRequest())

                                    // A non-success refresh leaves the stored token unchanged.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // Refresh errors are reported and swallowed so the retry below
                                    // still runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry original request with new token
                        try {
                            // The request is retried exactly once, even if the refresh failed or
                            // was skipped. A second 401 is returned as an error, not retried
                            // again.
                            val retryResponse = apiService.getReward(EventSerialRequest(serial))
                            val retryStatus = retryResponse.status.value

                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryMessage = retryBaseResponse.errors?.entries?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().ifEmpty { listOf(retryBaseResponse.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        retryMessage, retryStatus, null,
                                        json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout), e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet), 503
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure outside the inner handlers, such as the MemberApiService
                        // lookup, returns the original 401 details.
                        ApiResult.Error(errorMessage, status, baseResponse.code)
                    }
                } else {
                    try {
                        ApiResult.Error(
                            errorMessage, status, baseResponse.code,
                            json.decodeFromString<BaseResponse>(body)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, status, baseResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout), e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),503
            )
        }
    }


    // Loads the announcements of a category; on 401 the token is refreshed once and the request is retried.
    suspend fun getAnnouncement(category: AnnouncementCategory): ApiResult<AnnouncementResponse> {
        // When offline, no request is sent and 503 is returned.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        return try {
            val response = apiService.getAnnouncement(category.name)
            val status = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<AnnouncementResponse>(body))
            } else {

                // An error body that does not parse as BaseResponse also ends in the outer 503
                // no-internet error.
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                val errorsList = errorResponse.errors
                    ?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                // Every errors entry must be a JSON array, or jsonArray throws and the outer catch
                // returns the 503 no-internet error. For example, {"a":["x","y"],"b":["z"]} gives
                // "x\ny\nz". If errors is missing or all its arrays are empty, message is used
                // instead.
                val displayMessage = errorsList.takeIf { it.isNotEmpty() }
                    ?: listOf(errorResponse.message)
                val errorMessage = displayMessage.joinToString("\n")

                // Every non-success is reported, including a 401 that the retry later recovers.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a change seen inside the
                        // lock means another caller refreshed it while this one waited; reading it
                        // inside the lock would trigger a second refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Another request may already have refreshed the token while waiting
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported and the stored token stays
                                    // as it was. An unsuccessful status is ignored without a
                                    // report.
                                    val resp = memberApiService.refreshToken(TokenRequest())
                                    if (resp.status.isSuccess()) {
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(resp.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The request is retried exactly once, even if the refresh failed or was
                        // skipped. A second 401 comes back as an Error and never starts another
                        // refresh.
                        try {
                            val retryResponse = apiService.getAnnouncement(category.name)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<AnnouncementResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorsList = retryErrorResponse.errors
                                    ?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                val retryDisplayMessage = retryErrorsList.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryErrorResponse.message)
                                val retryErrorMessage = retryDisplayMessage.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // Retry errors carry no code. errorResponse is attached only when
                                // the body also decodes as AnnouncementResponse.
                                try {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatus,
                                        response = json.decodeFromString<AnnouncementResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus)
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
                        // Reached when the setup before the retry throws, such as the Koin lookup;
                        // the original error is returned with its code.
                        ApiResult.Error(
                            msg = errorMessage,
                            code = status,
                            responseCode = errorResponse.code
                        )
                    }
                } else try {
                    ApiResult.Error(
                        msg = errorMessage,
                        code = status,
                        responseCode = errorResponse.code,
                        response = json.decodeFromString<AnnouncementResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        msg = errorMessage,
                        code = status,
                        responseCode = errorResponse.code
                    )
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

    // Requests the SSO link; on 401 refreshes the token and retries the request once.
    suspend fun getSSOLink(): ApiResult<SSOLinkResponse> {
        // Returns before any request with 503 so callers handle offline the same way as a server
        // outage.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        try {
            val token = PreferenceManager.token
            val response = apiService.getSSOLink(
                SSOLinkRequest(token ?: "")
            )
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()

            return if (response.status.isSuccess()) {
                ApiResult.Success(
                    response = json.decodeFromString<SSOLinkResponse>(responseBody)
                )
            } else {
                // A body that is not BaseResponse JSON throws here. The outer catch then reports
                // it as no internet with 503, and the real status is lost.
                val baseError = json.decodeFromString<BaseResponse>(responseBody)
                val errorMessages = baseError.errors?.flatMap { (_, jsonElement) ->
                    jsonElement.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field errors take priority over the top-level message. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no errors, only the message is
                // shown.
                val message =
                    if (errorMessages.isEmpty()) listOf(baseError.message) else errorMessages
                val messageText = message.joinToString("\n")

                // Every non-success is reported, including a 401 that succeeds on retry.
                CrashReport.sendException("Api Error : $messageText", Exception())

                // If the error body does not decode as SSOLinkResponse, or the MemberApiService
                // lookup fails, the catch below returns the error without errorBody.
                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // This token is read after the first request failed, and the refresh below
                        // runs only while the stored token still equals it. If another caller
                        // replaced it while this one waited for the lock, the refresh is skipped
                        // and the retry uses the newer token.
                        val oldToken = PreferenceManager.token

                        // The mutex makes concurrent 401 handlers refresh one at a time, so one
                        // refresh can serve callers that were waiting.
                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    // A failed or throwing refresh leaves the stored token
                                    // unchanged. The retry below still runs and usually returns
                                    // the server's error.
                                    if (refreshResponse.status.isSuccess()) {
                                        val newLoginResponse = json.decodeFromString<LoginResponse>(
                                            refreshResponse.bodyAsText()
                                        )
                                        Utils.setTokenData(newLoginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry happens exactly once, even when the refresh was skipped or
                        // failed. A second 401 is returned as an error without another refresh.
                        return try {
                            val retryToken = PreferenceManager.token
                            val retryResponse = apiService.getSSOLink(
                                SSOLinkRequest(retryToken ?: "")
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    response = json.decodeFromString<SSOLinkResponse>(retryBody)
                                )
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryError.errors?.flatMap { (_, jsonElement) ->
                                    jsonElement.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage =
                                    if (retryErrorMessages.isEmpty()) listOf(retryError.message) else retryErrorMessages
                                val retryMessageText = retryMessage.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMessageText", Exception())

                                try {
                                    val retryErrorBody =
                                        json.decodeFromString<SSOLinkResponse>(retryBody)
                                    ApiResult.Error(
                                        msg = retryMessageText,
                                        code = retryStatusCode,
                                        response = retryErrorBody
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryMessageText,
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
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } else {
                        val errorBody = json.decodeFromString<SSOLinkResponse>(responseBody)
                        ApiResult.Error(
                            msg = messageText,
                            code = statusCode,
                            responseCode = baseError.code,
                            response = errorBody
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(
                        msg = messageText,
                        code = statusCode,
                        responseCode = baseError.code
                    )
                }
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
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    suspend fun acceptTerms(id: Int): ApiResult<BaseResponse> =
        handleResponse { apiService.acceptTerms(IdRequest(id)) }

    suspend fun sendCSRecord(phone: String): ApiResult<BaseResponse> =
        handleResponse { apiService.addContactRecord(ContactRequest(phone)) }
}
