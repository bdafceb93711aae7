/*
 * Wraps the event endpoints of ApiService so that each call returns an ApiResult instead of
 * throwing, except for coroutine cancellation. Every method follows the same path. It checks
 * connectivity, notes the token in PreferenceManager, sends the request and reads the body once as
 * text. It then decodes that text as the method's response type, or, on a non-success status, as a
 * BaseResponse whose errors become the message. A 401 triggers a token refresh through
 * MemberApiService, serialized by the shared refreshMutex, and then exactly one retry. Timeouts
 * map to 408 and other exceptions to 503, each with a localized string.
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
import tw.gov.dordador.imc.newtaipay.model.EventParamsResponse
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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import tw.gov.dordador.imc.newtaipay.model.EventListRequest
import tw.gov.dordador.imc.newtaipay.model.EventListResponse
import kotlinx.serialization.json.Json
import tw.gov.dordador.imc.newtaipay.model.EventDetailResponse
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse
import tw.gov.dordador.imc.newtaipay.model.EventAnswer
import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest
import tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest

/**
 * Gets json, refreshMutex and isInternetConnected from ApiResponseHandler. The mutex is also
 * reached as ApiResponseHandler.refreshMutex, so it belongs to the class, not to one repository
 * instance, and every caller that locks it queues on the same lock.
 */
class EventRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Fetches the event parameters without a request body. The result carries an
     * EventParamsResponse on success and, when the failure body also decodes as that type, on
     * failure too.
     */
    suspend fun getEventParams(): ApiResult<EventParamsResponse> {
        // The offline check returns 503 before anything else, so in that case no token is read, no
        // request is sent and no crash report is made.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            // The token is read before sending so the 401 branch can tell whether another call
            // replaced it meanwhile. Reading it after the response could pick up a token another
            // call had already refreshed, and the comparison would then start a second refresh.
            val sentToken = PreferenceManager.token
            val response = apiService.getEventParams()
            val statusCode = response.status.value
            // The body is read once as text and the same string feeds every decode attempt below,
            // both the success or BaseResponse decode and the fallback decode of the failure body.
            val text = response.bodyAsText()

            // A success body that fails to decode throws out to the outer catch and is reported as
            // no internet with 503, not as a parse error.
            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString(EventParamsResponse.serializer(), text)
                )
            } else {
                // A non-success body that is not a BaseResponse decodes to null, so the real status
                // code is kept and a 401 still leads to the token refresh.
                val errorResp = try {
                    json.decodeFromString(BaseResponse.serializer(), text)
                } catch (e: Exception) {
                    null
                }

                // Each errors value must be a JSON array of primitives. For example,
                // {"date":["required","invalid"],"id":["missing"]} flattens to three strings in
                // map order. A value that is not an array throws; this line sits outside the inner
                // try, so that exception reaches the outer catch and becomes a 503.
                val messageList = errorResp?.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty()

                // The errors list wins. Only when it is empty does the top-level message of the
                // BaseResponse stand in, and when the body did not decode at all the result is an
                // empty message. The three strings above become "required", "invalid" and
                // "missing" joined by line breaks.
                val errorMessage = messageList.ifEmpty { if (errorResp == null) emptyList() else listOf(errorResp.message) }.joinToString("\n")

                // Every non-success status is reported here, including a 401 that the retry below
                // may still recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                try {
                    // The when is an expression, so each branch's value, including the retry's
                    // result, is the value of this try and from there the method's return value.
                    when {
                        statusCode == HttpStatusCode.Unauthorized.value -> {
                            // MemberApiService is looked up from the global Koin container only on
                            // this path. If it is not registered, the lookup throws and the catch
                            // at the end of this block returns the first response's error.
                            val koin = KoinPlatform.getKoin()
                            val memberApi = koin.get<MemberApiService>()

                            val currentTokenBefore = sentToken

                            // Refresh only if no other caller has replaced the token meanwhile
                            ApiResponseHandler.refreshMutex.withLock {
                                val latestToken = PreferenceManager.token
                                if (latestToken == currentTokenBefore) {
                                    try {
                                        // A non-success refresh response is passed over silently
                                        // and only a thrown exception is reported. In every case
                                        // control continues to the retry below.
                                        val refreshResponse = memberApi.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshText = refreshResponse.bodyAsText()
                                            val newTokenData = json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshText
                                            ).data
                                            // The token data is handed to Utils.setTokenData while
                                            // the lock is still held. A waiting caller therefore
                                            // reads PreferenceManager.token for its comparison
                                            // only after this call has returned.
                                            Utils.setTokenData(newTokenData)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // Retry the request once with the current token
                            try {
                                // The retry runs whether the refresh succeeded, failed or was
                                // skipped, and no second refresh follows. A repeated 401 comes
                                // back as an Error carrying status 401.
                                val retryResponse = apiService.getEventParams()
                                val retryStatusCode = retryResponse.status.value
                                val retryText = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(
                                        json.decodeFromString(EventParamsResponse.serializer(), retryText)
                                    )
                                } else {
                                    // The retry's error handling mirrors the first attempt's, but
                                    // its message, status and code come only from the retry
                                    // response.
                                    val retryErrorResp = try {
                                        json.decodeFromString(BaseResponse.serializer(), retryText)
                                    } catch (e: Exception) {
                                        null
                                    }

                                    val retryMessageList = retryErrorResp?.errors?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty()

                                    val retryErrorMessage = retryMessageList
                                        .ifEmpty { if (retryErrorResp == null) emptyList() else listOf(retryErrorResp.message) }
                                        .joinToString("\n")

                                    CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                    try {
                                        // The failed retry still tries to decode its body as
                                        // EventParamsResponse so the caller gets any fields it
                                        // carries. If that decode throws, the catch builds the
                                        // Error without a response.
                                        ApiResult.Error(
                                            retryErrorMessage,
                                            retryStatusCode,
                                            retryErrorResp?.code,
                                            json.decodeFromString(
                                                EventParamsResponse.serializer(),
                                                retryText
                                            )
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorMessage, retryStatusCode, retryErrorResp?.code)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                // Timeouts are caught before the general handler so they map to
                                // 408 with the timeout string instead of 503.
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown so the coroutine actually stops;
                                // without this clause the general catch below would turn it into a
                                // 503 result.
                                throw e
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // Any other failure of the retry, including a success body that
                                // fails to decode, is reported and returned as no internet with
                                // 503.
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        }
                        else -> {
                            // For any status other than 401, the failure body is also decoded as
                            // EventParamsResponse. If that throws, the catch below returns the
                            // Error without a response.
                            ApiResult.Error(
                                errorMessage,
                                statusCode,
                                errorResp?.code,
                                json.decodeFromString(EventParamsResponse.serializer(), text)
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Also reached when something in the 401 branch throws outside its own
                    // handlers, such as the Koin lookup. The caller then receives the first
                    // attempt's message, status and code.
                    ApiResult.Error(errorMessage, statusCode, errorResp?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Reached by a timeout on the first request or while reading its body; the result
            // carries 408 and the timeout string.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Network errors, success bodies that fail to decode and malformed errors arrays all
            // end here as 503 with the no-internet string.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Sends body to the event list endpoint and returns an EventListResponse. The same body object
     * is sent again unchanged on the 401 retry.
     */
    suspend fun getEventList(
        body: EventListRequest
    ): ApiResult<EventListResponse> {
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, HttpStatusCode.ServiceUnavailable.value)
        }
        // Unlike getEventParams, this try is a statement, not an expression, so every path below
        // ends in its own return.
        try {
            // Captured before the call for the same token comparison as in the other methods.
            val sentToken = PreferenceManager.token
            val response: HttpResponse = apiService.getEventList(body)
            val statusCode = response.status.value
            // Read response body as text
            val responseBody = response.bodyAsText()
            // Errors are handled first and every error path returns inside this block. Falling out
            // of it means the status was a success.
            if (!response.status.isSuccess()) {
                val error = try {
                    // Any body that does not decode as BaseResponse, for example a plain-text
                    // body, leaves error null instead of throwing.
                    json.decodeFromString<BaseResponse>(responseBody)
                } catch (e: Exception) {
                    null
                }
                val errorsJson = error?.errors
                // Each value in errors must be a JSON array of primitives, otherwise jsonArray
                // throws. A malformed or non-JSON error body decodes to null, so the real status
                // code is kept and a 401 still leads to the token refresh.
                val errorMessages = errorsJson?.let { obj ->
                    obj.entries
                        .flatMap { entry ->
                            // entry.value 是 JsonElement
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        }
                } ?: emptyList()
                // When error is null and no messages were collected, ifEmpty yields an empty list,
                // so errorMsg is empty rather than a placeholder.
                val errorMsg = errorMessages
                    .ifEmpty { if (error == null) emptyList() else listOf(error.message) }
                    .joinToString(separator = "\n")
                // Reported before the status is checked, so a 401 is logged even if the retry
                // later succeeds.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    // Handle Token expired
                    try {
                        // The lookup sits inside this try so that a missing MemberApiService ends
                        // in the catch below with the first response's error, not in the 503
                        // handler.
                        val service: MemberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val tokenBefore = sentToken
                        // The lock is held across the network call to refreshToken, so other 401
                        // handlers wait for this refresh to finish before they compare tokens.
                        refreshMutex.withLock {
                            // 只有目前 token 沒變才真正去 refresh（避免重複刷新）
                            if (tokenBefore == PreferenceManager.token) {
                                try {
                                    val tokenResponse = service.refreshToken(TokenRequest())
                                    // Only a success status is decoded and stored. A failed
                                    // refresh stores nothing here, and the retry goes ahead with
                                    // the current token.
                                    if (tokenResponse.status.isSuccess()) {
                                        val tokenResponseBody = tokenResponse.bodyAsText()
                                        val tokenData = json.decodeFromString<LoginResponse>(tokenResponseBody)
                                        Utils.setTokenData(tokenData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once after the refresh attempt
                        try {
                            // The retry reuses body unchanged and does not check whether the
                            // refresh happened or worked.
                            val retryResponse = apiService.getEventList(body)
                            val retryStatusCode = retryResponse.status.value
                            val retryResponseBody = retryResponse.bodyAsText()
                            // A failed retry returns inside this block; a successful one falls
                            // through to the decode after it.
                            if (!retryResponse.status.isSuccess()) {
                                val retryError = try {
                                    json.decodeFromString<BaseResponse>(retryResponseBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorMessages = retryError?.errors?.let { obj ->
                                    obj.entries
                                        .flatMap { entry ->
                                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                                        }
                                } ?: emptyList()
                                val retryErrorMsg = retryErrorMessages
                                    .ifEmpty { if (retryError == null) emptyList() else listOf(retryError.message) }
                                    .joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                                // The Error carries the decoded EventListResponse when the failure
                                // body also fits that type; otherwise the fallback omits it.
                                return try {
                                    ApiResult.Error(
                                        msg = retryErrorMsg,
                                        code = retryStatusCode,
                                        responseCode = retryError?.code,
                                        response = json.decodeFromString<EventListResponse>(retryResponseBody))
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMsg,
                                        code = retryStatusCode,
                                        responseCode = retryError?.code)
                                }
                            }
                            // A successful retry whose body fails to decode throws into the
                            // general catch below and becomes a 503.
                            val retrySuccess = json.decodeFromString<EventListResponse>(retryResponseBody)
                            return ApiResult.Success(retrySuccess)
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val code = HttpStatusCode.RequestTimeout.value
                            val message = getString(Res.string.alert_api_timeout)
                            // Timeout on the retry returns 408 with the timeout string, the same
                            // as a timeout on the first attempt.
                            return ApiResult.Error(message, code)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            return ApiResult.Error(message, HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Reached only when something outside the retry's own handlers throws,
                        // such as the Koin lookup. The first attempt's message, status and code
                        // are returned.
                        return ApiResult.Error(
                            msg = errorMsg,
                            code = statusCode,
                            responseCode = error?.code)
                    }
                } else {
                    // Statuses other than 401 return at once, with the decoded EventListResponse
                    // attached when the failure body allows it.
                    return try {
                        ApiResult.Error(
                            msg = errorMsg,
                            code = statusCode,
                            responseCode = error?.code,
                            response = json.decodeFromString<EventListResponse>(responseBody))
                    } catch (e: Exception) {
                        ApiResult.Error(
                            msg = errorMsg,
                            code = statusCode,
                            responseCode = error?.code)
                    }
                }
            }
            // Deserialize to data class
            val success = json.decodeFromString<EventListResponse>(responseBody)
            // Reached only on a success status whose body decoded.
            return ApiResult.Success(success)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val code = HttpStatusCode.RequestTimeout.value
            val message = getString(Res.string.alert_api_timeout)
            // Timeout on the first request or its body read returns 408.
            return ApiResult.Error(message, code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            // Other failures, including a success body that fails to decode, become 503 with the
            // no-internet string.
            return ApiResult.Error(message, HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Loads one event by id, passing the same id to both the first request and the retry.
     */
    suspend fun getEventDetail(
        id: Int
    ): ApiResult<EventDetailResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            val sentToken = PreferenceManager.token
            val response = apiService.getEventDetail(id)
            // The HttpStatusCode object is kept and its numeric value is compared below; the other
            // methods keep only the number.
            val responseStatus = response.status
            val responseBody = response.bodyAsText()

            if (responseStatus.isSuccess()) {
                val eventDetailResponse = json.decodeFromString<EventDetailResponse>(responseBody)
                ApiResult.Success(eventDetailResponse)
            } else {
                val baseResponse = try {
                    json.decodeFromString<BaseResponse>(responseBody)
                } catch (e: Exception) {
                    null
                }
                // Destructuring (_, value) drops the field names, so messages for different fields
                // merge without labels: {"title":["too long"]} gives just "too long".
                val errorList = baseResponse?.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errorMessages = errorList.ifEmpty { if (baseResponse == null) emptyList() else listOf(baseResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessages", Exception())

                // Only 401 starts the refresh and retry. Every other status goes to the else
                // branch, which returns with the decoded body or falls through to the plain Error
                // at the end.
                if (responseStatus.value == HttpStatusCode.Unauthorized.value) {
                    // This try covers the refresh and the retry. The retry's return leaves the
                    // method, so control passes this block only when something outside the retry's
                    // handlers throws.
                    try {
                        val memberApi: MemberApiService = KoinPlatform.getKoin().get()
                        val oldToken = sentToken
                        // Holding refreshMutex across the refresh call makes concurrent callers
                        // wait, so only one refresh runs for a given stale token.
                        refreshMutex.withLock {
                            // Only refresh if no other request has refreshed the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshRequest = TokenRequest()
                                    val refreshResponse = memberApi.refreshToken(refreshRequest)

                                    // A non-success refresh leaves the stored token alone, and the
                                    // retry still runs with whatever token is current.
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

                        // Retry the request once after the token refresh
                        return try {
                            // The retry's result is the value of the return try expression above,
                            // so both its success and its error leave the method here.
                            val retryResponse = apiService.getEventDetail(id)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val retryEventDetailResponse = json.decodeFromString<EventDetailResponse>(retryBody)
                                ApiResult.Success(retryEventDetailResponse)
                            } else {
                                val retryBaseResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorList = retryBaseResponse?.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessages = retryErrorList.ifEmpty { if (retryBaseResponse == null) emptyList() else listOf(retryBaseResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessages", Exception())

                                // The retry failure body is tried as EventDetailResponse so the
                                // Error can carry it; if the decode fails, the Error has no
                                // response.
                                try {
                                    val retryFailedResponse = json.decodeFromString<EventDetailResponse>(retryBody)
                                    ApiResult.Error(retryErrorMessages, retryStatus, retryBaseResponse?.code, retryFailedResponse)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessages, retryStatus, retryBaseResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Retry timeout returns 408.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Other retry failures, including a success body that fails to decode,
                            // return 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so the catch just below does not turn cancellation into the
                        // fallback Error.
                        throw e
                    } catch (e: Exception) {
                        // Fall back to the plain error result below
                    }
                } else {
                    // An error other than 401 returns with the decoded body when possible; if the
                    // decode throws, the empty catch falls through to the plain Error at the end.
                    try {
                        val eventDetailFailedResponse = json.decodeFromString<EventDetailResponse>(responseBody)
                        return ApiResult.Error(errorMessages, responseStatus.value, baseResponse?.code, eventDetailFailedResponse)
                    } catch (e: Exception) {
                        // Fall back to the plain error result below
                    }
                }

                // Shared fallback for both branches above: the message, the HTTP status and the
                // body's code, without a response object.
                ApiResult.Error(errorMessages, responseStatus.value, baseResponse?.code)
            }

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Timeout on the first request returns 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other failures on the first attempt, including a success body that fails to decode,
            // return 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Completes the questionnaire for municipalityId without a request body and returns an
     * EventPrizeResponse. Several ApiResult.Error calls here use named arguments, so their order
     * differs from the positional calls elsewhere.
     */
    suspend fun completeQA(municipalityId: Int): ApiResult<EventPrizeResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(code = HttpStatusCode.ServiceUnavailable.value, msg = getString(Res.string.alert_api_no_internet))
        }
        try {
            // Captured before sending, for the comparison inside the lock on a 401.
            val sentToken = PreferenceManager.token
            val response = apiService.completeQA(municipalityId)

            // Only the numeric status is kept; response.status is still used for the isSuccess
            // check.
            val status = response.status.value

            val responseBody: String = response.bodyAsText()

            if (response.status.isSuccess()) {
                // Success returns at once; a decode failure here goes to the 503 handler.
                return ApiResult.Success(json.decodeFromString(EventPrizeResponse.serializer(), responseBody))
            }
            // Decode failure of the error body gives null, which keeps the real status and still
            // lets a 401 reach the refresh.
            val baseResponse: BaseResponse? = try {
                json.decodeFromString(BaseResponse.serializer(), responseBody)
            } catch (e: Exception) {
                null
            }
            // The same aggregation as elsewhere in one expression. The elvis gives an empty list
            // when errors is null, and ifEmpty then falls back to the message, or to nothing when
            // baseResponse is null.
            val errorMessage = (baseResponse?.errors?.flatMap { it.value.jsonArray.map { item -> item.jsonPrimitive.content } }
                ?: emptyList())
                .ifEmpty { if (baseResponse == null) emptyList() else listOf(baseResponse.message) }.joinToString("\n")
            CrashReport.sendException("Api Error : $errorMessage", Exception())
            // Only 401 refreshes. Other statuses try to attach the decoded body and otherwise fall
            // through to the final Error.
            if (status == HttpStatusCode.Unauthorized.value) {
                // Refresh the token unless another call already did, then retry the request once
                try {
                    // The Koin lookup sits inside the try. If it throws, the empty catch at the
                    // end of this branch leads to the fallback Error.
                    val memberApiService: MemberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    val oldToken = sentToken
                    // The shared lock means only one refresh runs at a time across all methods
                    // that use it.
                    ApiResponseHandler.refreshMutex.withLock {
                        val currentToken = PreferenceManager.token

                        if (oldToken == currentToken) {
                            try {
                                // The variable data holds the raw refresh HttpResponse, not token
                                // data; its body is decoded only on a success status.
                                val data = memberApiService.refreshToken(TokenRequest())

                                if (data.status.isSuccess()) {
                                    val loginJson = data.bodyAsText()
                                    val loginResponse = json.decodeFromString(LoginResponse.serializer(), loginJson)
                                    Utils.setTokenData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The retry always runs once after the lock is released, whether or not a
                    // refresh took place.
                    try {
                        val retryResponse = apiService.completeQA(municipalityId)

                        val retryStatus = retryResponse.status.value

                        val retryBody: String = retryResponse.bodyAsText()

                        // A successful retry returns here; a decode failure of its body goes to
                        // the 503 handler of this inner try.
                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(json.decodeFromString(EventPrizeResponse.serializer(), retryBody))
                        }
                        // Only the retry body feeds this decode, so the retry's Error never mixes
                        // in the first response's messages.
                        val retryBaseResponse: BaseResponse? = try {
                            json.decodeFromString(BaseResponse.serializer(), retryBody)
                        } catch (e: Exception) {
                            null
                        }
                        val retryMessage = (retryBaseResponse?.errors?.flatMap { it.value.jsonArray.map { item -> item.jsonPrimitive.content } }
                            ?: emptyList())
                            .ifEmpty { if (retryBaseResponse == null) emptyList() else listOf(retryBaseResponse.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $retryMessage", Exception())
                        // The retry error keeps the decoded body when it parses, and the error code
                        // as the first attempt does.
                        return try {
                            ApiResult.Error(retryMessage, retryStatus, retryBaseResponse?.code, json.decodeFromString(EventPrizeResponse.serializer(), retryBody))
                        } catch (e: Exception) {
                            ApiResult.Error(code = retryStatus, responseCode = retryBaseResponse?.code, msg = retryMessage)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // Retry timeout returns 408 with the timeout string.
                        return ApiResult.Error(code = HttpStatusCode.RequestTimeout.value, msg = getString(Res.string.alert_api_timeout))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // Other retry failures return 503 with the no-internet string.
                        return ApiResult.Error(code = HttpStatusCode.ServiceUnavailable.value, msg = getString(Res.string.alert_api_no_internet))
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that the empty catch below cannot swallow cancellation.
                    throw e
                } catch (e: Exception) {
                }
            } else {
                // The failure body is tried as EventPrizeResponse; if that throws, the empty catch
                // falls through to the plain Error below.
                try {
                    return ApiResult.Error(errorMessage, status, baseResponse?.code, json.decodeFromString(EventPrizeResponse.serializer(), responseBody))
                } catch (e: Exception) {
                }
            }
            // Fallback for both branches when neither returned: the first response's status, code
            // and message, with no response object.
            return ApiResult.Error(code = status, responseCode = baseResponse?.code, msg = errorMessage)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Timeout on the first request returns 408.
            return ApiResult.Error(code = HttpStatusCode.RequestTimeout.value, msg = getString(Res.string.alert_api_timeout))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other first-attempt failures, including a success body that fails to decode, return
            // 503.
            return ApiResult.Error(code = HttpStatusCode.ServiceUnavailable.value, msg = getString(Res.string.alert_api_no_internet))
        }
    }


    /**
     * Uploads the answers in data for municipalityId. The connectivity check wraps the whole body,
     * so the offline result comes from the else branch at the very end.
     */
    suspend fun answerQuestion(
        municipalityId: Int,
        data: List<EventAnswer>
    ): ApiResult<EventPrizeResponse> {
        if (isInternetConnected()) {
            try {
                val sentToken = PreferenceManager.token
                // A new EventUploadAnswerRequest is built here and again for the retry, each time
                // from the same data list.
                val response = apiService.answerQuestionnaire(
                    municipalityId,
                    EventUploadAnswerRequest(opens = data)
                )
                val statusCode = response.status.value
                val responseText = response.bodyAsText()
                // The success path returns directly; every failure path below also returns, so
                // nothing follows this if-else.
                if (response.status.isSuccess()) {
                    return ApiResult.Success(json.decodeFromString<EventPrizeResponse>(responseText))
                } else {
                    val errorResult = try {
                        json.decodeFromString<BaseResponse>(responseText)
                    } catch (e: Exception) {
                        null
                    }
                    // orEmpty turns a null errors map into an empty list before ifEmpty applies
                    // the message fallback. For example, errors {"q1":["required"]} gives
                    // "required" whatever the message field says.
                    val message = errorResult?.errors?.flatMap { error ->
                        error.value.jsonArray.map {
                            it.jsonPrimitive.content
                        }
                    }.orEmpty().ifEmpty { if (errorResult == null) emptyList() else listOf(errorResult.message) }.joinToString("\n")
                    CrashReport.sendException("Api Error : $message", Exception())

                    //檢查是否為401 請求刷新令牌
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        try {
                            // Looked up inside this try so that a lookup failure returns the first
                            // attempt's error through the catch at the end of this branch.
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            val currentToken = sentToken

                            // The lock is held across the refresh call, so concurrent 401 handlers
                            // wait and then compare tokens against the result.
                            refreshMutex.withLock {
                                // Skip the refresh when another request already replaced the token
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        //execute refresh token
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())

                                        // Only a success status is decoded; a failed refresh
                                        // stores nothing and the retry still runs.
                                        if (refreshResponse.status.isSuccess()) {
                                            // This responseText shadows the outer one only inside
                                            // this block. The first response's body is still what
                                            // the fallback decode after the 401 branch uses.
                                            val responseText = refreshResponse.bodyAsText()
                                            val result = json.decodeFromString<LoginResponse>(responseText)
                                            Utils.setTokenData(result.data)
                                        }
                                    } catch (exception: Exception) {
                                        CrashReport.sendException(
                                            "Refresh Token Failed: $exception",
                                            exception
                                        )
                                    }
                                }
                            }

                            //重新執行方法
                            return try {
                                // The retry is sent once, with the same municipalityId and
                                // answers, and without checking whether the refresh ran.
                                val retryResponse = apiService.answerQuestionnaire(
                                    municipalityId,
                                    EventUploadAnswerRequest(opens = data)
                                )
                                val retryStatusCode = retryResponse.status.value
                                val retryText = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<EventPrizeResponse>(retryText))
                                } else {
                                    // The retry's error body is decoded on its own, so its message
                                    // and code describe only the second response.
                                    val retryError = try {
                                        json.decodeFromString<BaseResponse>(retryText)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    val retryMessage = retryError?.errors?.flatMap { error ->
                                        error.value.jsonArray.map {
                                            it.jsonPrimitive.content
                                        }
                                    }.orEmpty().ifEmpty { if (retryError == null) emptyList() else listOf(retryError.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())

                                    // The failed retry keeps its decoded EventPrizeResponse when
                                    // the body allows it; otherwise the Error has no response.
                                    try {
                                        ApiResult.Error(
                                            msg = retryMessage,
                                            code = retryStatusCode,
                                            responseCode = retryError?.code,
                                            response = json.decodeFromString<EventPrizeResponse>(retryText)
                                        )
                                    } catch (exception: Exception) {
                                        ApiResult.Error(
                                            msg = retryMessage,
                                            code = retryStatusCode,
                                            responseCode = retryError?.code
                                        )
                                    }
                                }
                            } catch (exception: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $exception", exception)
                                // Retry timeout returns 408 with the timeout string.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (exception: Exception) {
                                CrashReport.sendException("Api Exception : $exception", exception)
                                // Other retry failures return 503, including a success body that
                                // fails to decode.
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the coroutine stops instead of getting
                            // the first attempt's error.
                            throw e
                        } catch (exception: Exception) {
                            // Reached when the Koin lookup or the lock throws. The first attempt's
                            // message, status and code are returned.
                            return ApiResult.Error(
                                msg = message,
                                code = statusCode,
                                responseCode = errorResult?.code
                            )
                        }
                    }

                    // Reached for every status except 401, because the 401 branch always returns
                    // or throws.
                    return try {
                        ApiResult.Error(
                            msg = message,
                            code = statusCode,
                            responseCode = errorResult?.code,
                            response = json.decodeFromString<EventPrizeResponse>(responseText)
                        )
                    } catch (exception: Exception) {
                        ApiResult.Error(
                            msg = message,
                            code = statusCode,
                            responseCode = errorResult?.code
                        )
                    }
                }
            } catch (exception: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $exception", exception)
                // Timeout on the first request returns 408.
                return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
            } catch (e: CancellationException) {
                throw e
            } catch (exception: Exception) {
                CrashReport.sendException("Api Exception : $exception", exception)
                // Any other failure, including a success body that fails to parse, is reported as
                // no internet with 503.
                return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            }
        } else {
            // Offline path: no token is read, no request is sent and nothing is reported.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Checks in to an event; on 401 the token is refreshed and the check-in is retried once.
     */
    suspend fun checkInEvent(
        municipalityId: Int,
        lat: Double,
        lng: Double,
        qrcode: String
    ): ApiResult<EventPrizeResponse> {
        // The connectivity check is inside the try, unlike the other methods, so an exception from
        // it or from getString is reported and returned as 503.
        return try {
            if (!isInternetConnected()) {
                return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            }
            // Captured before sending, so the lock can compare it with the token current at
            // refresh time.
            val sentToken = PreferenceManager.token
            // lat, lng and qrcode are packed into a new EventCheckInRequest for each attempt.
            val response = apiService.checkInEvent(municipalityId, EventCheckInRequest(lat, lng, qrcode))
            val statusCode = response.status.value
            val responseBodyStr: String = response.bodyAsText()

            // Success returns at once; a body that fails to decode reaches the 503 handler at the
            // end.
            if (response.status.isSuccess()) {
                return ApiResult.Success(
                    json.decodeFromString(EventPrizeResponse.serializer(), responseBodyStr)
                )
            }

            // If the body is not a BaseResponse, it decodes to null, so the real status code is
            // kept and a 401 still leads to the token refresh.
            val errorBody: BaseResponse? = try {
                json.decodeFromString(BaseResponse.serializer(), responseBodyStr)
            } catch (e: Exception) {
                null
            }
            // The let over errors flattens every array entry into one list; a null errors map
            // gives an empty list through the elvis.
            val totalErrorsMessage = errorBody?.errors?.let { error ->
                error.flatMap { (_, jsonElement) -> jsonElement.jsonArray.map { it.jsonPrimitive.content } }
            } ?: emptyList()
            // The errors list is used when it has entries, otherwise the message field; with no
            // decoded body the result is an empty message.
            val errorMsg = totalErrorsMessage.ifEmpty { if (errorBody == null) emptyList() else listOf(errorBody.message) }.joinToString("\n")
            CrashReport.sendException("Api Error : $errorMsg", Exception())

            // Only 401 goes to the refresh and retry. Any other status returns from the else
            // branch with or without a decoded body.
            if (statusCode == HttpStatusCode.Unauthorized.value) {
                try {
                    // The Koin lookup is inside this try, so its failure returns the first
                    // response's error through the catch below.
                    val koin = KoinPlatform.getKoin()
                    val memberApiService = koin.get<MemberApiService>()

                    val currentToken = sentToken
                    // Holding refreshMutex while calling refreshToken makes concurrent 401
                    // handlers wait until the refresh finishes before they compare tokens.
                    refreshMutex.withLock {
                        // Skip the refresh if another request already replaced the token
                        if (currentToken == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                // A non-success refresh stores nothing and is not reported; only
                                // exceptions reach the report below.
                                if (refreshResponse.status.isSuccess()) {
                                    val refreshBody =
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        )
                                    // Called under the lock, so a waiting caller reads
                                    // PreferenceManager.token only after this returns.
                                    Utils.setTokenData(refreshBody.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // The retry sends the same coordinates and code whether or not the refresh
                    // ran, and a second 401 is returned as an Error, not refreshed again.
                    try {
                        val retryResponse = apiService.checkInEvent(municipalityId, EventCheckInRequest(lat, lng, qrcode))
                        val retryStatusCode = retryResponse.status.value
                        val retryResponseBodyStr: String = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(
                                json.decodeFromString(EventPrizeResponse.serializer(), retryResponseBodyStr)
                            )
                        }

                        // These names shadow the first attempt's errorBody and errorMsg inside the
                        // retry block, so the retry's Error uses only retry values.
                        val errorBody: BaseResponse? = try {
                            json.decodeFromString(BaseResponse.serializer(), retryResponseBodyStr)
                        } catch (e: Exception) {
                            null
                        }
                        val totalErrorsMessage = errorBody?.errors?.let { error ->
                            error.flatMap { (_, jsonElement) -> jsonElement.jsonArray.map { it.jsonPrimitive.content } }
                        } ?: emptyList()
                        val errorMsg = totalErrorsMessage.ifEmpty { if (errorBody == null) emptyList() else listOf(errorBody.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $errorMsg", Exception())
                        try {
                            // The failed retry keeps its decoded EventPrizeResponse when possible;
                            // otherwise the catch returns the Error without a response.
                            return ApiResult.Error(
                                msg = errorMsg,
                                code = retryStatusCode,
                                responseCode = errorBody?.code,
                                response = json.decodeFromString(EventPrizeResponse.serializer(), retryResponseBodyStr)
                            )
                        } catch (e: Exception) {
                            return ApiResult.Error(msg = errorMsg, code = retryStatusCode, responseCode = errorBody?.code)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // Retry timeout returns 408 with the timeout string.
                        return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // Other retry failures, including a success body that fails to decode,
                        // return 503.
                        return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Reached when the Koin lookup or the lock throws. It returns the first
                    // response's message, status and code.
                    return ApiResult.Error(
                        msg = errorMsg,
                        code = statusCode,
                        responseCode = errorBody?.code
                    )
                }
            } else {
                // An error other than 401 tries to attach the decoded failure body; if that
                // throws, the same Error is returned without it.
                try {
                    return ApiResult.Error(
                        msg = errorMsg,
                        code = statusCode,
                        responseCode = errorBody?.code,
                        response = json.decodeFromString(EventPrizeResponse.serializer(), responseBodyStr)
                    )
                } catch (e: Exception) {
                    return ApiResult.Error(
                        msg = errorMsg,
                        code = statusCode,
                        responseCode = errorBody?.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Timeout on the first request returns 408 with the timeout string.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Every other failure reaching this catch, including an exception from the
            // connectivity check, returns 503 with the no-internet string.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
