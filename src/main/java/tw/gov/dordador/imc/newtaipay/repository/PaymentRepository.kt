/*
 * Wraps five payment calls: the payment URL, two QR-code variants, payment status and transaction
 * detail. Each turns the HTTP response into an ApiResult. Every method follows the same path:
 * check connectivity, remember the stored token, send the request, and read the body once as text.
 * It then decodes a 2xx body into the typed model; for any other status it builds an error text
 * from a BaseResponse body and reports it to CrashReport. A 401 leads to one token refresh through
 * MemberApiService, serialized by refreshMutex and skipped when the stored token already changed,
 * followed by exactly one retry. A timeout maps to 408, other caught exceptions to 503, and
 * cancellation that reaches these handlers is rethrown.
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
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UrlResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusResponse
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailResponse

/**
 * Repository for payment endpoints built on ApiService; it uses json and refreshMutex without
 * declaring them, so every method and every instance that shares that mutex coordinates its token
 * refreshes through the same lock.
 */
class PaymentRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Fetches the payment URL. On a 401 the token is refreshed and the request is retried once.
     */
    suspend fun getPaymentUrl(
        url: String,
        uuid: String,
        verifyPass: String
    ): ApiResult<UrlResponse> {

        // Fails fast without touching the network; 503 with the no-internet text is also what a
        // thrown non-timeout exception produces below, so callers cannot tell the two apart by
        // code or message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            // Captured before the request so that, after a 401, the token held at send time can be
            // compared with the current one; reading it after the call could already see a refresh
            // made by another request.
            val sentToken = PreferenceManager.token
            val response = apiService.getPaymentUrl(url, uuid, verifyPass)
            val statusCode = response.status.value
            // The body is read once as text because the success model, the BaseResponse error and
            // the optional error payload are all decoded from this same string.
            val body = response.bodyAsText()

            // A 2xx body that fails to decode as UrlResponse throws here and ends in the outer 503
            // handler, not in the error branch.
            val payment: ApiResult<UrlResponse> = if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<UrlResponse>(body))
            } else {
                // A non-2xx body that does not parse as BaseResponse decodes to null, so the status
                // is kept and a 401 still leads to the token refresh.
                val apiError = try { json.decodeFromString<BaseResponse>(body) } catch (_: Exception) { null }
                // Flattens every field's message array into one list in map order, e.g. errors
                // {"uuid":["required"],"verifyPass":["too short","invalid"]} gives three messages;
                // a value that is not a JSON array makes jsonArray throw, which the outer catch
                // turns into a 503 result.
                val errorMessages = apiError?.errors?.let { errors ->
                    errors.entries.flatMap { (_, messages) ->
                        messages.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()

                // Uses the top-level message only when the body parsed and held no field messages,
                // e.g. empty errors with message "Token expired" gives "Token expired"; an
                // unparseable body leaves the list empty, so the joined text is an empty string.
                val errorMessage = (if (errorMessages.isEmpty() && apiError != null) {
                    listOf(apiError.message)
                } else {
                    errorMessages
                }).joinToString("\n")

                // Every non-2xx response is reported here, including a 401 that the retry below
                // may still recover from.
                CrashReport.sendException(
                    "Api Error : $errorMessage",
                    Exception()
                )

                // Wraps both the 401 path and the plain-error path so that a failure outside the
                // retry's own handlers, such as resolving MemberApiService or decoding the error
                // body as UrlResponse, still returns the original status and text rather than a
                // 503.
                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        // MemberApiService is resolved from Koin only on the 401 path, so the
                        // other paths never look it up.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Refreshes run one at a time; with the token check inside, two requests
                        // sent with token A that both get 401 cause one refresh: the first stores
                        // a new token, the second finds it different from A and goes straight to
                        // its retry.
                        refreshMutex.withLock {
                            try {
                                // Only refresh if no other request refreshed the token meanwhile
                                if (oldToken == PreferenceManager.token) {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    // A non-2xx refresh response is ignored without a report: no
                                    // token data is stored, and the retry below still runs.
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginBody = refreshResponse.bodyAsText()
                                        val loginResponseData =
                                            json.decodeFromString<LoginResponse>(loginBody)
                                        Utils.setTokenData(loginResponseData.data)
                                    }
                                }
                            } catch (e: Exception) {
                                // Refresh failures from the network or from decoding are only
                                // reported; they never end the call, so the retry is attempted in
                                // every case.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }

                        // Exactly one retry; if it returns 401 again, that becomes an ordinary
                        // Error with no second refresh.
                        try {
                            val retryResponse = apiService.getPaymentUrl(url, uuid, verifyPass)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            // Same decoding rules as the first attempt, now applied to the retry
                            // body.
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UrlResponse>(retryBody))
                            } else {
                                // An unparseable retry body yields null here, leaving an empty
                                // message but keeping the retry status.
                                val retryError = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                                val retryMessages = retryError?.errors?.let { errors ->
                                    errors.entries.flatMap { (_, messages) ->
                                        messages.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                } ?: emptyList()

                                // Same fallback as above: field messages first, then the top-level
                                // message, else an empty string.
                                val retryMessage = (if (retryMessages.isEmpty() && retryError != null) {
                                    listOf(retryError.message)
                                } else {
                                    retryMessages
                                }).joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryMessage",
                                    Exception()
                                )

                                // As in the non-401 branch, retry errors carry the error_code; obj
                                // is added only when the body also decodes as UrlResponse.
                                try {
                                    // Status and error code come from the retry response, not from
                                    // the original 401.
                                    ApiResult.Error(
                                        msg = retryMessage,
                                        code = retryStatusCode,
                                        responseCode = retryError?.code,
                                        response = json.decodeFromString<UrlResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryMessage,
                                        code = retryStatusCode,
                                        responseCode = retryError?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // A timeout on the retry maps to 408 exactly as a timeout on the first
                            // request does.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling the caller's coroutine stops the call
                            // instead of being reported as a lost connection.
                            throw e
                        } catch (e: Exception) {
                            // Any other exception during the retry is reported and mapped to 503
                            // with the no-internet text.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } else {
                        // For non-401 statuses the server text, status and error code are
                        // returned; if the body is not also a UrlResponse, decoding throws and the
                        // catch below returns the same error without a payload.
                        ApiResult.Error(
                            msg = errorMessage,
                            code = statusCode,
                            responseCode = apiError?.code,
                            response = json.decodeFromString<UrlResponse>(body)
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation must pass through here, or the general catch below would
                    // swallow it.
                    throw e
                } catch (e: Exception) {
                    // Fallback that keeps the first response's text, status and error code when
                    // anything in the branch above throws.
                    ApiResult.Error(
                        msg = errorMessage,
                        code = statusCode,
                        responseCode = apiError?.code
                    )
                }
            }
            // The chosen ApiResult is the value of the outer try expression.
            payment
        } catch (e: HttpRequestTimeoutException) {
            // Request timeouts from either the send or the body read map to 408 with the localized
            // timeout text.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Remaining exceptions, including connection errors and a 2xx body that fails to
            // decode, map to 503 with the no-internet text.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    /**
     * Same flow as getPaymentUrl for a point amount, except that the try uses explicit returns, so
     * its branches leave the function directly instead of yielding the try's value.
     */
    suspend fun getPaymentQrCode(point: Int, uuid: String, verifyPass: String): ApiResult<PaymentQrCodeResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // The token is read before sending for the same 401 comparison as in getPaymentUrl.
            val sentToken = PreferenceManager.token
            val response = apiService.getPaymentQrCode(point, uuid, verifyPass)
            val status = response.status.value
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A decode failure here jumps to the outer handlers and becomes a 503, not an
                // error carrying the status.
                val result = json.decodeFromString<PaymentQrCodeResponse>(responseText)
                return ApiResult.Success(result)
            } else {
                val result = try { json.decodeFromString<BaseResponse>(responseText) } catch (_: Exception) { null }
                // ifEmpty supplies the top-level message only when no field messages exist; with
                // an unparseable body both sides are empty and the text is an empty string.
                val errorMsg = (result?.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()).ifEmpty {
                    result?.let { listOf(it.message) } ?: emptyList()
                }.joinToString(separator = "\n")
                // Reported before the 401 check, so a recovered 401 still leaves a report.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                try {
                    // Everything from here to the non-401 error return sits in one try, so a
                    // thrown failure keeps the first status and text.
                    if (status == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Same check-then-refresh under the lock: a caller whose sent token is no
                        // longer current skips the refresh and only retries.
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // Decoding and storing are chained, so a body that is not
                                        // a LoginResponse throws into the catch below and no token
                                        // data is stored.
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry's outcome, including its own timeout and error mapping, is
                        // collected here and returned without passing through the handlers below.
                        val retryResult = try {
                            val retryResponse = apiService.getPaymentQrCode(point, uuid, verifyPass)
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val retryData = json.decodeFromString<PaymentQrCodeResponse>(retryText)
                                ApiResult.Success(retryData)
                            } else {
                                // A retry body that is not a BaseResponse leaves no message and no
                                // error code, but the retry status is kept.
                                val retryError = try { json.decodeFromString<BaseResponse>(retryText) } catch (_: Exception) { null }
                                val retryMsg = (retryError?.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()).ifEmpty {
                                    retryError?.let { listOf(it.message) } ?: emptyList()
                                }.joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    // The payload is attached only when the error body also
                                    // decodes as the QR-code model.
                                    val retryErrorResponse = json.decodeFromString<PaymentQrCodeResponse>(retryText)
                                    ApiResult.Error(retryMsg, retryStatus, retryError?.code, retryErrorResponse)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatus, retryError?.code)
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
                        // Returning here keeps the 401 path from falling through to decode the
                        // first response as an error payload.
                        return retryResult
                    }
                    // Reached only for non-401 statuses; a body that is not a
                    // PaymentQrCodeResponse throws and the catch below returns the error without a
                    // payload.
                    val errorResponse = json.decodeFromString<PaymentQrCodeResponse>(responseText)
                    return ApiResult.Error(errorMsg, status, result?.code, errorResponse)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Same text, status and error code as above, just without the payload.
                    return ApiResult.Error(errorMsg, status, result?.code)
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
     * Same flow as the other overload, but the request carries a walletToken instead of uuid and
     * verifyPass, and the try yields its value instead of returning.
     */
    suspend fun getPaymentQrCode(
        point: Int,
        walletToken: String
    ): ApiResult<PaymentQrCodeResponse> {

        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            val sentToken = PreferenceManager.token
            val response = apiService.getPaymentQrCode(
                point,
                walletToken
            )

            val responseStatusCode: Int = response.status.value ?: 0

            // The body is read even on success, because the QR-code model is decoded from it.
            val responseStrValue = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<PaymentQrCodeResponse>(responseStrValue)
                )
            } else {
                val errorResponse = try { json.decodeFromString<BaseResponse>(responseStrValue) } catch (_: Exception) { null }
                // Field messages first; takeIf turns an empty list into null so the top-level
                // message is used, and an unparseable body gives an empty string.
                val errorMessage = (errorResponse?.errors?.entries?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().takeIf { it.isNotEmpty() } ?: errorResponse?.let { listOf(it.message) } ?: emptyList())
                    .joinToString("\n")

                // Reported for every non-2xx status before the 401 check.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                // Unlike the uuid overload, the 401 and non-401 branches each have their own try,
                // and only the 401 branch has a fallback that keeps the first response's data.
                if (responseStatusCode == HttpStatusCode.Unauthorized.value) {
                    // Refresh the token unless another request already did, then retry once.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // The lock is held only for the compare and refresh; the retry runs after
                        // the lock is released, so retries can run concurrently.
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val tokenResponse =
                                        memberApiService.refreshToken(
                                            TokenRequest()
                                        )

                                    if (tokenResponse.status.isSuccess()) {
                                        val responseStr = tokenResponse.bodyAsText()
                                        val model =
                                            json.decodeFromString<LoginResponse>(responseStr)
                                        // Stored only after a 2xx refresh that decodes as
                                        // LoginResponse; any other outcome leaves the stored token
                                        // unchanged.
                                        Utils.setTokenData(model.data)
                                    }
                                } catch (e: Exception) {
                                    // Reported and swallowed, so a failed refresh still leads to
                                    // the retry below.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        try {
                            val retryResponse = apiService.getPaymentQrCode(
                                point,
                                walletToken
                            )

                            // Only the body is kept; the retry status is read again from
                            // retryResponse when the error is built.
                            val refreshResponseStr = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<PaymentQrCodeResponse>(refreshResponseStr)
                                )
                            } else {
                                val retryErrorResponse =
                                    try { json.decodeFromString<BaseResponse>(refreshResponseStr) } catch (_: Exception) { null }
                                // Same message rule as for the first response, applied to the
                                // retry body.
                                val retryErrorMessage = (retryErrorResponse?.errors?.entries?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().takeIf { it.isNotEmpty() } ?: retryErrorResponse?.let { listOf(it.message) } ?: emptyList())
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    // The error carries the retry's status and code, plus the
                                    // payload when the body also decodes as PaymentQrCodeResponse.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryResponse.status.value,
                                        retryErrorResponse?.code,
                                        response = json.decodeFromString<PaymentQrCodeResponse>(refreshResponseStr)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryResponse.status.value,
                                        retryErrorResponse?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // A timeout on the retry gives 408, the same as on the first attempt.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Other retry exceptions give 503 with the no-internet text.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }

                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Reached when something in this branch throws outside the retry's
                        // handlers, such as the Koin lookup; it returns the first response's text,
                        // status and code.
                        ApiResult.Error(
                            errorMessage,
                            responseStatusCode,
                            errorResponse?.code
                        )
                    }
                } else {
                    try {
                        // Non-401 errors attach the decoded payload when possible; the catch below
                        // covers bodies that are not PaymentQrCodeResponse.
                        ApiResult.Error(
                            errorMessage,
                            responseStatusCode,
                            errorResponse?.code,
                            json.decodeFromString<PaymentQrCodeResponse>(responseStrValue)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            errorMessage,
                            responseStatusCode,
                            errorResponse?.code
                        )
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // Timeouts from the first request map to 408.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions, including a 2xx body that fails to decode, map to 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    /*
     * Asks the API for the payment status of an order, handling connectivity,
     * timeouts and errors. On 401 the token is refreshed and the request is
     * retried once.
     */
    suspend fun getPaymentStatus(orderId: String): ApiResult<PaymentStatusResponse> {
        // Connectivity is checked once up front; the retry below does not check it again.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            // Held so the 401 path can tell whether another request has already refreshed the
            // token.
            val sentToken = PreferenceManager.token
            val response: HttpResponse = apiService.getPaymentStatus(orderId)
            val statusCode = response.status.value
            val resultJson = response.bodyAsText()
            if (response.status.isSuccess()) {
                val parsedObj = json.decodeFromString<PaymentStatusResponse>(resultJson)
                ApiResult.Success(parsedObj)
            } else {
                val baseResponse = try { json.decodeFromString<BaseResponse>(resultJson) } catch (_: Exception) { null }
                // ifEmpty { null } turns an empty field list into null so the elvis falls back to
                // the top-level message, e.g. errors {} with message "Not found" gives "Not
                // found"; no parsed body gives an empty string.
                val errorMsg = baseResponse?.errors?.flatMap { (_, values) ->
                    values.jsonArray.map { it.jsonPrimitive.content }
                }?.ifEmpty { null }?.joinToString("\n") ?: (baseResponse?.let { listOf(it.message) } ?: emptyList()).joinToString("\n")
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                // Only 401 gets the refresh-and-retry path; every other non-2xx status goes to the
                // else branch.
                when {
                    response.status.value == HttpStatusCode.Unauthorized.value -> try {
                        val api = KoinPlatform.getKoin().get<MemberApiService>()
                        val tokenBeforeRefresh = sentToken
                        // Concurrent 401 handlers serialize here; only the first one whose sent
                        // token still matches the stored token calls refreshToken.
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already renewed the token
                            if (tokenBeforeRefresh == PreferenceManager.token) {
                                try {
                                    val refreshResponse = api.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshJson = refreshResponse.bodyAsText()
                                        // Only the data part of the LoginResponse is passed to
                                        // Utils.setTokenData.
                                        val parseBase = json.decodeFromString<LoginResponse>(refreshJson).data
                                        Utils.setTokenData(parseBase)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry still runs,
                                    // most likely getting 401 again.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        try {
                            // Single retry; its result is final whatever the status.
                            val retryResponse: HttpResponse = apiService.getPaymentStatus(orderId)
                            val retryStatusCode = retryResponse.status.value
                            val retryJson = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<PaymentStatusResponse>(retryJson))
                            } else {
                                val retryBase = try { json.decodeFromString<BaseResponse>(retryJson) } catch (_: Exception) { null }
                                // Here the fallback uses ifEmpty on the list, which gives the same
                                // result as the ifEmpty { null } form used for the first response.
                                val retryMsg = (retryBase?.errors?.flatMap { (_, values) ->
                                    values.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()).ifEmpty { retryBase?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    // The error payload is attached only when the retry body also
                                    // decodes as PaymentStatusResponse.
                                    ApiResult.Error(
                                        retryMsg,
                                        retryStatusCode,
                                        retryBase?.code,
                                        json.decodeFromString<PaymentStatusResponse>(retryJson)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatusCode, retryBase?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // A retry timeout maps to 408.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Other retry exceptions map to 503 with the no-internet text.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Fallback for failures on the 401 path outside the retry's handlers,
                        // keeping the first response's data.
                        ApiResult.Error(errorMsg, statusCode, baseResponse?.code)
                    }
                    else -> try {
                        // Non-401 errors keep the payload when the body decodes as
                        // PaymentStatusResponse; otherwise the catch below drops it.
                        ApiResult.Error(
                            errorMsg,
                            statusCode,
                            baseResponse?.code,
                            json.decodeFromString<PaymentStatusResponse>(resultJson)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMsg, statusCode, baseResponse?.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // This catch must stay ahead of the general catch, which would otherwise take timeouts
            // too.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Remaining exceptions, including a 2xx body that fails to decode, map to 503.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    // On 401 the token is refreshed once (guarded by the shared mutex) and the request is retried.
    suspend fun getTransactionDetail(serialNo: String): ApiResult<TransactionDetailResponse> {
        // Returns 503 at once when there is no connection, before any request is sent.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            // The token at send time, compared under the lock after a 401.
            val sentToken = PreferenceManager.token
            val response = apiService.getTransactionDetail(serialNo)
            val responseCode = response.status.value
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString<TransactionDetailResponse>(responseBody)
                ApiResult.Success(data)
            } else {
                val errorResponse = try { json.decodeFromString<BaseResponse>(responseBody) } catch (_: Exception) { null }
                // Here the message stays a list until joined below; takeIf drops an empty field
                // list so the top-level message or an empty list is used instead.
                val errorMessage = errorResponse?.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                }?.takeIf { it.isNotEmpty() } ?: errorResponse?.let { listOf(it.message) } ?: emptyList()

                // Joined once and reused for the report and for every error built from the first
                // response.
                val finalMessage = errorMessage.joinToString("\n")
                CrashReport.sendException("Api Error : $finalMessage", Exception())

                if (responseCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val authApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken

                        // The current token is read under the lock so the comparison and the
                        // refresh cannot interleave with another caller's refresh.
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token
                            // Equal tokens mean no one has refreshed since this request was sent;
                            // a different token means the retry can reuse the newer one without
                            // refreshing.
                            if (currentToken == oldToken) {
                                try {
                                    val refreshResponse = authApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // Refresh failures are reported and swallowed, so control
                                    // always continues to the retry.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        try {
                            // One retry only; a second 401 is returned as an ordinary Error.
                            val newRetryResponse = apiService.getTransactionDetail(serialNo)
                            val newRetryCode = newRetryResponse.status.value
                            val newRetryBody = newRetryResponse.bodyAsText()

                            if (newRetryResponse.status.isSuccess()) {
                                val data = json.decodeFromString<TransactionDetailResponse>(newRetryBody)
                                ApiResult.Success(data)
                            } else {
                                val newErrorResponse = try { json.decodeFromString<BaseResponse>(newRetryBody) } catch (_: Exception) { null }
                                // Same message rule, applied to the retry body.
                                val newErrorMessage = (newErrorResponse?.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                }?.takeIf { it.isNotEmpty() } ?: newErrorResponse?.let { listOf(it.message) } ?: emptyList()).joinToString("\n")
                                CrashReport.sendException("Api Error : $newErrorMessage", Exception())

                                try {
                                    // A retry error body that also decodes as
                                    // TransactionDetailResponse is attached as the payload.
                                    val payload = json.decodeFromString<TransactionDetailResponse>(newRetryBody)
                                    ApiResult.Error(newErrorMessage, newRetryCode, newErrorResponse?.code, payload)
                                } catch (e: Exception) {
                                    ApiResult.Error(newErrorMessage, newRetryCode, newErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A retry timeout maps to 408.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Other retry exceptions map to 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Keeps the first response's text, status and code if the 401 branch
                        // throws outside the retry's handlers.
                        ApiResult.Error(finalMessage, responseCode, errorResponse?.code)
                    }
                } else {
                    try {
                        // Non-401 errors try to attach the decoded detail; the catch below returns
                        // the error without a payload when decoding fails.
                        val payload = json.decodeFromString<TransactionDetailResponse>(responseBody)
                        ApiResult.Error(finalMessage, responseCode, errorResponse?.code, payload)
                    } catch (e: Exception) {
                        ApiResult.Error(finalMessage, responseCode, errorResponse?.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Timeouts on the first request map to 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other exceptions, including a 2xx body that fails to decode, map to 503 with the
            // no-internet text.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
