/*
 * Wraps the member API's three upload endpoints (fetching the upload configuration, starting an
 * upload, completing it by UUID) and turns each HTTP response into an ApiResult. All three methods
 * follow the same path: an offline check, one request, and a success decode or an error message
 * built from a BaseResponse body. A 401 refreshes the token under the shared refreshMutex,
 * skipping the refresh if the token has already changed, then retries the request once. Timeouts,
 * other exceptions and API errors are reported through CrashReport, and coroutine cancellation is
 * always rethrown rather than turned into an ApiResult.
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
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UploadConfigResponse
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.InitUploadResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadResponse

/**
 * The bare refreshMutex used by two methods and the qualified ApiResponseHandler.refreshMutex in
 * initUpload name the same companion member, so token refreshes are serialized across every caller
 * of that lock, not just within one repository instance.
 */
class UploadRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * 取得上傳配置 (Upload Config)
     *
     * 回應 401 時會先刷新 Token，再重試一次請求。
     *
     * @return ApiResult 包含上傳配置，或錯誤訊息
     */
    suspend fun getUploadConfig(): ApiResult<UploadConfigResponse> {
        // 前置檢查：網路狀態
        if (!isInternetConnected()) {
            // No request is made when offline; callers get the no-internet message with status
            // 503, the same result as an unexpected exception further down.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            // 執行網路請求
            val sentToken = PreferenceManager.token
            val response = apiService.getUploadConfig()
            val status = response.status.value
            // The body is read once as text because both the success decode and the error parsing
            // below need it.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A 2xx body that does not decode as UploadConfigResponse throws, and the generic
                // catch at the end turns that into the 503 no-internet result.
                ApiResult.Success(json.decodeFromString<UploadConfigResponse>(bodyText))
            } else {
                // 解析錯誤訊息
                val baseError = try {
                    // Any body that is not BaseResponse JSON, such as an HTML error page, yields
                    // null here instead of aborting, so the real status code is kept.
                    json.decodeFromString<BaseResponse>(bodyText)
                } catch (e: Exception) {
                    null
                }
                // Each errors value is read as an array of strings and the arrays are
                // concatenated, e.g. {"file": ["too big", "bad type"], "name": ["required"]} gives
                // three lines; a value that is not an array makes jsonArray throw, which the outer
                // catch maps to 503.
                val errorList = baseError?.errors?.values
                    ?.flatMap { it.jsonArray.map { item -> item.jsonPrimitive.content } }
                    ?: emptyList()
                // The field errors win; only when there are none does the top-level message stand
                // in, e.g. no errors plus message "Unauthorized" gives "Unauthorized", and an
                // unparsed body leaves no text at all.
                val detailedMsg = errorList.ifEmpty { baseError?.let { listOf(it.message) }.orEmpty() }.joinToString("\n")

                // A fresh Exception only supplies a stack trace from this call site, since an API
                // error has no thrown exception of its own.
                CrashReport.sendException("Api Error : $detailedMsg", Exception())

                // Only 401 leads to a refresh and retry; every other error status is returned
                // straight away with the parsed message.
                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        // 401：刷新 Token（其他請求已刷新過則略過）後重試一次
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Double-checked refresh: if coroutines A and B both sent token T1 and
                        // both got 401, A takes the lock and stores T2, then B takes it, sees T2
                        // differs from T1, skips refreshing and just retries with T2.
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh, whether a non-2xx status or an exception,
                                    // is only logged; the retry still runs, most likely with the
                                    // old token, and reports its own outcome.
                                    val refreshResponse = service.refreshToken(TokenRequest())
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

                        // The retry happens exactly once and its outcome is returned directly from
                        // the function, so a second 401 comes back as an error and never triggers
                        // another refresh.
                        return try {
                            val retryResponse = apiService.getUploadConfig()
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UploadConfigResponse>(retryBody))
                            } else {
                                val retryError = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorList = retryError?.errors?.values
                                    ?.flatMap { it.jsonArray.map { item -> item.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryMsg = retryErrorList.ifEmpty { retryError?.let { listOf(it.message) }.orEmpty() }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    // The error body is also decoded as UploadConfigResponse so
                                    // callers can read data fields the server sends alongside an
                                    // error; if that decode fails the error carries no response.
                                    ApiResult.Error(
                                        retryMsg,
                                        retryStatus,
                                        retryError?.code,
                                        json.decodeFromString<UploadConfigResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatus, retryError?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A timeout on the retry maps to status 408 with the timeout message
                            // instead of the generic no-internet text.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            // Cancellation must propagate so the caller's coroutine scope can
                            // stop; catching it as a generic Exception would convert a cancel into
                            // an error result.
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        // Exceptions reach this handler only from outside the retry block, such as
                        // the Koin lookup or lock handling, because the retry's own failures are
                        // caught inside it.
                        throw e
                    } catch (e: Exception) {
                        // 刷新或重試失敗時，改回傳原本的錯誤
                    }
                } else {
                    try {
                        // For non-401 errors, the body is offered as response data when it decodes
                        // as UploadConfigResponse; a successful decode returns here and skips the
                        // data-less error below.
                        return ApiResult.Error(
                            detailedMsg,
                            status,
                            baseError?.code,
                            json.decodeFromString<UploadConfigResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        // 無法解析為上傳配置時，回傳不含資料的錯誤
                    }
                }

                // Reached when the 401 path failed before its retry returned, or when a non-401
                // body could not be decoded as UploadConfigResponse.
                ApiResult.Error(detailedMsg, status, baseError?.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The first request timing out gives 408; every other non-cancellation exception,
            // including decode failures, falls to 503 below.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Starts an upload with the same check, refresh and retry flow as getUploadConfig, but the
     * error handling is one try expression whose value is the result, so a failed decode in either
     * branch falls to the data-less error at the end instead of returning early.
     */
    suspend fun initUpload(data: InitUploadRequest): ApiResult<InitUploadResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            // Captured before the request for the same already-refreshed comparison made inside
            // the lock.
            val sentToken = PreferenceManager.token
            val response = apiService.initUpload(data)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<InitUploadResponse>(body))
            } else {
                val errorResponse = try {
                    json.decodeFromString<BaseResponse>(body)
                } catch (e: Exception) {
                    null
                }
                val errorMessages =
                    errorResponse?.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                // Same rule as the other methods: field errors if any, else the top-level message
                // when the body parsed, else no text.
                val message =
                    (if (errorMessages.isEmpty() && errorResponse != null) listOf(errorResponse.message) else errorMessages)
                        .joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                // This try covers the Koin lookup, the refresh and the non-401 decode; any
                // non-cancellation failure there yields an error with the first response's
                // message, status and code.
                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Only refresh when no other caller has replaced the token meanwhile
                        ApiResponseHandler.refreshMutex.withLock {
                            // Refreshes only if the token still matches the one sent with the
                            // failed request, so concurrent 401s cause at most one refresh per
                            // stale token.
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data,
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry once after the token refresh
                        try {
                            // The retry sends the same InitUploadRequest object; its failures are
                            // handled in the catches below and never reach the outer handler at
                            // the end.
                            val retryResponse = apiService.initUpload(data)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<InitUploadResponse>(retryBody))
                            } else {
                                val retryErrorResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorMessages =
                                    retryErrorResponse?.errors?.entries?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                val retryMessage =
                                    (if (retryErrorMessages.isEmpty() && retryErrorResponse != null) listOf(retryErrorResponse.message) else retryErrorMessages)
                                        .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // The retry's error body is tried as InitUploadResponse so any
                                    // data it carries reaches the caller, with a data-less error
                                    // as fallback.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        retryErrorResponse?.code,
                                        json.decodeFromString<InitUploadResponse>(retryBody))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Only the retry's timeout lands here; a timeout on the first request
                            // is handled by the outermost catch.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } else {
                        // If this decode throws, the catch at the end of this block returns the
                        // same message, status and code without response data.
                        ApiResult.Error(
                            message,
                            statusCode,
                            errorResponse?.code,
                            json.decodeFromString<InitUploadResponse>(body))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Also covers a failed Koin lookup in the 401 branch, which then reports the
                    // original 401 without retrying.
                    ApiResult.Error(message, statusCode, errorResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Completes the upload identified by uuid, with the same flow as the other two methods; it
     * uses explicit serializers and named ApiResult arguments but the result cases are the same.
     */
    suspend fun completeUpload(
        uuid: String,
        data: CompleteUploadRequest
    ): ApiResult<CompleteUploadResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            val sentToken = PreferenceManager.token
            // The token is captured just before the call so that, on a 401, the lock can detect a
            // refresh done by another coroutine in the meantime.
            val response: HttpResponse = apiService.completeUpload(uuid, data)
            val rawResponse = response.status.value
            val text = response.bodyAsText()

            // The check is inverted compared with the other methods: the error path comes first
            // and the success decode is the final else.
            if (!response.status.isSuccess()) {
                // A non-success body that isn't BaseResponse JSON decodes to null, so the real status
                // is kept and a 401 still leads to the token refresh.
                val baseResponse = try {
                    json.decodeFromString(BaseResponse.serializer(), text)
                } catch (e: Exception) {
                    null
                }

                // Flattens every errors array into one list of strings, in the order the map
                // iterates its entries.
                val errorMessages = baseResponse?.errors
                    ?.entries
                    ?.flatMap { it.value.jsonArray.map { i -> i.jsonPrimitive.content } }
                    ?: emptyList()
                val messageToShow = errorMessages
                    .ifEmpty { baseResponse?.let { listOf(it.message) }.orEmpty() }
                    .joinToString("\n")

                CrashReport.sendException(
                    "Api Error : $messageToShow",
                    Exception()
                )

                // Only 401 refreshes; any other status goes to the else branch, which tries to
                // attach the body as response data.
                if (rawResponse == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // 防止多個 token 同時刷新
                        val lastToken = sentToken
                        // Only one coroutine refreshes at a time, and a waiting coroutine whose
                        // token is already stale skips the refresh.
                        refreshMutex.withLock {
                            // 若 token 已被其他協程刷新，則不再刷新
                            if (lastToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // The decoded LoginResponse data is handed to
                                        // Utils.setTokenData; from then on PreferenceManager.token
                                        // is what other waiters compare their captured token
                                        // against.
                                        Utils.setTokenData(
                                            json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $e",
                                        e
                                    )
                                }
                            }
                        }

                        // 重打 API
                        return try {
                            // The same uuid and request body are sent again; this is the only
                            // retry, and its result is returned from the function.
                            val retryResponse: HttpResponse = apiService.completeUpload(uuid, data)
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString(CompleteUploadResponse.serializer(), retryText)
                                )
                            } else {
                                val retryBaseResponse = try {
                                    json.decodeFromString(BaseResponse.serializer(), retryText)
                                } catch (e: Exception) {
                                    null
                                }

                                val retryErrorMessages = retryBaseResponse?.errors
                                    ?.entries
                                    ?.flatMap { it.value.jsonArray.map { i -> i.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryMessageToShow = retryErrorMessages
                                    .ifEmpty { retryBaseResponse?.let { listOf(it.message) }.orEmpty() }
                                    .joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryMessageToShow",
                                    Exception()
                                )

                                try {
                                    // When the retry's error body also decodes as
                                    // CompleteUploadResponse, it is attached as response so
                                    // callers can still read its data.
                                    ApiResult.Error(
                                        msg = retryMessageToShow,
                                        code = retryStatus,
                                        responseCode = retryBaseResponse?.code,
                                        response = json.decodeFromString(
                                            CompleteUploadResponse.serializer(),
                                            retryText
                                        )
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryMessageToShow,
                                        code = retryStatus,
                                        responseCode = retryBaseResponse?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A retry timeout gives 408 with the timeout message; other retry
                            // exceptions below give 503.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: CancellationException) {
                        // The empty handler after this lets non-cancellation failures from the
                        // lookup or the lock fall through to the data-less error with the first
                        // response's status.
                        throw e
                    } catch (e: Exception) {
                    }
                } else {
                    // Returns early only when the error body decodes as CompleteUploadResponse;
                    // otherwise the empty catch falls through to the data-less error.
                    try {
                        val errorData =
                            json.decodeFromString(CompleteUploadResponse.serializer(), text)
                        return ApiResult.Error(
                            msg = messageToShow,
                            code = rawResponse,
                            responseCode = baseResponse?.code,
                            response = errorData
                        )
                    } catch (e: Exception) {
                    }
                }

                // Shared fallback for both branches above: the first response's message, HTTP
                // status and server code, with no response data.
                ApiResult.Error(
                    msg = messageToShow,
                    code = rawResponse,
                    responseCode = baseResponse?.code
                )
            } else {
                // A 2xx body that fails to decode throws here and ends up as the 503 no-internet
                // result from the last catch.
                ApiResult.Success(
                    json.decodeFromString(CompleteUploadResponse.serializer(), text)
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, including network errors and JSON decode errors on success
            // bodies, is reported and shown to the user as a connection problem with status 503.
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
