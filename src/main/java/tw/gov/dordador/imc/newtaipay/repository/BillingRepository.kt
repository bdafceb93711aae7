/*
 * Turns the bill lookup, payment and pay-link calls of ApiService into ApiResult values instead of
 * letting HTTP errors or exceptions escape. Every public method follows one path: it checks
 * connectivity, snapshots PreferenceManager.token, sends the request, reads the status and the
 * body text, and on a 2xx status decodes the body as that method's response type. On any other
 * status it decodes a BaseResponse to build a message and code and reports the error through
 * CrashReport. On 401 it may refresh the token under the shared refreshMutex and then sends the
 * request a second time. Timeouts become the localized timeout string with 408, other exceptions
 * become the no-internet string with 503, and coroutine cancellation is rethrown.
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
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import io.ktor.http.HttpStatusCode
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.UrlResponse

/**
 * refreshMutex is also reached as ApiResponseHandler.refreshMutex, so it is a companion member of
 * that supertype. One lock is therefore shared by every method here and by every instance of this
 * class. The json decoder is used throughout but is not declared in this class.
 */
class BillingRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /** 停車繳費 */
    suspend fun getPaidParkingBillList(
        carNo: String,
        carType: VehicleType,
    ): ApiResult<ParkingBillResponse> {
        // When isInternetConnected returns false, no request is sent and no token is read. The
        // result is the localized no-internet string with 503, the same pair the generic exception
        // catch returns.
        if (!isInternetConnected()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            HttpStatusCode.ServiceUnavailable.value
        )

        try {
            // Builds the value sent as the vehicle type. getElementName on the enum's serial
            // descriptor returns the serial name of the constant at that index: its @SerialName
            // value when one is set, otherwise the constant name. Enum descriptor elements follow
            // declaration order, so the ordinal indexes it directly.
            val carTypeName =
                VehicleType.serializer().descriptor.getElementName(carType.ordinal)
            // The token is read before the request goes out, so the 401 branch can later compare
            // it with the stored value and tell whether the token was replaced while this call was
            // in flight.
            val sentToken = PreferenceManager.token
            val response = apiService.getPaidParkingBillList(carNo, carTypeName)

            val httpStatusCode = response.status.value
            // The body is read once as text so the same string can be decoded as a
            // ParkingBillResponse or as a BaseResponse, depending on the status.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A 2xx body that does not match ParkingBillResponse throws here. The outer
                // generic catch then reports it as the no-internet error with 503, not as a parse
                // error.
                val successResponse: ParkingBillResponse =
                    json.decodeFromString(ParkingBillResponse.serializer(), responseText)
                return ApiResult.Success(successResponse)
            } else {
                // A body that is not BaseResponse JSON, for example an empty or HTML error page,
                // yields null instead of throwing. The HTTP status, not the body, still decides
                // whether the 401 path runs.
                val errorResponse: BaseResponse? =
                    try { json.decodeFromString(BaseResponse.serializer(), responseText) } catch (_: Exception) { null }
                // Each value of the errors object must be a JSON array of primitives. Their
                // contents are flattened into one list in map order. A value of any other shape
                // throws from jsonArray or jsonPrimitive, and the outer catch maps that to 503.
                val errorList: List<String> = errorResponse?.errors
                    ?.entries?.flatMap { (_, message) ->
                        message.jsonArray.map { it.jsonPrimitive.content }
                    } ?: listOf()

                // Worked case: errors {carNo: [A, B], carType: [C]} gives "A\nB\nC". An empty or
                // absent errors object falls back to the BaseResponse message. An undecodable body
                // leaves errorList empty with a null errorResponse, so the message is the empty
                // string.
                val message: String =
                    ((if (errorList.isEmpty() && errorResponse != null) listOf(errorResponse.message) else errorList)).joinToString("\n")
                // The fresh Exception is only passed along to give the crash report a stack trace
                // from this point; nothing is thrown.
                CrashReport.sendException(
                    "Api Error : $message",
                    Exception()
                )
                // Only status 401 enters the refresh-and-retry path. Every other non-2xx status
                // takes the else branch, which returns the error directly.
                if (httpStatusCode == HttpStatusCode.Unauthorized.value) {
                    // Refresh the token unless another call already did, then retry the request once.
                    try {
                        // MemberApiService is looked up from Koin at the moment it is needed. If
                        // that lookup throws, the surrounding catch ignores it and the method ends
                        // with the first error, without data.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldSnapshot = sentToken
                        // Worked case: two calls sent with token T1 both receive 401. The first to
                        // hold the lock sees T1 still stored and calls refreshToken. The second
                        // waits for the lock, then compares T1 with the stored token and skips
                        // refreshToken if that token now differs. Both go on to the retry.
                        refreshMutex.withLock {
                            if (oldSnapshot == PreferenceManager.token) {
                                try {
                                    // TokenRequest is built with its default values. A non-2xx
                                    // refresh answer stores nothing, and the retry below still
                                    // runs with whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // Only the data field of the decoded LoginResponse is
                                        // handed to Utils.setTokenData. A body that does not
                                        // decode as LoginResponse throws into the catch below, so
                                        // nothing is stored.
                                        Utils.setTokenData(
                                            json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh, a timeout included, is only reported here.
                                    // Control leaves the lock normally and continues to the retry.
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $e",
                                        e
                                    )
                                }
                            }
                        }

                        // The retry runs exactly once, whether the refresh succeeded, failed or
                        // was skipped. Its result replaces the first response completely, and the
                        // first 401 is never returned from this path.
                        val retryResult: ApiResult<ParkingBillResponse> = try {
                            val retryResponse = apiService.getPaidParkingBillList(carNo, carTypeName)
                            val retryStatusCode = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            // The retry's outcome is built by the same rules as the first
                            // response, but from retryText and retryStatusCode only.
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString(ParkingBillResponse.serializer(), retryText)
                                )
                            } else {
                                val retryErrorResponse: BaseResponse? =
                                    try { json.decodeFromString(BaseResponse.serializer(), retryText) } catch (_: Exception) { null }
                                val retryErrorList: List<String> = retryErrorResponse?.errors
                                    ?.entries?.flatMap { (_, retryMessage) ->
                                        retryMessage.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: listOf()

                                val retryMessage: String =
                                    ((if (retryErrorList.isEmpty() && retryErrorResponse != null) listOf(retryErrorResponse.message) else retryErrorList)).joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $retryMessage",
                                    Exception()
                                )
                                // The retry's error body is also tried as a ParkingBillResponse so
                                // that any bill data can travel with the error. If that decode
                                // fails, only the message, status and BaseResponse code are kept.
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        retryErrorResponse?.code,
                                        json.decodeFromString(ParkingBillResponse.serializer(), retryText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException(
                                "Api Exception : $e",
                                e
                            )
                            // A timeout of the retry yields the timeout string with 408 rather
                            // than falling back to the first 401 error.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            // This catch must precede the Exception catch. CancellationException
                            // is itself an Exception, so the broader catch would otherwise turn a
                            // cancelled coroutine into an ordinary error result.
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException(
                                "Api Exception : $e",
                                e
                            )
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                        // Ends the method with the retry's result. Without this return, control
                        // would fall through to the first error below.
                        return retryResult
                    } catch (e: CancellationException) {
                        // Rethrows cancellation ahead of the generic catch, for the same reason as
                        // in the retry.
                        throw e
                    } catch (e: Exception) {
                        // Fall back to the first error below.
                    }
                } else {
                    // For statuses other than 401, the error body is tried as a
                    // ParkingBillResponse. If it decodes, it is attached to the error. Otherwise
                    // control drops to the plain error below.
                    try {
                        return ApiResult.Error(
                            message,
                            httpStatusCode,
                            errorResponse?.code,
                            json.decodeFromString(ParkingBillResponse.serializer(), responseText)
                        )
                    } catch (e: Exception) {
                        // Body is not a bill response; return the error without data.
                    }
                }
                // Reached in two cases: the body of a non-401 error is not a bill response, or the
                // 401 path threw before the retry result was built. Either way the error carries
                // the first status and the BaseResponse code.
                return ApiResult.Error(message, httpStatusCode, errorResponse?.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException(
                "Api Exception : $e",
                e
            )
            // A timeout during the first request maps to the localized timeout string with 408.
            return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException(
                "Api Exception : $e",
                e
            )
            // Any other exception maps to the no-internet string with 503 after being reported.
            // This covers network failures as well as decode and JSON-shape failures outside the
            // inner try blocks.
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    /**
     * Fetches the unpaid parking bills for a plate number and vehicle type, following the same
     * connectivity, 401 refresh-and-retry and error-mapping rules as the paid list. Here the whole
     * non-2xx branch sits in one try whose generic catch returns the first error without data.
     */
    suspend fun getUnpaidParkingBillList(
        carNo: String,
        carType: VehicleType
    ): ApiResult<ParkingBillResponse> {
        // Without a connection, no request is sent and no token is read. The named arguments give
        // the 503 code and the localized no-internet message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                code = HttpStatusCode.ServiceUnavailable.value,

                msg = getString(Res.string.alert_api_no_internet))
        }
        try {
            // The carType sent is the serial name of the enum constant at this ordinal, found by
            // the same descriptor lookup the paid list uses.
            val carCategory =
                carType.ordinal.let { index -> VehicleType.Companion.serializer().descriptor.getElementName(index) }
            // Captured before the request so the lock block can detect a token that was replaced
            // while this call was waiting.
            val sentToken = PreferenceManager.token
            val httpResponse =
                apiService.getUnpaidParkingBillList(carNo = carNo, carType = carCategory)

            val code = httpResponse.status.value
            val responseBody = httpResponse.bodyAsText()
            // The if/else is the returned value. The success branch yields Success, and every path
            // in the else branch yields an ApiResult or rethrows cancellation.
            return if (httpResponse.status.isSuccess()) {
                ApiResult.Success(
                    response = json.decodeFromString<ParkingBillResponse>(
                        responseBody
                    )
                )
            } else {
                // A body that is not BaseResponse JSON gives null, so the branch below still
                // depends only on the HTTP status.
                val errBody =
                    try { json.decodeFromString<BaseResponse>(responseBody) } catch (_: Exception) { null }
                val errList = errBody?.errors?.entries?.flatMap {
                    it.value.jsonArray.map { jsonElement -> jsonElement.jsonPrimitive.content }
                } ?: emptyList()
                // errList is used when it is non-empty. Otherwise the BaseResponse message is
                // used, and a null errBody leaves an empty list. Example: errors {} with message M
                // gives M; an undecodable body gives the empty string.
                val message = errList.ifEmpty { errBody?.let { listOf(it.message) } ?: emptyList() }
                    .joinToString(separator = "\n")

                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    // Only 401 enters the refresh. The else branch returns the error with the body
                    // attached when it decodes as a ParkingBillResponse.
                    if (code == HttpStatusCode.Unauthorized.value) {
                        //處理 refresh Token login
                        val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                        val localToken = sentToken
                        // withLock releases the mutex on every exit, whether through
                        // return@withLock, a normal end or an exception. A failing refresh
                        // therefore never leaves other callers blocked.
                        refreshMutex.withLock {
                            //每個 refresh 只呼叫一次即可
                            //若拿來呼叫 api 的 token 與 PreferenceManager 裡的 token不同，代表已經登入了
                            if (localToken != PreferenceManager.token) return@withLock
                            try {
                                //呼叫 refresh token
                                val refreshTokenResponse =
                                    memberService.refreshToken(TokenRequest())
                                // Only a 2xx refresh answer is decoded and stored. Any other
                                // status leaves the stored token as it is before the retry.
                                if (refreshTokenResponse.status.isSuccess()) {
                                    val refreshTokenToken = json.decodeFromString<LoginResponse>(
                                        refreshTokenResponse.bodyAsText()
                                    )
                                    Utils.setTokenData(refreshTokenToken.data)
                                }
                            } catch (e: Exception) {
                                // Refresh failures are reported and swallowed, so the retry below
                                // still runs.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                        //以目前的 token 重新呼叫一次 api
                        try {
                            // The retry is sent once with the same plate and category, whatever
                            // happened inside the lock, and its outcome becomes the method's
                            // result.
                            val retryResponse =
                                apiService.getUnpaidParkingBillList(carNo = carNo, carType = carCategory)
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    response = json.decodeFromString<ParkingBillResponse>(retryBody)
                                )
                            } else {
                                val retryErrBody = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                                val retryErrList = retryErrBody?.errors?.entries?.flatMap {
                                    it.value.jsonArray.map { jsonElement -> jsonElement.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrList.ifEmpty { retryErrBody?.let { listOf(it.message) } ?: emptyList() }
                                    .joinToString(separator = "\n")

                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                // The retry's error carries the body as data only when it also
                                // decodes as a ParkingBillResponse. Otherwise the catch below
                                // drops the data.
                                try {
                                    ApiResult.Error(
                                        code = retryCode,
                                        responseCode = retryErrBody?.code,
                                        msg = retryMessage,
                                        response = json.decodeFromString<ParkingBillResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        code = retryCode,
                                        responseCode = retryErrBody?.code,
                                        msg = retryMessage
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A timeout during the retry maps to 408 with the timeout string.
                            ApiResult.Error(
                                code = HttpStatusCode.RequestTimeout.value,
                                msg = getString(Res.string.alert_api_timeout)
                            )
                        } catch (e: CancellationException) {
                            // Cancellation passes through untouched, so the caller's coroutine
                            // stops instead of receiving an error.
                            throw e
                        } catch (e: Exception) {
                            // Any other retry failure is reported and mapped to 503 with the
                            // no-internet string.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                code = HttpStatusCode.ServiceUnavailable.value,
                                msg = getString(Res.string.alert_api_no_internet)
                            )
                        }
                    } else {
                        try {
                            // A non-401 error whose body also parses as a ParkingBillResponse is
                            // returned together with that data.
                            ApiResult.Error(
                                code = code,
                                responseCode = errBody?.code,
                                msg = message,
                                response = json.decodeFromString<ParkingBillResponse>(responseBody)
                            )
                        } catch (e: Exception) {
                            // The body did not parse as a bill response, so the error is returned
                            // without data.
                            ApiResult.Error(
                                code = code,
                                responseCode = errBody?.code,
                                msg = message
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Reached when something in the 401 path throws outside its own handlers, such
                    // as the Koin lookup. The first error is returned without data.
                    ApiResult.Error(
                        code = code,
                        responseCode = errBody?.code,
                        msg = message
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // A timeout of the first request maps to 408 with the localized timeout string.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                code = HttpStatusCode.RequestTimeout.value,
                msg = getString(Res.string.alert_api_timeout)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions, including a malformed 2xx body or an errors value that is not an
            // array, are reported and become 503.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                code = HttpStatusCode.ServiceUnavailable.value,
                msg = getString(Res.string.alert_api_no_internet)
            )
        }
    }


    /**
     * 查詢未繳租金帳單
     */
    suspend fun getUnpaidRentBillList(
        idNumber: String
    ): ApiResult<RentBillResponse> {
        // Offline returns the no-internet string with 503 before any request or token read.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }

        // return try makes the request block one expression; each catch below supplies the result
        // when that block throws.
        return try {
            // This snapshot is what the lock block compares with the stored token to decide
            // whether to refresh.
            val sentToken = PreferenceManager.token
            val response = apiService.getUnpaidRentBillList(
                idNumber = idNumber
            )
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                // The success body is decoded as a RentBillResponse. A mismatch throws to the
                // generic catch and becomes 503.
                ApiResult.Success(json.decodeFromString<RentBillResponse>(body))
            } else {
                // A body that is not valid BaseResponse JSON decodes to null, so the status is kept
                // and a 401 still leads to the refresh.
                val errorResponse = try { json.decodeFromString<BaseResponse>(body) } catch (_: Exception) { null }
                // Every errors value is read as an array of primitives, and the results are
                // flattened in map order. Example: {idNumber: [X, Y]} gives X and Y.
                val errors = errorResponse?.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element ->
                        element.jsonPrimitive.content
                    }
                } ?: emptyList()
                // The BaseResponse message is used only when there are no error texts and a
                // BaseResponse decoded. If the body failed to decode, the joined message is empty.
                val errorMessage = (if (errors.isEmpty() && errorResponse != null) listOf(errorResponse.message) else errors)
                    .joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                // This try covers both the 401 path and the non-401 error. Only the 401 path
                // returns early, so every other status falls through to the error built after the
                // if.
                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        // A failing Koin lookup is caught by the generic catch at the end of this
                        // try, which returns the first error without data.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // Holding the shared lock keeps the compare-and-refresh step to one caller
                        // at a time across all methods that use refreshMutex.
                        ApiResponseHandler.refreshMutex.withLock {
                            // 若權杖尚未被其他請求更新，才重新取得權杖
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A timeout or decode failure during the refresh is caught
                                    // just below. The method still continues to the retry.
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

                        // The return inside the if ends the method with the retry's outcome, so
                        // the error after the if is only reached for statuses other than 401.
                        return try {
                            val retryResponse = apiService.getUnpaidRentBillList(
                                idNumber = idNumber
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                // A successful retry returns the rent bills as if the first call
                                // had succeeded.
                                ApiResult.Success(json.decodeFromString<RentBillResponse>(retryBody))
                            } else {
                                val retryErrorResponse = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                                val retryErrors = retryErrorResponse?.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element ->
                                        element.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMessage =
                                    (if (retryErrors.isEmpty() && retryErrorResponse != null) listOf(retryErrorResponse.message) else retryErrors)
                                        .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // The retry's error keeps the body as data only if it decodes as a
                                // RentBillResponse. Otherwise the catch drops it.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        responseCode = retryErrorResponse?.code,
                                        response = json.decodeFromString<RentBillResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A timeout during the retry maps to 408.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                code = HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Other retry failures map to 503 with the no-internet string.
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    }
                    // Non-401 error: the body is tried as a RentBillResponse for attached data. If
                    // the decode fails, it throws to the generic catch below, which returns the
                    // same error without data.
                    ApiResult.Error(
                        errorMessage,
                        statusCode,
                        errorResponse?.code,
                        json.decodeFromString<RentBillResponse>(body)
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Covers a non-401 body that is not a RentBillResponse and a 401 path that
                    // threw before its return. In both cases the first status and code are kept.
                    ApiResult.Error(errorMessage, statusCode, errorResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout of the first request maps to 408 with the timeout string.
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                code = HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure of the first request or of its parsing is reported and mapped to
            // 503.
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    // Looks up the paid rent bills; on an unauthorized status the token is refreshed
    // (unless another caller already did) and the request is retried once.
    suspend fun getPaidRentBillList(idNumber: String): ApiResult<RentBillResponse> {
        // Offline returns 503 with the no-internet string before any token is read or request
        // sent.
        if (isInternetConnected().not())
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        return try {
            // This snapshot of the stored token is later compared inside the lock to decide
            // whether refreshToken is called.
            val sentToken = PreferenceManager.token
            val resp = apiService.getPaidRentBillList(idNumber)
            val status = resp.status.value
            val raw = resp.bodyAsText()
            if (resp.status.isSuccess()) {
                // A 2xx body is decoded as a RentBillResponse. A mismatch reaches the outer
                // generic catch and becomes 503.
                ApiResult.Success(
                    json.decodeFromString<RentBillResponse>(raw)
                )
            } else {
                // If the error body is not a BaseResponse, this gives null, so the status is kept
                // and a 401 still leads to the refresh.
                val baseErr = try { json.decodeFromString<BaseResponse>(raw) } catch (_: Exception) { null }
                // mapNotNull over the errors map acts like map here, because the lambda always
                // returns a list. flatten then joins the per-entry lists. keys holds the message
                // texts of each entry, not the entry keys.
                val keys =
                    baseErr?.errors?.mapNotNull { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }?.flatten() ?: listOf()
                // e is the joined message string. Example: keys empty and baseErr message M gives
                // M; keys [A, B] gives "A\nB". Catch clauses that bind their exception as e shadow
                // this string only inside their own bodies.
                val e = when {
                    keys.isEmpty() && baseErr != null -> listOf(baseErr.message)
                    else -> keys
                }.joinToString(separator = "\n")
                CrashReport.sendException("Api Error : $e", Exception())
                try {
                    // Only 401 triggers the refresh and retry. Other statuses build the error with
                    // the body as data.
                    if (status == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // The lock is shared with every other method here. A caller that waits on
                        // it compares its snapshot with the stored token once it gets in.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when the token changed while waiting for the lock
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A non-2xx refresh answer is ignored, and a failing call is
                                    // caught below. The retry runs either way.
                                    val tokenResponse = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (tokenResponse.status.isSuccess()) {
                                        val data =
                                            json.decodeFromString<LoginResponse>(tokenResponse.bodyAsText())
                                        Utils.setTokenData(data.data)
                                    }
                                } catch (ex: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $ex", ex)
                                }
                            }
                        }
                        // Inside this block, resp and raw are shadowed by the retry's response and
                        // text. Everything below in it reads the second answer, while status and e
                        // still describe the first.
                        try {
                            val resp = apiService.getPaidRentBillList(idNumber)
                            val retryStatus = resp.status.value
                            val raw = resp.bodyAsText()
                            if (resp.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<RentBillResponse>(raw)
                                )
                            } else {
                                val retryErr = try { json.decodeFromString<BaseResponse>(raw) } catch (_: Exception) { null }
                                val retryKeys =
                                    retryErr?.errors?.mapNotNull { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }?.flatten() ?: listOf()
                                val retryMessage = when {
                                    retryKeys.isEmpty() && retryErr != null -> listOf(retryErr.message)
                                    else -> retryKeys
                                }.joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // The retry's error carries the body as data only when it
                                    // decodes as a RentBillResponse.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatus,
                                        retryErr?.code,
                                        json.decodeFromString<RentBillResponse>(raw)
                                    )
                                } catch (ex: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus, retryErr?.code)
                                }
                            }
                        } catch (ex: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $ex", ex)
                            // A timeout during the retry maps to 408 with the timeout string.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (ex: Exception) {
                            CrashReport.sendException("Api Exception : $ex", ex)
                            // Other retry failures are reported and mapped to 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } else {
                        // For non-401 errors, a body that does not decode as a RentBillResponse
                        // throws to the catch below, which drops the data.
                        ApiResult.Error(
                            e,
                            status,
                            baseErr?.code,
                            json.decodeFromString<RentBillResponse>(raw)
                        )
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (ex: Exception) {
                    // Here e is still the message string built above, because the exception is
                    // bound to ex. The first status and BaseResponse code are returned without
                    // data. This also covers a failing Koin lookup in the 401 path.
                    ApiResult.Error(e, status, baseErr?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout of the first request maps to 408.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other failures of the first request are reported and mapped to 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Looks up the unpaid fines for an identity number. The connectivity check is the condition of
     * the returned if expression, and the offline result sits in its final else branch. The try
     * inside the connected branch handles the request with the same 401 refresh-and-retry rules.
     */
    suspend fun getUnpaidFineBillList(idNumber: String): ApiResult<FineBillResponse> {
        return if (isInternetConnected()) {
            try {
                // Taken before the request, because the lock block compares this value with the
                // stored token.
                val sentToken = PreferenceManager.token
                val response = apiService.getUnpaidFineBillList(idNumber)
                val status = response.status.value
                val bodyText = response.bodyAsText()

                if (response.status.isSuccess()) {
                    // An unexpected 2xx body throws here and is mapped to 503 by the catch at the
                    // end of the connected branch.
                    val successBody = json.decodeFromString(FineBillResponse.serializer(), bodyText)
                    ApiResult.Success(successBody)
                } else {
                    // A body that is not a BaseResponse gives null, so the status is kept and a 401
                    // still leads to the refresh.
                    val error = try { json.decodeFromString(BaseResponse.serializer(), bodyText) } catch (_: Exception) { null }
                    // The chain flattens the error texts, falls back to the BaseResponse message
                    // when the list is empty, and yields an empty list when error is null.
                    // Example: errors {idNumber: [X]} gives X; errors {} with message M gives M.
                    val errorMessage = (error?.errors?.entries
                        ?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList())
                        .ifEmpty { error?.let { listOf(it.message) } ?: emptyList() }
                        .joinToString("\n")
                    // The exception only carries a stack trace for the report and is never thrown.
                    val exception = Exception()
                    CrashReport.sendException("Api Error : $errorMessage", exception)

                    // A 401 is the only status that leads to the refresh. Every other non-2xx
                    // status returns the error immediately.
                    if (status == HttpStatusCode.Unauthorized.value) {
                        try {
                            // If this Koin lookup throws, the catch for the 401 block returns the
                            // first error without data.
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            val currentToken = sentToken
                            // Only refresh when no other request has already replaced the token
                            ApiResponseHandler.refreshMutex.withLock {
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        // TokenRequest uses its defaults. Only a 2xx answer is
                                        // decoded and stored.
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshBodyText = refreshResponse.bodyAsText()
                                            val refreshBody = json.decodeFromString(LoginResponse.serializer(), refreshBodyText)
                                            Utils.setTokenData(refreshBody.data)
                                        }
                                    } catch (e: Exception) {
                                        // A failed refresh is reported and swallowed, so the retry
                                        // still runs.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            try {
                                // Sent once with the same idNumber, whatever happened inside the
                                // lock. Its outcome replaces the first 401.
                                val retryResponse = apiService.getUnpaidFineBillList(idNumber)
                                val retryStatus = retryResponse.status.value
                                val retryBodyText = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val successBody = json.decodeFromString(FineBillResponse.serializer(), retryBodyText)
                                    ApiResult.Success(successBody)
                                } else {
                                    val retryError = try { json.decodeFromString(BaseResponse.serializer(), retryBodyText) } catch (_: Exception) { null }
                                    val retryErrorMessage = (retryError?.errors?.entries
                                        ?.flatMap { entry ->
                                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                                        } ?: emptyList())
                                        .ifEmpty { retryError?.let { listOf(it.message) } ?: emptyList() }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                    // The retry's error keeps the body as data when it decodes as
                                    // a FineBillResponse. Otherwise the data is dropped.
                                    try {
                                        val retryErrorBody = json.decodeFromString(FineBillResponse.serializer(), retryBodyText)
                                        ApiResult.Error(retryErrorMessage, retryStatus, retryError?.code, retryErrorBody)
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorMessage, retryStatus, retryError?.code)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // A timeout during the retry maps to 408 with the timeout string.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // Other retry failures are reported and mapped to 503.
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Reached when the 401 path throws outside its inner handlers, for
                            // example from the Koin lookup. The first error is returned without
                            // data.
                            ApiResult.Error(errorMessage, status, error?.code)
                        }
                    } else {
                        try {
                            // Non-401: the error body is attached as data only if it also decodes
                            // as a FineBillResponse.
                            val errorBody = json.decodeFromString(FineBillResponse.serializer(), bodyText)
                            ApiResult.Error(errorMessage, status, error?.code, errorBody)
                        } catch (e: Exception) {
                            ApiResult.Error(errorMessage, status, error?.code)
                        }
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                // A timeout of the first request maps to 408.
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                // Other failures, including a malformed 2xx body, are reported and mapped to 503.
                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            }
        } else {
            // Offline: no request is sent and the no-internet string is returned with 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Looks up the paid fines for an identity number, with the same connectivity check, 401
     * refresh-and-retry and error mapping as the other methods. Each branch returns explicitly
     * instead of yielding an expression value.
     */
    suspend fun getPaidFineBillList(idNumber: String): ApiResult<FineBillResponse> {
        if (!isInternetConnected()) {
            // Returns 503 with the no-internet string before any token is read.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        try {
            // The lock block compares this snapshot with the stored token to decide whether to
            // refresh.
            val sentToken = PreferenceManager.token
            val response = apiService.getPaidFineBillList(idNumber)
            val statusCode = response.status.value
            val rawBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val successData = json.decodeFromString<FineBillResponse>(rawBody)
                return ApiResult.Success(successData)
            } else {
                // A body that is not BaseResponse JSON gives null, so only the status code steers
                // the branches below.
                val baseErrorResponse = try { json.decodeFromString<BaseResponse>(rawBody) } catch (_: Exception) { null }
                // flatMap is called on the errors map itself, so it iterates its entries. Each
                // value must be an array of primitives, or the outer catch turns the exception
                // into 503.
                val errorsList = baseErrorResponse?.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Example: errors {} with message M gives M. A null baseErrorResponse gives the
                // empty string.
                val errorMessage = errorsList.ifEmpty { baseErrorResponse?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                // Only 401 enters the refresh. The else branch returns the error with the body
                // attached when possible.
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    // return try returns the retry's outcome, or the first error if the 401 block
                    // throws outside its inner handlers.
                    return try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = sentToken
                        // Refresh only if no other call has replaced the token meanwhile
                        refreshMutex.withLock {
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    // A non-2xx refresh answer stores nothing. A thrown failure is
                                    // caught below. The retry follows in both cases.
                                    val tokenResponse = memberApi.refreshToken(TokenRequest())
                                    if (tokenResponse.status.isSuccess()) {
                                        val rawLoginBody = tokenResponse.bodyAsText()
                                        val loginData =
                                            json.decodeFromString<LoginResponse>(rawLoginBody)
                                        Utils.setTokenData(loginData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the current token
                        try {
                            val retryResponse = apiService.getPaidFineBillList(idNumber)
                            val retryStatusCode = retryResponse.status.value
                            val retryRawBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                // A successful retry returns the paid fines as if the first call
                                // had succeeded.
                                ApiResult.Success(json.decodeFromString<FineBillResponse>(retryRawBody))
                            } else {
                                val retryErrorResponse = try { json.decodeFromString<BaseResponse>(retryRawBody) } catch (_: Exception) { null }
                                val retryErrorsList = retryErrorResponse?.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = retryErrorsList.ifEmpty { retryErrorResponse?.let { listOf(it.message) } ?: emptyList() }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The retry's error keeps the body as data only when it
                                    // decodes as a FineBillResponse.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        responseCode = retryErrorResponse?.code,
                                        response = json.decodeFromString<FineBillResponse>(retryRawBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A timeout during the retry maps to 408.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Other retry failures are reported and mapped to 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Covers a failing Koin lookup or mutex step. The first status and
                        // BaseResponse code are returned without data.
                        ApiResult.Error(errorMessage, statusCode, baseErrorResponse?.code)
                    }
                } else {
                    return try {
                        // Non-401: the body is attached as data when it decodes as a
                        // FineBillResponse. Otherwise the catch returns the error alone.
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            baseErrorResponse?.code,
                            json.decodeFromString<FineBillResponse>(rawBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, baseErrorResponse?.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout of the first request maps to 408 with the timeout string.
            return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other failures, including a malformed 2xx body, are reported and mapped to 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * 繳費申請
     * @param params 繳費請求物件
     * @return 繳費成功回傳 [SendOrderResponse]，失敗回傳錯誤訊息
     */
    suspend fun payBill(params: PayBillRequest): ApiResult<SendOrderResponse> = try {
        // The connectivity check sits inside the expression-bodied try. Its else branch returns
        // the offline 503 result, and the catches handle failures of the request work.
        if (isInternetConnected()) {
            val sentToken = PreferenceManager.token
            // response and responseBodyString are var because the retry overwrites them.
            // statusCode is a val and keeps the first status.
            var response = apiService.payBill(params)
            val statusCode = response.status.value
            var responseBodyString = response.bodyAsText()
            // A 2xx answer is decoded as a SendOrderResponse. A mismatch throws to the generic
            // catch and becomes 503.
            if (response.status.isSuccess()) {
                val data = json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                ApiResult.Success(data)
            } else {
                // A body that is not BaseResponse JSON gives null, so the 401 check below still
                // depends only on the status.
                val responseBody = try { json.decodeFromString(BaseResponse.serializer(), responseBodyString) } catch (_: Exception) { null }
                val errors = responseBody?.errors
                // orEmpty turns a null errors object, or a null body, into an empty list. Each
                // errors value must be an array of primitives.
                val errorList = errors?.flatMap { error ->
                    error.value.jsonArray.map { element -> element.jsonPrimitive.content }
                }.orEmpty()
                // Example: errors {amount: [A]} gives A; no error texts with message M gives M; an
                // undecodable body gives the empty string.
                val errorMessage = errorList.ifEmpty {
                    responseBody?.let { listOf(it.message) } ?: emptyList()
                }.joinToString(separator = "\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                // On 401, the same PayBillRequest is sent to the server a second time after the
                // refresh step. Every other status returns the error without resending.
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    // Refresh the token unless another request already did, then retry once
                    try {
                        val memberApiService: MemberApiService =
                            KoinPlatform.getKoin().get()
                        val oldToken = sentToken
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // This local response shadows the outer var only inside this
                                    // try. The outer var keeps the first answer until the retry
                                    // assigns it.
                                    val response: HttpResponse = memberApiService.refreshToken(TokenRequest())
                                    if (response.status.isSuccess()) {
                                        val rs = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            response.bodyAsText()
                                        )
                                        // Only the data field of the decoded LoginResponse is
                                        // stored. A decode failure is caught below and only
                                        // reported.
                                        Utils.setTokenData(rs.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // Reassigns the outer response and body text with the second answer.
                            // retryStatusCode, not statusCode, describes it.
                            response = apiService.payBill(params)
                            val retryStatusCode = response.status.value
                            responseBodyString = response.bodyAsText()
                            if (response.status.isSuccess()) {
                                // A successful retry returns the order response as if the first
                                // call had succeeded.
                                val data = json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                                ApiResult.Success(data)
                            } else {
                                val retryResponseBody =
                                    try { json.decodeFromString(BaseResponse.serializer(), responseBodyString) } catch (_: Exception) { null }
                                val retryErrorList = retryResponseBody?.errors?.flatMap { error ->
                                    error.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                }.orEmpty()
                                val retryErrorMessage = retryErrorList.ifEmpty {
                                    retryResponseBody?.let { listOf(it.message) } ?: emptyList()
                                }.joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The retry's error carries the body as a SendOrderResponse
                                    // when it decodes. Otherwise the catch returns the error
                                    // without data.
                                    val responseData =
                                        json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                                    ApiResult.Error(retryErrorMessage, retryStatusCode, retryResponseBody?.code, responseData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode, retryResponseBody?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A timeout of the retried payment maps to 408 with the timeout
                            // string.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Other retry failures are reported and mapped to 503 with the
                            // no-internet string.
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Reached when the 401 block throws outside its inner handlers, such as
                        // the Koin lookup. The first status and code are returned without data.
                        ApiResult.Error(errorMessage, statusCode, responseBody?.code)
                    }
                } else {
                    try {
                        // Non-401: the error keeps the body as data when it also decodes as a
                        // SendOrderResponse.
                        val responseData =
                            json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                        ApiResult.Error(errorMessage, statusCode, responseBody?.code, responseData)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, responseBody?.code)
                    }
                }
            }
        } else {
            // Offline: no payment request is sent and 503 is returned with the no-internet string.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    } catch (e: HttpRequestTimeoutException) {
        CrashReport.sendException("Api Exception : $e", e)
        // A timeout of the first payment request maps to 408.
        ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CrashReport.sendException("Api Exception : $e", e)
        // Other failures, including a malformed 2xx body, are reported and mapped to 503.
        ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
    }


    // Requests a one-time pay link, maps the HTTP and error outcomes to ApiResult,
    // and refreshes the token once when the server answers 401.
    suspend fun getOneTimePayLink(params: PayLinkRequest): ApiResult<UrlResponse> {
        // Offline returns 503 with the no-internet string before any token is read.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {

            // The lock block compares this snapshot with the stored token to decide whether
            // refreshToken is needed.
            val sentToken = PreferenceManager.token
            val response = apiService.getOneTimePayLink(params)
            val status = response.status.value
            val rawJson = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A 2xx body is decoded as a UrlResponse. A mismatch throws to the generic catch
                // and becomes 503.
                ApiResult.Success(json.decodeFromString<UrlResponse>(rawJson))
            } else {
                // If the error body does not decode as BaseResponse, it is null, so the status is
                // kept and a 401 still leads to the refresh.
                val errorBody = try { json.decodeFromString<BaseResponse>(rawJson) } catch (_: Exception) { null }

                // takeIf keeps the flattened error texts only when the list is non-empty. The
                // elvis chain then falls back to the BaseResponse message, or to an empty list
                // when errorBody is null. Example: errors {} with message M gives M.
                val formattedErrorMessage = (errorBody?.errors?.let { errorsObj ->
                    errorsObj.flatMap { (_, jsonElement) ->
                        jsonElement.jsonArray.map { it.jsonPrimitive.content }
                    }
                }?.takeIf { it.isNotEmpty() }
                    ?: errorBody?.let { listOf(it.message) } ?: emptyList())
                    .joinToString("\n")

                CrashReport.sendException("Api Error : $formattedErrorMessage", Exception())

                // Only 401 enters the refresh and retry. Other statuses return the error with the
                // body attached when it decodes.
                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        // A failing Koin lookup is caught further down, which returns the first
                        // error without data.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // The shared lock lets one caller at a time compare its snapshot and
                        // refresh. withLock releases it even when the refresh throws.
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (refreshResponse.status.isSuccess()) {
                                        val rawRefreshJson = refreshResponse.bodyAsText()
                                        // Only the data field of the decoded LoginResponse is
                                        // stored. A decode failure is caught below and reported.
                                        val tokenData = json.decodeFromString<LoginResponse>(rawRefreshJson).data
                                        Utils.setTokenData(tokenData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry once with the refreshed token
                        try {
                            // The link request is resent once with the same PayLinkRequest,
                            // whatever happened inside the lock.
                            val retryResponse = apiService.getOneTimePayLink(params)
                            val retryStatus = retryResponse.status.value
                            val rawRetryJson = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UrlResponse>(rawRetryJson))
                            } else {
                                val retryErrorBody = try { json.decodeFromString<BaseResponse>(rawRetryJson) } catch (_: Exception) { null }

                                val retryErrorMessage = (retryErrorBody?.errors?.let { errorsObj ->
                                    errorsObj.flatMap { (_, jsonElement) ->
                                        jsonElement.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                }?.takeIf { it.isNotEmpty() }
                                    ?: retryErrorBody?.let { listOf(it.message) } ?: emptyList())
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    // The retry's error keeps the body as a UrlResponse when it
                                    // decodes. Otherwise the catch returns the error alone.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatus,
                                        retryErrorBody?.code,
                                        json.decodeFromString<UrlResponse>(rawRetryJson)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus, retryErrorBody?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // A timeout during the retry maps to 408.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Other retry failures are reported and mapped to 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Covers a 401 block that throws outside its inner handlers. The first
                        // status and code are returned without data.
                        ApiResult.Error(formattedErrorMessage, status, errorBody?.code)
                    }
                } else {
                    try {
                        // Non-401: the body is attached as data when it also decodes as a
                        // UrlResponse.
                        ApiResult.Error(
                            formattedErrorMessage,
                            status,
                            errorBody?.code,
                            json.decodeFromString<UrlResponse>(rawJson)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(formattedErrorMessage, status, errorBody?.code)
                    }
                }

            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // A timeout of the first request maps to 408 with the timeout string.
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Other failures, including a malformed 2xx body, are reported and mapped to 503 with
            // the no-internet string.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
