/*
 * Wraps three step-data calls on ApiService: reading step records, uploading steps and reading
 * step statistics. It turns every outcome into an ApiResult instead of letting network or parsing
 * exceptions reach the caller. Each method checks connectivity first, sends one request, reads the
 * body as text, decodes either the success type or a BaseResponse error, and sends a crash report
 * for each failed status or caught exception. A 401 leads to a token refresh through
 * MemberApiService under refreshMutex, skipped when the stored token differs from the one read
 * before sending, and then the request is sent one more time. The outer handlers map timeouts to
 * 408 with the timeout text, map other exceptions to 503 with the no-internet text, and rethrow
 * CancellationException.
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
import tw.gov.dordador.imc.newtaipay.model.StepRecordResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest
import tw.gov.dordador.imc.newtaipay.model.StepStatisticsResponse

// Step-record request: checks the connection, calls the API, handles
// error bodies, and refreshes the token when the server answers 401.
class StepsRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Returns the step records between startDate and endDate, which are passed to ApiService
     * unchanged. Success decodes the body as StepRecordResponse. A failure yields ApiResult.Error
     * whose msg joins the server's error texts and whose code is the HTTP status; it also carries
     * a StepRecordResponse payload when the error body decodes as one.
     */
    suspend fun getStepRecord(
        startDate: String,
        endDate: String
    ): ApiResult<StepRecordResponse> {
        // The check runs before any request, so an offline device gets the no-internet text with
        // 503 and there is no crash report and no token refresh.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            // Read before sending, this is the token the request went out with; the 401 path
            // compares it with the stored token after taking the lock.
            val sentToken = PreferenceManager.token
            val response = apiService.getStepRecord(startDate, endDate)
            val statusCode = response.status.value
            // The body is read once as text because it may be decoded twice below: as BaseResponse
            // for the messages and again as StepRecordResponse for the payload.
            val bodyString = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // If the error body is not a BaseResponse, it decodes to null, so the real status
                // code is kept and a 401 still leads to the token refresh.
                val errorResponse = try {
                    json.decodeFromString<BaseResponse>(bodyString)
                } catch (e: Exception) {
                    null
                }
                // Flattens each field's message array into one list in the map's iteration order.
                // For example, errors {"date": ["too early"], "id": ["missing", "bad"]} gives "too
                // early\nmissing\nbad". The top-level message is used only when that list is
                // empty, and with no parsable BaseResponse the text is empty. A value that is not
                // a JSON array makes jsonArray throw, and the outer catch then returns the
                // no-internet error.
                val totalErrors = errorResponse?.errors?.flatMap { (_, jsonArray) ->
                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty {
                    errorResponse?.let { listOf(it.message) }.orEmpty()
                }.joinToString("\n")

                // Every non-2xx answer is reported, including a 401 that the refresh below may
                // recover from; the new Exception only supplies a stack trace.
                CrashReport.sendException("Api Error : $totalErrors", Exception())

                // Only 401 takes the refresh-and-retry path; every other status goes to the else
                // branch and returns without a second request.
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        // MemberApiService is resolved from Koin only on a 401; if resolution
                        // throws, the catch at the end of this block swallows it and the original
                        // error is returned.
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // withLock admits one coroutine at a time, so a request that waited here
                        // compares against any token change made while it waited.
                        refreshMutex.withLock {
                            val latestToken = PreferenceManager.token
                            // Only refresh if no other request has refreshed the token meanwhile
                            if (oldToken == latestToken) {
                                try {
                                    // A non-2xx refresh is ignored and a thrown one is only
                                    // reported; in both cases the request below is still retried
                                    // once.
                                    val refreshTokenResult = memberApi.refreshToken(TokenRequest())
                                    if (refreshTokenResult.status.isSuccess()) {
                                        val tokenData = json.decodeFromString<LoginResponse>(refreshTokenResult.bodyAsText())
                                        // Stores the new token data before the lock is released,
                                        // so any retry in this method runs after the update.
                                        Utils.setTokenData(tokenData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry is sent once and its result is returned whatever it is; a
                        // second 401 becomes an error and does not trigger another refresh.
                        return try {
                            val retryResponse = apiService.getStepRecord(startDate, endDate)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<StepRecordResponse>(retryBody))
                            } else {
                                val retryErrorResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                // Same flattening as for the first response, applied to the retry
                                // body.
                                val retryErrors = retryErrorResponse?.errors?.flatMap { (_, jsonArray) ->
                                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().ifEmpty {
                                    retryErrorResponse?.let { listOf(it.message) }.orEmpty()
                                }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrors", Exception())

                                try {
                                    // As in the non-401 branch, a retry error keeps the decoded
                                    // StepRecordResponse as payload when the body fits that type.
                                    val retryErrorBody = json.decodeFromString<StepRecordResponse>(retryBody)
                                    ApiResult.Error(retryErrors, retryStatusCode, retryErrorResponse?.code, retryErrorBody)
                                } catch (e: Exception) {
                                    // Body is not a step record; report the error without it
                                    ApiResult.Error(retryErrors, retryStatusCode, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // A timeout on the retry gives the timeout text with 408, the same as
                            // a timeout on the first request.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling the calling coroutine is not turned into
                            // an error result.
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Refresh or retry failed; fall back to the original error below
                    }
                } else {
                    try {
                        // For non-401 failures the error body is also tried as a
                        // StepRecordResponse so the caller can still read its fields; if that
                        // decode fails, execution falls through to the plain error below.
                        val errorBody = json.decodeFromString<StepRecordResponse>(bodyString)
                        return ApiResult.Error(totalErrors, statusCode, errorResponse?.code, errorBody)
                    } catch (e: Exception) {
                        // Body is not a step record; fall back to the error without it
                    }
                }
                // Reached when the body is not a StepRecordResponse or when the 401 branch threw
                // before it could return; msg is empty if the body had no BaseResponse shape.
                return ApiResult.Error(totalErrors, statusCode, errorResponse?.code)
            }
            // A 2xx body that fails to decode throws into the generic catch, so it is reported as
            // the no-internet error with 503 and not as a parse error.
            val data = json.decodeFromString<StepRecordResponse>(bodyString)
            ApiResult.Success(data)
        } catch (e: HttpRequestTimeoutException) {
            // Covers timeouts of the first request or of reading its body; the timeout string is
            // loaded from resources only at this point.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including JSON decoding errors outside the local try blocks, is
            // reported and mapped to the no-internet text with 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

    /**
     * Sends the step upload and returns the server's BaseResponse on success. Error handling
     * follows getStepRecord, except that the error payload is decoded as BaseResponse and results
     * leave through explicit returns from a try statement.
     */
    suspend fun uploadStep(body: UploadStepRequest): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }

        try {
            // Captured before the upload so the 401 path can tell whether the stored token changed
            // while this request was in flight.
            val sentToken = PreferenceManager.token
            val response = apiService.uploadStep(body)
            val errorCode = response.status.value
            val errorBody = response.bodyAsText()
            // A 2xx body that does not decode as BaseResponse throws and ends as the 503
            // no-internet error.
            if (response.status.isSuccess()) {
                return ApiResult.Success(
                    response = json.decodeFromString<BaseResponse>(errorBody)
                )
            } else {
                // 從 BE 取得錯誤訊息
                val errorMessage = try {
                    json.decodeFromString<BaseResponse>(errorBody)
                } catch (e: Exception) {
                    null
                }
                val errorList = errorMessage?.errors?.flatMap { error ->
                    error.value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty()
                // Example: errors {"steps": ["must be positive"]} gives errorMsg "must be
                // positive". With no errors the BaseResponse message is used, and with an
                // unparsable body errorMsg is empty.
                val errorMsg = errorList.ifEmpty { errorMessage?.let { listOf(it.message) }.orEmpty() }.joinToString("\n")

                CrashReport.sendException("Api Error : $errorMsg", Exception())
                when {
                    errorCode == HttpStatusCode.Unauthorized.value -> { // 如果是 401 開始做換 token
                        try {
                            // A failure to resolve this service lands in the empty catch at the
                            // end of the 401 branch, and the method then returns the original
                            // error.
                            val userProvider = KoinPlatform.getKoin().get<MemberApiService>()
                            val token = sentToken
                            refreshMutex.withLock {
                                // 只有在 token 尚未被其他請求更新時才換 token
                                if (token == PreferenceManager.token) {
                                    try {
                                        // A non-2xx refresh is ignored without a report and a
                                        // thrown one is reported; either way the upload is sent
                                        // again once.
                                        val refreshResponse = userProvider.refreshToken(TokenRequest())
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

                            // 換 token 後重送一次
                            return try {
                                // The retry reuses the same UploadStepRequest, and its result is
                                // returned whether it succeeds or fails, with no further refresh.
                                val retryResponse = apiService.uploadStep(body)
                                val retryCode = retryResponse.status.value
                                val retryErrorBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(
                                        response = json.decodeFromString<BaseResponse>(retryErrorBody)
                                    )
                                } else {
                                    val retryMessage = try {
                                        json.decodeFromString<BaseResponse>(retryErrorBody)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    val retryList = retryMessage?.errors?.flatMap { error ->
                                        error.value.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty()
                                    val retryMsg = retryList.ifEmpty { retryMessage?.let { listOf(it.message) }.orEmpty() }.joinToString("\n")

                                    CrashReport.sendException("Api Error : $retryMsg", Exception())
                                    // The payload decode repeats the BaseResponse parse done above
                                    // on the same text, so it succeeds exactly when retryMessage
                                    // is non-null.
                                    try {
                                        ApiResult.Error(
                                            msg = retryMsg,
                                            code = retryCode,
                                            responseCode = retryMessage?.code,
                                            response = json.decodeFromString<BaseResponse>(retryErrorBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            msg = retryMsg,
                                            code = retryCode,
                                            responseCode = retryMessage?.code
                                        )
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_timeout),
                                    code = HttpStatusCode.RequestTimeout.value
                                )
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
                            // Cancellation is rethrown; any other exception from the 401 path is
                            // dropped by the empty catch, and control reaches the plain error
                            // return at the end.
                            throw e
                        } catch (e: Exception) {
                        }
                    }
                    else -> {
                        // 其他錯誤，也顯示內文給 User 看
                        try {
                            // This decode succeeds exactly when errorMessage is non-null, so the
                            // payload is the parsed error body; otherwise the empty catch falls
                            // through to the return below.
                            return ApiResult.Error(
                                msg = errorMsg,
                                code = errorCode,
                                responseCode = errorMessage?.code,
                                response = json.decodeFromString<BaseResponse>(errorBody)
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
                // Final fallback for both branches: no payload, just the joined messages, the HTTP
                // status and the server code when one was parsed.
                return ApiResult.Error(
                    msg = errorMsg,
                    code = errorCode,
                    responseCode = errorMessage?.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            // Handles timeouts of the first upload or of reading its body; timeouts of the retry
            // are handled inside the 401 branch.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    // Fetches the step statistics, handles connection, HTTP and token-refresh failures,
    // and maps every outcome to an ApiResult.
    suspend fun getStepStatistics(
        startDate: String,
        endDate: String,
    ): ApiResult<StepStatisticsResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            // Token the statistics request is sent with, compared with the stored token after
            // locking to decide whether to refresh.
            val sentToken = PreferenceManager.token
            val response = apiService.getStepStatistics(startDate, endDate)
            val statusCode = response.status.value
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<StepStatisticsResponse>(bodyText))
            } else {
                val apiError = try {
                    json.decodeFromString<BaseResponse>(bodyText)
                } catch (e: Exception) {
                    null
                }
                // Walks the same field-to-array map as the other methods; the elvis emptyList()
                // plays the role of orEmpty().
                val errorMessages = apiError?.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val message = errorMessages.ifEmpty { apiError?.let { listOf(it.message) }.orEmpty() }.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())

                // Unlike the other two methods, every path here produces the value of the try
                // expression instead of returning early. A failure in the 401 path returns the
                // original error directly from its catch.
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        refreshMutex.withLock {
                            // Skip the refresh when another request already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the current token
                        try {
                            // This inner try is the last expression of the outer try block, so its
                            // ApiResult becomes the value of the whole branch and is returned by
                            // the return try above.
                            val retryResponse = apiService.getStepStatistics(startDate, endDate)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<StepStatisticsResponse>(retryBodyText))
                            } else {
                                val retryError = try {
                                    json.decodeFromString<BaseResponse>(retryBodyText)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorMessages = retryError?.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorMessages.ifEmpty { retryError?.let { listOf(it.message) }.orEmpty() }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // Tries the retry body as StepStatisticsResponse so that an
                                    // error answer which still carries statistics keeps them as
                                    // payload.
                                    val retryErrorData = json.decodeFromString<StepStatisticsResponse>(retryBodyText)
                                    ApiResult.Error(
                                        msg = retryMessage,
                                        code = retryStatusCode,
                                        responseCode = retryError?.code,
                                        response = retryErrorData)
                                } catch (e: Exception) {
                                    ApiResult.Error(msg = retryMessage, code = retryStatusCode, responseCode = retryError?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(msg = getString(Res.string.alert_api_timeout), code = HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(msg = getString(Res.string.alert_api_no_internet), code = HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Reached if resolving MemberApiService or the locked refresh block
                        // throws; returns the first response's message, status and server code
                        // without payload.
                        ApiResult.Error(msg = message, code = statusCode, responseCode = apiError?.code)
                    }
                } else {
                    try {
                        // For non-401 failures, tries the same payload decode on the first body
                        // and falls back to an error without payload.
                        val errorData = json.decodeFromString<StepStatisticsResponse>(bodyText)
                        ApiResult.Error(
                            msg = message,
                            code = statusCode,
                            responseCode = apiError?.code,
                            response = errorData)
                    } catch (e: Exception) {
                        ApiResult.Error(msg = message, code = statusCode, responseCode = apiError?.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout gives 408 with the timeout text. Other exceptions, including a success
            // body that does not decode, give 503 with the no-internet text.
            ApiResult.Error(msg = getString(Res.string.alert_api_timeout), code = HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(msg = getString(Res.string.alert_api_no_internet), code = HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
