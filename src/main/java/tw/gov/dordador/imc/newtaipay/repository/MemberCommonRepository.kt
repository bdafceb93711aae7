/*
 * Wraps five member API calls (news, device, pregnancy check, click tracking and home feature) and
 * turns each HTTP exchange into an ApiResult, with every method repeating the same flow. Each
 * method checks connectivity, remembers the stored token, sends the request, reads the body once
 * as text, and decodes it either as the success type or as a BaseResponse whose field messages are
 * flattened into one string and sent to CrashReport. On a 401 it takes the refreshMutex on
 * ApiResponseHandler and refreshes the token only if the stored token still equals the one sent.
 * It then retries the call once and returns that outcome. Timeouts become a 408 error,
 * cancellation is rethrown, and any other exception becomes a 503 error with the no-internet text.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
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
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.NewsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.DeviceResponse
import tw.gov.dordador.imc.newtaipay.model.PregnancyResponse
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.model.TrackRequest
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse

/**
 * Holds only the injected apiService, which sends both the first request and the retry in every
 * method. The lock comes from ApiResponseHandler; checkPregnancy names it
 * ApiResponseHandler.refreshMutex, which is a companion member, so one lock is shared by all
 * instances.
 */
class MemberCommonRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {


    /**
     * Returns Success with NewsResponse on a 2xx status. Any other status returns Error with the
     * flattened message, the HTTP status and BaseResponse.code, plus the body as NewsResponse when
     * the error body also decodes to that type.
     */
    suspend fun getNews(
        data: NewsRequest
    ): ApiResult<NewsResponse> {
        // Returns before any request is made, with the no-internet text and 503. The generic
        // exception path returns the same pair, so callers cannot tell these two cases apart.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value)
        }

        try {
            // Captured before the request so that the check under the lock compares the token this
            // request actually carried. Reading it later could pick up a token that another call
            // stored while this one was in flight.
            val sentToken = PreferenceManager.token
            val response = apiService
                .getNews(data)

            // The status is taken before the body. The body is read once as text because the
            // success decode, the BaseResponse decode and the NewsResponse-on-error decode all
            // parse this same string.
            val code = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A 2xx body that fails to decode throws here and ends in the generic catch, so
                // the caller sees the no-internet 503 rather than the real status.
                val body = json.decodeFromString<NewsResponse>(bodyText)
                return ApiResult.Success(body)
            }

            // An error body that is not a BaseResponse (empty, HTML or another shape) decodes to
            // null instead of throwing. The status code therefore still decides whether the 401
            // branch runs.
            val baseError = try { json.decodeFromString<BaseResponse>(bodyText) } catch (_: Exception) { null }
            // Flattens each field's message array in map order. For example, errors {email:
            // ["required", "invalid"], phone: ["too short"]} gives "required\ninvalid\ntoo short".
            // A field value that is not an array of primitives throws, and the generic catch turns
            // that into the 503 error.
            val message = (baseError?.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
            } ?: emptyList()).ifEmpty {
                // Used only when no field messages were found. If the body did not parse at all,
                // the list stays empty and the message is the empty string.
                baseError?.let { listOf(it.message) } ?: emptyList()
            }.joinToString("\n")
            // Every non-2xx first response is reported here before the 401 check, with a new
            // Exception as the throwable. A 401 whose retry also fails is reported a second time,
            // from the retry branch.
            CrashReport.sendException("Api Error : $message", Exception())

            // Only a 401 leads to refresh-and-retry. Every other status skips this block and goes
            // to the error return after it.
            if (code == HttpStatusCode.Unauthorized.value) {
                try {
                    // The refresh call uses a service resolved from the Koin container at this
                    // point, while the retry below still goes through apiService.
                    val refreshService = KoinPlatform.getKoin().get<MemberApiService>()
                    // Token seen before waiting for the lock; skip the refresh if another call already renewed it
                    val mTokenHash = sentToken
                    // Serializes refreshes: concurrent 401s wait here one at a time. The first
                    // caller to enter refreshes; later callers find a different stored token and
                    // go straight to their retry.
                    refreshMutex.withLock {
                        try {
                            // Equal tokens mean nothing has replaced the token since this request
                            // was sent. For example, two calls sent with token A both get a 401;
                            // the first refreshes, and once a new token is stored the second sees
                            // it differs from A and does not refresh again.
                            if (PreferenceManager.token == mTokenHash) {
                                val res = refreshService.refreshToken(TokenRequest())
                                // A non-2xx refresh response is dropped without a report, and the
                                // retry below still runs with whatever token is stored.
                                if (res.status.isSuccess()) {
                                    val bodyText = res.bodyAsText()
                                    val body = json.decodeFromString<LoginResponse>(bodyText)
                                    // Passes the refreshed login data to Utils. The skip check
                                    // above only takes effect for waiting callers if this changes
                                    // PreferenceManager.token.
                                    Utils.setTokenData(body.data)
                                }
                            }
                        } catch (refreshException: Exception) {
                            // Refresh errors, including a LoginResponse that fails to decode, are
                            // caught inside the lock. Because of this, a failed refresh never
                            // stops the retry from being sent.
                            CrashReport.sendException("Refresh Token Failed: $refreshException", refreshException)
                        }
                    }

                    // Exactly one retry is made. Its outcome is returned as it is, and a second
                    // 401 does not start another refresh.
                    return try {
                        val newResponse = apiService.getNews(data)
                        val newCode = newResponse.status.value
                        val newBodyText = newResponse.bodyAsText()

                        if (newResponse.status.isSuccess()) {
                            val newBody = json.decodeFromString<NewsResponse>(newBodyText)
                            ApiResult.Success(newBody)
                        } else {
                            // Same null-on-failure BaseResponse decode as for the first response,
                            // applied to the retry body.
                            val newError = try { json.decodeFromString<BaseResponse>(newBodyText) } catch (_: Exception) { null }
                            val newMessage = (newError?.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                            } ?: emptyList()).ifEmpty {
                                newError?.let { listOf(it.message) } ?: emptyList()
                            }.joinToString("\n")
                            CrashReport.sendException("Api Error : $newMessage", Exception())

                            // The retry's error body is also tried as NewsResponse so callers can
                            // still read it when it fits that shape. When that decode throws, the
                            // Error carries no response.
                            try {
                                val newBody = json.decodeFromString<NewsResponse>(newBodyText)
                                ApiResult.Error(
                                    msg = newMessage,
                                    code = newCode,
                                    responseCode = newError?.code,
                                    response = newBody
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    msg = newMessage,
                                    code = newCode,
                                    responseCode = newError?.code)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        // A timeout of the retry maps to 408 with the timeout text. This clause
                        // must come before the generic Exception clause, which would otherwise
                        // catch it first.
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            getString(Res.string.alert_api_timeout),
                            HttpStatusCode.RequestTimeout.value
                        )
                    } catch (e: CancellationException) {
                        // Rethrown so the coroutine really stops. Without this, the generic clause
                        // below would swallow the cancellation and report it as a no-internet
                        // error.
                        throw e
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            msg = getString(Res.string.alert_api_no_internet),
                            code = HttpStatusCode.ServiceUnavailable.value)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Reached if resolving the refresh service or taking the lock throws. It
                    // returns the first response's message, status and code without a body.
                    return ApiResult.Error(message, code, baseError?.code)
                }
            }

            // The non-401 error path attaches the first body as NewsResponse when it decodes. If
            // it does not, the Error is returned without a response.
            return try {
                val body = json.decodeFromString<NewsResponse>(bodyText)
                ApiResult.Error(message, code, baseError?.code, body)
            } catch (e: Exception) {
                ApiResult.Error(message, code, baseError?.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            // A timeout anywhere in the first attempt becomes 408 with the timeout text, without
            // any 401 handling.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            // Cancellation of the first attempt is passed on unchanged, for the same reason as
            // inside the retry.
            throw e
        } catch (e: Exception) {
            // Every other failure of the first attempt is reported and returned as the no-internet
            // 503. This includes a 2xx body that does not decode and a malformed errors map.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * 呼叫 getIOSDevice API
     * 自動處理 401 憑證刷新與重試邏輯
     */
    suspend fun getIOSDevice(): ApiResult<DeviceResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        // The whole method body is one try expression. Each branch either returns early or yields
        // the value that becomes the result.
        return try {
            // The token this request is sent with, compared later under the lock to decide whether
            // this caller must refresh.
            val sentToken = PreferenceManager.token
            val response = apiService.getIOSDevice()
            val status = response.status.value
            // Read once as text so the success, BaseResponse and DeviceResponse decodes below can
            // all use the same string.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<DeviceResponse>(responseBody))
            } else {
                // A body that does not parse as BaseResponse decodes to null, so the status is kept
                // and a 401 still leads to the token refresh.
                val errorResponse = try { json.decodeFromString<BaseResponse>(responseBody) } catch (_: Exception) { null }
                // 將 errors 內所有欄位的訊息攤平；沒有時改用 message
                val errorMessage = (errorResponse?.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                } ?: emptyList())
                    .ifEmpty { errorResponse?.let { listOf(it.message) } ?: emptyList() }
                    .joinToString("\n")
                // Reported before the status is checked, so a 401 is logged once here and again if
                // its retry also fails.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                // 處理 401：Token 刷新後重試
                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        // The refresh goes through a service resolved from Koin, while the retry
                        // uses apiService.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Waits behind any refresh already running. The token comparison inside
                        // then decides whether another refresh is still needed.
                        refreshMutex.withLock {
                            // 其他請求已刷新過 Token 時不再重複刷新
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    // A failed refresh status is skipped without a report, and the
                                    // retry still runs.
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (t: Exception) {
                                    // Caught inside the lock so a failed refresh or an undecodable
                                    // LoginResponse does not prevent the retry.
                                    CrashReport.sendException("Refresh Token Failed: $t", t)
                                }
                            }
                        }

                        // 重新執行原請求
                        val retryResult: ApiResult<DeviceResponse> = try {
                            // The retry result is stored and returned right after this try. The
                            // outer catch around the 401 branch therefore only handles failures
                            // before the retry is sent.
                            val retryResponse = apiService.getIOSDevice()
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<DeviceResponse>(retryBody))
                            } else {
                                // The retry body is parsed the same way; null means the body was
                                // not a BaseResponse and the message may end up empty.
                                val retryError = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                                val retryMessage = (retryError?.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                } ?: emptyList())
                                    .ifEmpty { retryError?.let { listOf(it.message) } ?: emptyList() }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // Attaches the retry body when it also decodes as
                                    // DeviceResponse. Otherwise the Error below is returned
                                    // without data.
                                    val data = json.decodeFromString<DeviceResponse>(retryBody)
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatus,
                                        retryError?.code,
                                        response = data
                                    )
                                } catch (t: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus, retryError?.code)
                                }
                            }
                        } catch (t: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $t", t)
                            // A timeout of the retry returns 408 with the timeout text instead of
                            // reaching the 503 clause.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            // Rethrown so cancelling the caller's coroutine is not turned into an
                            // error result.
                            throw e
                        } catch (t: Exception) {
                            CrashReport.sendException("Api Exception : $t", t)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                        // Returning here skips the shared fallback at the end, so the retry's
                        // outcome wins even when it is another 401.
                        return retryResult
                    } catch (e: CancellationException) {
                        // Cancellation during the refresh step is rethrown. Any other exception is
                        // swallowed by the empty clause and falls through to the fallback below.
                        throw e
                    } catch (t: Exception) {
                    }
                } else {
                    // The non-401 path tries to attach the body as DeviceResponse. A decode
                    // failure is swallowed by the empty catch and falls through to the plain
                    // error.
                    try {
                        val data = json.decodeFromString<DeviceResponse>(responseBody)
                        return ApiResult.Error(
                            errorMessage,
                            status,
                            errorResponse?.code,
                            data
                        )
                    } catch (t: Exception) {
                    }
                }
                // Shared fallback, reached in two cases: a non-401 error whose body is not a
                // DeviceResponse, or a 401 whose refresh setup threw before the retry.
                ApiResult.Error(errorMessage, status, errorResponse?.code)
            }
        } catch (t: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $t", t)
            // A timeout of the first attempt maps to 408 with the timeout text.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            // Any other failure of the first attempt, including a bad success body, is reported
            // and returned as the no-internet 503.
            CrashReport.sendException("Api Exception : $t", t)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    /**
     * Same refresh-and-retry flow, but decoding uses explicit serializers instead of reified type
     * arguments.
     */
    suspend fun checkPregnancy(): ApiResult<PregnancyResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        try {
            // Captured before sending so the lock check compares against the token this request
            // carried.
            val sentToken = PreferenceManager.token
            val response = apiService.checkPregnancy()
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A success body that does not fit PregnancyResponse throws and is returned as the
                // no-internet 503 by the outer catch.
                return ApiResult.Success(json.decodeFromString(PregnancyResponse.serializer(), body))
            }
            // If the error body does not parse as BaseResponse, it decodes to null, so the status
            // is kept and a 401 still leads to the token refresh.
            val baseResponse = try { json.decodeFromString(BaseResponse.serializer(), body) } catch (_: Exception) { null }
            // Each entry is destructured to its value and that array is flattened. A null errors
            // map gives an empty list.
            val errors = baseResponse?.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Falls back to the top-level message only when there are no field messages and the
            // body parsed. For example, {message: "expired", errors: {}} yields "expired", while
            // an unparsable body yields "".
            val message = (if (errors.isEmpty() && baseResponse != null) listOf(baseResponse.message) else errors)
                .joinToString("\n")
            CrashReport.sendException("Api Error : $message", Exception())

            // Only a 401 enters refresh-and-retry. Every other status goes to the else branch
            // below.
            if (statusCode == HttpStatusCode.Unauthorized.value) {
                try {
                    val service = KoinPlatform.getKoin().get<MemberApiService>()
                    val oldToken = sentToken
                    // A companion member of ApiResponseHandler, so every instance waits on this
                    // one lock before refreshing.
                    ApiResponseHandler.refreshMutex.withLock {
                        // Refresh only if no other request has replaced the token meanwhile
                        if (oldToken == PreferenceManager.token) {
                            try {
                                // Sends an empty TokenRequest built with its defaults.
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

                    // Retry the call once after the token refresh
                    return try {
                        // The single retry after the refresh attempt. It runs whether or not the
                        // refresh succeeded.
                        val retryResponse = apiService.checkPregnancy()
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString(PregnancyResponse.serializer(), retryBody))
                        } else {
                            val retryBaseResponse = try { json.decodeFromString(BaseResponse.serializer(), retryBody) } catch (_: Exception) { null }
                            val retryErrors = retryBaseResponse?.errors?.entries?.flatMap { (_, value) ->
                                value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            // Same rule as the first message: field messages first, then the
                            // top-level message only if the body parsed.
                            val retryMessage =
                                (if (retryErrors.isEmpty() && retryBaseResponse != null) listOf(retryBaseResponse.message) else retryErrors)
                                    .joinToString("\n")
                            CrashReport.sendException("Api Error : $retryMessage", Exception())
                            // Decoding the body inside the Error call means a decode failure takes
                            // the catch below, which returns the Error without a response.
                            try {
                                ApiResult.Error(
                                    msg = retryMessage,
                                    code = retryStatusCode,
                                    responseCode = retryBaseResponse?.code,
                                    response = json.decodeFromString(PregnancyResponse.serializer(), retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode, retryBaseResponse?.code)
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
                        // Any other retry failure is reported and shown as the no-internet 503.
                        ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                    }
                } catch (e: CancellationException) {
                    // Cancellation before the retry is rethrown. Other exceptions hit the empty
                    // clause and fall through to the plain error at the end.
                    throw e
                } catch (e: Exception) {
                }
            } else {
                // The non-401 path attaches the body as PregnancyResponse when it decodes. A
                // failure is swallowed and the plain error below is returned.
                try {
                    return ApiResult.Error(
                        msg = message,
                        code = statusCode,
                        responseCode = baseResponse?.code,
                        response = json.decodeFromString(PregnancyResponse.serializer(), body)
                    )
                } catch (e: Exception) {
                }
            }
            // Fallback without a response body. It is reached after a non-401 whose body does not
            // decode, or a 401 whose refresh setup threw.
            return ApiResult.Error(msg = message, code = statusCode, responseCode = baseResponse?.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout in the first attempt returns 408 with the timeout text.
            return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure in the first attempt becomes the no-internet 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Sends a click-tracking event and decodes the reply as PregnancyResponse. Unlike the other
     * methods, everything after the request is one returned if-expression, so each branch's last
     * expression is the result.
     */
    suspend fun sendClickEvent(code: TrackClickCode): ApiResult<PregnancyResponse> {
        if (!isInternetConnected()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            HttpStatusCode.ServiceUnavailable.value
        )
        try {
            // The token sent with the track request, captured before it goes out for the later
            // comparison.
            val sentToken = PreferenceManager.token
            // The TrackRequest is rebuilt from the same code for the retry, so both attempts send
            // the same payload.
            val response =
                apiService.sendTrack(
                    TrackRequest(
                        clickCode = code
                    )
                )
            val status = response.status.value
            val jsonData = response.bodyAsText()
            // This if-expression is the method's result in both the success and error cases.
            return if (response.status.isSuccess()) {
                ApiResult.Success(
                    response = json.decodeFromString<PregnancyResponse>(jsonData)
                )
            } else {
                // An error body that does not parse as BaseResponse decodes to null, so the status
                // is kept and a 401 still leads to the token refresh.
                val errorDto = try { json.decodeFromString<BaseResponse>(jsonData) } catch (_: Exception) { null }
                // Each field's array is flattened in map order. A missing errors map or an
                // unparsable body gives an empty list.
                val mergedErrors = errorDto?.errors
                    ?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                // With no field messages, the top-level message is used if the body parsed;
                // otherwise the text is empty.
                val message = mergedErrors
                    .ifEmpty { errorDto?.let { listOf(it.message) } ?: emptyList() }
                    .joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                // The value of this if-expression becomes the result: the retry outcome for a 401,
                // or the first response's error for any other status.
                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        // The refresh uses a service taken from Koin, while both sends use
                        // apiService.
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        val requestedToken = sentToken
                        refreshMutex.withLock {
                            // Read inside the lock, after any earlier holder has finished, so it
                            // sees a token stored by that holder's refresh.
                            val currentToken = PreferenceManager.token
                            // Only refresh if no other caller has already replaced the token
                            if (requestedToken == currentToken) {
                                try {
                                    // Only this caller refreshes. A failed status is ignored and
                                    // the retry below still runs.
                                    val refreshResponse = service.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginBody = refreshResponse.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(loginBody)
                                        val data = loginResponse.data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    // Refresh failures are logged inside the lock and do not stop
                                    // the retry.
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $e", e
                                    )
                                }
                            }
                        }

                        // This try is the last expression of the 401 branch, so its value is what
                        // the method returns.
                        try {
                            val newResponse = apiService.sendTrack(
                                TrackRequest(
                                    clickCode = code
                                )
                            )
                            val newStatus = newResponse.status.value
                            val newJsonData = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    response = json.decodeFromString<PregnancyResponse>(newJsonData)
                                )
                            } else {
                                // Null-on-failure parse of the retry body, so a non-JSON reply
                                // still produces an Error with its status.
                                val newErrorDto = try { json.decodeFromString<BaseResponse>(newJsonData) } catch (_: Exception) { null }
                                val newMergedErrors = newErrorDto?.errors
                                    ?.entries
                                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList()
                                val newMessage = newMergedErrors
                                    .ifEmpty { newErrorDto?.let { listOf(it.message) } ?: emptyList() }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $newMessage", Exception())
                                // The retry's error body is attached as PregnancyResponse when it
                                // decodes; otherwise the Error is returned without it.
                                try {
                                    ApiResult.Error(
                                        newMessage,
                                        newStatus,
                                        newErrorDto?.code,
                                        response = json.decodeFromString<PregnancyResponse>(newJsonData)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        newMessage,
                                        newStatus,
                                        newErrorDto?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A retry timeout returns 408 with the timeout text.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            // Rethrown so cancellation propagates instead of becoming an error
                            // value.
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Only reached if resolving the service or taking the lock throws. It
                        // returns the first response's message, status and code without a body.
                        ApiResult.Error(
                            message,
                            status,
                            errorDto?.code
                        )
                    }
                } else {
                    // The non-401 path attaches the body as PregnancyResponse when it decodes, and
                    // falls back to the plain Error otherwise.
                    try {
                        ApiResult.Error(
                            message,
                            status,
                            errorDto?.code,
                            response = json.decodeFromString<PregnancyResponse>(jsonData)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message,
                            status,
                            errorDto?.code
                        )
                    }
                }

            }

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout of the first attempt becomes 408 with the timeout text.
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, including a 2xx body that does not decode, becomes the
            // no-internet 503.
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Fetches the home feature data, handling network errors, API error bodies
     * and, on 401, a token refresh followed by one retry.
     */
    suspend fun getHomeFeature(): ApiResult<HomeFeatureResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        try {
            // The token the first request carries, used later to tell whether another caller
            // already refreshed it.
            val sentToken = PreferenceManager.token
            val response = apiService.getHomeFeature()

            // Keeps the HttpStatusCode object. isSuccess checks it, and the when below switches on
            // its integer value.
            val statusCode = response.status
            val responseString = response.bodyAsText()

            if (statusCode.isSuccess()) {
                // A success body that does not decode throws and is reported by the outer catch as
                // the no-internet 503.
                val responseData = json.decodeFromString(HomeFeatureResponse.serializer(), responseString)
                return ApiResult.Success(responseData)
            }
            // A body that does not parse as BaseResponse decodes to null, so the status is kept and
            // a 401 still leads to the token refresh.
            val errorMessage = try { json.decodeFromString(BaseResponse.serializer(), responseString) } catch (_: Exception) { null }
            // orEmpty treats a missing errors map as empty. Each field's array is then flattened
            // and each element read as a string content.
            val apiErrors = errorMessage?.errors.orEmpty()
                .flatMap { entry -> entry.value.jsonArray }
                .map { it.jsonPrimitive.content }
            // Field messages take precedence. The top-level message is used only when there are
            // none and the body parsed; an unparsable body gives "".
            val errorString = (if (apiErrors.isEmpty() && errorMessage != null) {
                listOf(errorMessage.message)
            } else {
                apiErrors
            }).joinToString("\n")
            CrashReport.sendException("Api Error : $errorString", Exception())

            // Only 401 gets refresh-and-retry. Every other status tries to attach the body as
            // HomeFeatureResponse.
            when (statusCode.value) {
                HttpStatusCode.Unauthorized.value -> {
                    try {
                        val service: MemberApiService = KoinPlatform.getKoin().get()
                        val token = sentToken
                        // Callers that got a 401 refresh one at a time; each one compares tokens
                        // before sending its own refresh.
                        refreshMutex.withLock {
                            // Only refresh if no other call has replaced the token meanwhile
                            if (token == PreferenceManager.token) {
                                try {
                                    // This response and responseString shadow the outer ones only
                                    // inside this block. The fallback at the end still uses the
                                    // first response's status and message.
                                    val response =
                                        service.refreshToken(
                                            TokenRequest()
                                        )
                                    // A non-2xx refresh is ignored and the retry below still runs
                                    // with the stored token.
                                    if (response.status.isSuccess()) {
                                        val responseString = response.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(
                                                LoginResponse.serializer(), responseString
                                            )
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // Caught inside the lock so a failed or undecodable refresh
                                    // does not stop the retry.
                                    CrashReport.sendException("Refresh Token Failed: " + e, e)
                                }
                            }
                        }
                        // The retry's outcome, success or error, is returned directly. A second
                        // 401 does not trigger another refresh.
                        return try {
                            val retryResponse = apiService.getHomeFeature()
                            val retryStatusCode = retryResponse.status
                            val retryResponseString = retryResponse.bodyAsText()
                            if (retryStatusCode.isSuccess()) {
                                val responseData = json.decodeFromString(HomeFeatureResponse.serializer(), retryResponseString)
                                ApiResult.Success(responseData)
                            } else {
                                // Retry errors use the same null-on-failure parse and the same
                                // message rule as the first response.
                                val retryErrorResponse = try { json.decodeFromString(BaseResponse.serializer(), retryResponseString) } catch (_: Exception) { null }
                                val retryApiErrors = retryErrorResponse?.errors.orEmpty()
                                    .flatMap { entry -> entry.value.jsonArray }
                                    .map { it.jsonPrimitive.content }
                                val retryErrorString = (if (retryApiErrors.isEmpty() && retryErrorResponse != null) {
                                    listOf(retryErrorResponse.message)
                                } else {
                                    retryApiErrors
                                }).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorString", Exception())
                                try {
                                    // Attaches the retry body when it decodes as
                                    // HomeFeatureResponse; otherwise the catch returns the Error
                                    // without data.
                                    val retryData = json.decodeFromString(HomeFeatureResponse.serializer(), retryResponseString)
                                    ApiResult.Error(retryErrorString, retryStatusCode.value, retryErrorResponse?.code, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorString, retryStatusCode.value, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : " + e.toString(), e)
                            // A retry timeout returns 408 with the timeout text.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : " + e.toString(), e)
                            // Any other retry failure becomes the no-internet 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown. Any other exception before the retry is
                        // swallowed and ends at the plain error below.
                        throw e
                    } catch (e: Exception) {
                        // falls back to the error without response data
                    }
                }

                else -> {
                    try {
                        // Decodes the error body as HomeFeatureResponse. If that throws, the empty
                        // catch leads to the fallback.
                        val errorData = json.decodeFromString(HomeFeatureResponse.serializer(), responseString)
                        return ApiResult.Error(errorString, statusCode.value, errorMessage?.code, errorData)
                    } catch (e: Exception) {
                        // falls back to the error without response data
                    }
                }
            }
            // Fallback without data, reached by a non-401 whose body is not a HomeFeatureResponse,
            // or by a 401 whose refresh setup threw.
            return ApiResult.Error(errorString, statusCode.value, errorMessage?.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : " + e.toString(), e)
            // A timeout of the first attempt maps to 408 with the timeout text.
            return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : " + e.toString(), e)
            // Any other failure of the first attempt is reported and returned as the no-internet
            // 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
