package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.OPDListResponse
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse
import tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.BookOPDResponse
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex

class HospitalRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {

    /** 401 時 refresh 後重試一次。 */
    suspend fun getHospitalList(): ApiResult<HospitalListResponse> {
        // When offline, no request is made and 503 is returned directly.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val httpResponse: HttpResponse = apiService.getHospitalList()
            // The body is read before the status check because both branches decode it.
            val result = httpResponse.bodyAsText()
            val statusCode = httpResponse.status.value
            if (httpResponse.status.isSuccess()) {
                val response = json.decodeFromString<HospitalListResponse>(result)
                ApiResult.Success(response)
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(result)
                // Each value in errors must be a JSON array of primitives. Anything else throws,
                // and the outer catch turns it into 503. For example, {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val detailMessages = errorResponse.errors?.entries?.flatMap { (_, elem) ->
                    elem.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // With no detail messages, the top-level message is used alone.
                val errorInfoMessage = detailMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorInfoMessage", Exception())

                // 401：access token 過期，refresh 後重試一次。
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    // Anything thrown here that the inner catches do not handle, such as resolving
                    // MemberApiService or reading the token, is swallowed. The method then returns
                    // the original 401 error below.
                    try {
                        // 以 refreshMutex 確保同一時間只有一個 refresh。
                        val baseApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock. If another caller
                        // refreshed while this one waited, the value differs and no second refresh
                        // is sent.
                        val tokenBeforeRefresh = PreferenceManager.token

                        refreshMutex.withLock {
                            // Only when the token is unchanged is this caller the first one to see
                            // the 401, so only then is a refresh made.
                            if (tokenBeforeRefresh == PreferenceManager.token) { // 沒被別人更新過 token才去 Refresh
                                try {
                                    val refreshResponse =
                                        baseApiService.refreshToken(TokenRequest()) //呼叫 Http  Refresh API 刷新 Access token 
                                    // A non-success refresh leaves the stored token as it was. The
                                    // retry still runs and will usually get 401 again.
                                    if (refreshResponse.status.isSuccess()) {
                                        val body = refreshResponse.bodyAsText()
                                        val refreshData =
                                            json.decodeFromString<LoginResponse>(body).data
                                        Utils.setTokenData(refreshData)  //儲存新的 token
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below is still
                                    // made once.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // 重試一次，不再處理 401。
                        return try {
                            // This retry is never followed by another refresh. A second 401 is
                            // returned as a plain error.
                            val retryResponse: HttpResponse = apiService.getHospitalList()
                            val retryStatusCode = retryResponse.status.value
                            val retryResult = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HospitalListResponse>(retryResult))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryResult)
                                val retryDetailMessages = retryErrorResponse.errors?.entries?.flatMap { (_, elem) ->
                                    elem.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorInfoMessage =
                                    retryDetailMessages.ifEmpty { listOf(retryErrorResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorInfoMessage", Exception())
                                try {
                                    // The error body is also tried as a HospitalListResponse. If
                                    // that fails to decode, the error is returned without it.
                                    ApiResult.Error(
                                        msg = retryErrorInfoMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<HospitalListResponse>(retryResult))
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorInfoMessage,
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
                        // 失敗時改回傳原本的錯誤
                    }
                } else {
                    try {
                        // If the body does not decode as a HospitalListResponse, control falls
                        // through to the plain error below.
                        return ApiResult.Error(
                            msg = errorInfoMessage,
                            code = statusCode,
                            responseCode = errorResponse.code,
                            response = json.decodeFromString<HospitalListResponse>(result))
                    } catch (e: Exception) {
                        // 無法解析時不附 errorResponse
                    }
                }
                ApiResult.Error(
                    msg = errorInfoMessage,
                    code = statusCode,
                    responseCode = errorResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            // Decode failures land here too, so they are reported as 503 with the no-internet
            // message.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }


    suspend fun getCurrentOPDList(areaCode: String): ApiResult<OPDListResponse> {
        if (!isInternetConnected()) {
            // Returns before any request is made. 503 stands for no connection here, not a server
            // reply.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val httpResponse: HttpResponse = apiService.getCurrentOPDList(areaCode)
            val statusCode = httpResponse.status.value
            val bodyText = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<OPDListResponse>(bodyText))
            } else {
                // If the error body is not a BaseResponse, this throws and the outer catch returns
                // the no-internet error with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(bodyText)
                val errorMessages = errorResponse.errors
                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                // Field errors are flattened in order, and the message is used only when there are
                // none. For example, {"a":["x","y"]} gives "x\ny".
                val msg = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $msg", Exception())

                try {
                    // 401 : Refresh Token
                    if (statusCode == 401) {
                        val api = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock. If another call refreshed
                        // it while this one waited, the values differ and the refresh is skipped.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other call has refreshed the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported. The retry below still
                                    // runs, using whatever token is stored.
                                    val refreshRes = api.refreshToken(TokenRequest())
                                    if (refreshRes.status.isSuccess()) {
                                        val responseBody = refreshRes.bodyAsText()
                                        val data = json.decodeFromString<LoginResponse>(responseBody).data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once, without another token refresh
                        return try {
                            // The retry calls apiService directly rather than recursing, so a
                            // second 401 becomes an Error and cannot loop.
                            val retryResponse: HttpResponse = apiService.getCurrentOPDList(areaCode)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<OPDListResponse>(retryBodyText))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessages = retryErrorResponse.errors
                                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryMsg = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    // Some error bodies still decode as OPDListResponse. When they
                                    // do not, the error is returned without data.
                                    ApiResult.Error(
                                        msg = retryMsg, code = retryStatusCode,
                                        response = json.decodeFromString<OPDListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // This code is the exception's hash, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    }

                    // This also catches failures outside the retry's own try, such as the Koin
                    // lookup, and returns the error without data.
                    return ApiResult.Error(
                        msg = msg, code = statusCode,
                        responseCode = errorResponse.code,
                        response = json.decodeFromString<OPDListResponse>(bodyText)
                    )
                } catch (e: Exception) {
                    return ApiResult.Error(
                        msg = msg, code = statusCode,
                        responseCode = errorResponse.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun getDepartmentList(areaCode: String): ApiResult<DepartmentListResponse> =
        if (!isInternetConnected()) ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        else try {
            val response = apiService.getHospitalDepartmentList(areaCode)
            if (response.status.isSuccess())
                ApiResult.Success(json.decodeFromString<DepartmentListResponse>(response.bodyAsText()))
            else {
                val errMessage = response.bodyAsText()
                val errorDto = json.decodeFromString<BaseResponse>(errMessage)
                // Each errors value must be a JSON array of primitives, e.g.
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz"; a non-array value throws and lands in
                // the outer generic catch.
                val errors = errorDto.errors?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } } ?: emptyList()
                // An absent or empty errors map falls back to the single message.
                val fullError = (errors.ifEmpty { listOf(errorDto.message) }).joinToString("\n")
                CrashReport.sendException("Api Error : $fullError", Exception())
                if (response.status.value == HttpStatusCode.Unauthorized.value) {
                    try {
                        val koinApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // Captured before waiting on the mutex, so that after the lock is taken a
                        // changed token shows another caller already refreshed, and concurrent
                        // 401s share one refresh.
                        val errorToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (errorToken == PreferenceManager.token) {
                                try {
                                    val requestToken = TokenRequest()
                                    val tokenResponse = koinApiService.refreshToken(requestToken)
                                    if (tokenResponse.status.isSuccess()) {
                                        val responseToken = tokenResponse.bodyAsText()
                                        // The stored token changes only on a 2xx refresh;
                                        // otherwise the old token stays.
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(responseToken).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the refreshed token
                        try {
                            // Runs whether the refresh succeeded, failed or was skipped, and
                            // outside the lock; a second 401 here is returned as an error without
                            // another refresh.
                            val retryResponse = apiService.getHospitalDepartmentList(areaCode)
                            // Read before the status check because both branches decode the same
                            // body.
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess())
                                ApiResult.Success(json.decodeFromString<DepartmentListResponse>(retryBody))
                            else {
                                val retryErrorDto = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryErrorDto.errors?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } } ?: emptyList()
                                val retryFullError = (retryErrors.ifEmpty { listOf(retryErrorDto.message) }).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryFullError", Exception())
                                try {
                                    ApiResult.Error(retryFullError, retryResponse.status.value, null, json.decodeFromString<DepartmentListResponse>(retryBody))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryFullError, retryResponse.status.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Any failure outside the inner handlers, such as the Koin lookup, yields
                        // the original 401 error.
                        ApiResult.Error(fullError, response.status.value, errorDto.code)
                    }
                }
                else
                    try {
                        // The error body may still parse as a DepartmentListResponse; it is
                        // attached when it does, and dropped when it does not.
                        ApiResult.Error(fullError, response.status.value, errorDto.code, json.decodeFromString<DepartmentListResponse>(errMessage))
                    } catch (e: Exception) {
                        ApiResult.Error(fullError, response.status.value, errorDto.code)
                    }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }


    suspend fun getDoctorList(areaCode: String): ApiResult<DoctorListResponse> {
        // When offline, the call returns 503 without sending a request.
        return if (!isInternetConnected()) {
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        } else {
            try {
                val response = apiService.getHospitalDoctorList(areaCode)
                val status = response.status.value
                val body = response.bodyAsText()
                if (response.status.isSuccess()) {
                    ApiResult.Success(json.decodeFromString<DoctorListResponse>(body))
                } else {
                    // An error body that is not a BaseResponse throws here and ends in the generic
                    // catch below, which returns 503.
                    val errorResponse = json.decodeFromString<BaseResponse>(body)
                    val errors = errorResponse.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    // Field errors are flattened one per line, in entry order. For example, errors
                    // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no field errors, the
                    // top-level message is used.
                    val message = errors.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                    CrashReport.sendException("Api Error : $message", Exception())
                    if (status == 401) {
                        try {
                            val service = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before taking the lock, so the comparison inside
                            // can tell whether it was replaced while waiting.
                            val token = PreferenceManager.token
                            // Refresh only if no other request has replaced the token meanwhile
                            ApiResponseHandler.refreshMutex.withLock {
                                // If another coroutine changed the token while this one waited for
                                // the lock, its refresh is reused and this call skips its own.
                                if (token == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = service.refreshToken(TokenRequest())
                                        // If the refresh fails, the stored token is kept and the
                                        // retry goes out with it.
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
                            try {
                                // This retry runs once whether or not the refresh worked. A second
                                // 401 is returned as an error with no further refresh.
                                val retryResponse = apiService.getHospitalDoctorList(areaCode)
                                val retryStatus = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<DoctorListResponse>(retryBody))
                                } else {
                                    val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = retryErrors.ifEmpty { listOf(retryErrorResponse.message) }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        ApiResult.Error(
                                            retryMessage,
                                            retryStatus,
                                            response = json.decodeFromString<DoctorListResponse>(retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(msg = retryMessage, code = retryStatus)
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
                            // Reached only when something in the refresh path throws outside its
                            // own catches, such as the Koin lookup. The first response's error is
                            // returned.
                            ApiResult.Error(message, status, errorResponse.code)
                        }
                    } else {
                        try {
                            // The error body is also decoded as a DoctorListResponse when it fits,
                            // so callers can read its data. Otherwise the error carries no data.
                            ApiResult.Error(
                                message,
                                status,
                                errorResponse.code,
                                json.decodeFromString<DoctorListResponse>(body)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(message, status, errorResponse.code)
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
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(
                    msg = getString(Res.string.alert_api_no_internet),
                    code = 503
                )
            }
        }
    }


    suspend fun queryDoctor(
        areaCode: String,
        deptId: String
    ): ApiResult<QueryDoctorResponse> {
        // Fails fast with 503 so no request is attempted while offline.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
        return try {
            val httpResponse = apiService.queryDoctorList(
                areaCode,
                deptId
            )
            val responseCode = httpResponse.status.value
            val responseBody = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                val responseData = json.decodeFromString<QueryDoctorResponse>(responseBody)
                ApiResult.Success(responseData)
            } else {
                // If the error body isn't a BaseResponse, this throws and the outer catch reports
                // it as no internet with 503.
                val errResponseData = json.decodeFromString<BaseResponse>(responseBody)
                val errorMap = errResponseData.errors
                // Every message in every field's array is flattened, e.g.
                // {"dept":["a","b"],"area":["c"]} gives "a\nb\nc"; with no field errors, the
                // top-level message is used.
                val errorMessages = errorMap?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty { listOf(errResponseData.message) }
                val error = errorMessages.joinToString("\n")
                CrashReport.sendException("Api Error : $error", Exception())
                try {
                    if (responseCode == 401) {
                        val apiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured before taking the lock so that, inside it, a changed token
                        // shows another call already refreshed and this one can skip straight to
                        // the retry.
                        val oldToken = PreferenceManager.token

                        // Refresh only if no other call has replaced the token meanwhile
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token

                            // When the tokens differ, no refresh request is sent; the retry below
                            // uses whatever token is now stored.
                            if (oldToken == currentToken) {
                                try {
                                    val refreshResponse = apiService.refreshToken(TokenRequest())

                                    if (refreshResponse.status.isSuccess()) {
                                        val json = refreshResponse.bodyAsText()
                                        // The local val json shadows the property, so the decoder
                                        // must be reached through this.
                                        val data = this.json.decodeFromString<LoginResponse>(json)
                                        Utils.setTokenData(data.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry still runs and
                                    // will usually come back as 401 again.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the query once
                        try {
                            // Uses the constructor's service, not the local one from Koin that
                            // shadows it above.
                            val retryResponse = this.apiService.queryDoctorList(
                                areaCode,
                                deptId
                            )
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            // Only one retry is made; a second 401 is returned as an error, not
                            // refreshed again.
                            if (retryResponse.status.isSuccess()) {
                                val responseData = json.decodeFromString<QueryDoctorResponse>(retryBody)
                                ApiResult.Success(responseData)
                            } else {
                                val retryErrData = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryErrData.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().ifEmpty { listOf(retryErrData.message) }
                                val retryError = retryErrorMessages.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryError", Exception())
                                try {
                                    // Error bodies may still carry doctor data; if they don't
                                    // decode as QueryDoctorResponse, the error is returned without
                                    // it.
                                    val responseData = json.decodeFromString<QueryDoctorResponse>(retryBody)
                                    ApiResult.Error(
                                        retryError,
                                        retryCode,
                                        null,
                                        responseData
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        retryError,
                                        retryCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash code, not an HTTP status.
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
                    } else {
                        // If this decode throws, the catch below returns the same error without
                        // response data.
                        val responseData = json.decodeFromString<QueryDoctorResponse>(responseBody)
                        ApiResult.Error(
                            error,
                            responseCode,
                            errResponseData.code,
                            responseData
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(
                        error,
                        responseCode,
                        errResponseData.code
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


    suspend fun getDoctorAvailableTime(
        deptId: String,
        doctorId: String? = null
    ): ApiResult<DoctorAvailableTimeResponse> {
        // When offline, this returns 503 without sending any request.
        if (!isInternetConnected())
            return ApiResult.Error<DoctorAvailableTimeResponse>(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )

        return try {
            val response = apiService.getDoctorAvailableTime(deptId, doctorId)
            // The body is read before the status check because both the success and error branches
            // decode it.
            val responseBody = response.bodyAsText()
            val code = response.status.value
            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<DoctorAvailableTimeResponse>(responseBody)
                )
            } else {
                // An error body that is not BaseResponse JSON throws here and ends in the general
                // catch below, which returns the no-internet 503.
                val baseResponse = json.decodeFromString<BaseResponse>(responseBody)
                // Each value in errors must be a JSON array of primitives. For example,
                // {"deptId":["a","b"],"doctorId":["c"]} gives "a\nb\nc". A null or empty map falls
                // back to the top-level message.
                val errorMessage = (baseResponse.errors?.entries?.flatMap {
                    it.value.jsonArray.map { item -> item.jsonPrimitive.content }
                } ?: emptyList())
                    .ifEmpty { listOf(baseResponse.message) }
                    .joinToString(separator = "\n")
                // Every non-2xx response is reported before branching on the status, including a
                // 401 that may succeed on retry.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                when (code) {
                    401 -> {
                        // 刷新 token（若其他請求尚未刷新），之後重送原本請求一次
                        try {
                            val koin = KoinPlatform.getKoin()
                            // This resolves MemberApiService from the root scope for the refresh.
                            // The retry below reaches the constructor's instance through this.
                            val apiService = koin.get<MemberApiService>()
                            // The token is captured before taking the lock. If another request
                            // refreshed while this one waited, the stored token no longer matches
                            // and the refresh is skipped, so concurrent 401s cause one refresh
                            // rather than one each.
                            val existingToken = PreferenceManager.token
                            refreshMutex.withLock {
                                if (existingToken == PreferenceManager.token) {
                                    try {
                                        // A failed or non-2xx refresh leaves the stored token as
                                        // it was. The retry below still runs once either way.
                                        val refreshResponse = apiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val loginBody = refreshResponse.bodyAsText()
                                            val decoded = json.decodeFromString<LoginResponse>(loginBody)
                                            Utils.setTokenData(decoded.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // The request is retried exactly once. A second 401 is returned as an
                            // error and triggers no further refresh.
                            try {
                                val retryResponse = this.apiService.getDoctorAvailableTime(deptId, doctorId)
                                val retryCode = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(
                                        json.decodeFromString<DoctorAvailableTimeResponse>(retryBody)
                                    )
                                } else {
                                    val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryMessage = (retryBaseResponse.errors?.entries?.flatMap {
                                        it.value.jsonArray.map { item -> item.jsonPrimitive.content }
                                    } ?: emptyList())
                                        .ifEmpty { listOf(retryBaseResponse.message) }
                                        .joinToString(separator = "\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    // The retry error carries data only when its body also decodes
                                    // as DoctorAvailableTimeResponse.
                                    try {
                                        ApiResult.Error(
                                            msg = retryMessage,
                                            code = retryCode,
                                            response = json.decodeFromString<DoctorAvailableTimeResponse>(retryBody))
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            msg = retryMessage,
                                            code = retryCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error<DoctorAvailableTimeResponse>(
                                    msg = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode()
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error<DoctorAvailableTimeResponse>(
                                    msg = getString(Res.string.alert_api_no_internet),
                                    code = 503
                                )
                            }
                        } catch (e: Exception) {
                            // This is reached only when something outside the inner handlers
                            // throws, such as the Koin lookup. It returns the original 401 error
                            // with the server's code.
                            ApiResult.Error(
                                msg = errorMessage,
                                code = code,
                                responseCode = baseResponse.code)
                        }
                    }
                    else -> {
                        // 錯誤內容若可解析為 DoctorAvailableTimeResponse，一併帶回
                        try {
                            ApiResult.Error(
                                msg = errorMessage,
                                code = code,
                                responseCode = baseResponse.code,
                                response = json.decodeFromString<DoctorAvailableTimeResponse>(responseBody))
                        } catch (e: Exception) {
                            ApiResult.Error(
                                msg = errorMessage,
                                code = code,
                                responseCode = baseResponse.code)
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // The timeout is caught before Exception so it gets its own message and is not treated
            // as a lost connection.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error<DoctorAvailableTimeResponse>(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error<DoctorAvailableTimeResponse>(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }


    suspend fun bookOPD(data: BookOPDRequest): ApiResult<BookOPDResponse> {
        // Checked before any request is made, so an offline device gets a 503 result without a
        // network call.
        if (!isInternetConnected()) return ApiResult.Error(
            msg = getString(Res.string.alert_api_no_internet),
            code = 503
        )
    
        return try {
            val response = apiService.bookOPD(data)
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either the success shape or
            // the error shape.
            val bodyString = response.bodyAsText()
    
            if (response.status.isSuccess()) {
                val parsedInfo = json.decodeFromString<BookOPDResponse>(bodyString)
                ApiResult.Success(parsedInfo)
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
                // Joins every string from every errors entry, one per line, and falls back to
                // message when errors is null or empty. For example, {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val fullMessage = errorResponse.errors?.flatMap { (_, elements) ->
                    elements.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                // Every non-success response is reported, including a 401 that may succeed on
                // retry.
                CrashReport.sendException("Api Error : $fullMessage", Exception())
                when (statusCode) {
                    401 -> try {
                        val service: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock so the check inside can tell
                        // whether another caller refreshed it while this one waited.
                        val currentToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other caller has refreshed the token meanwhile
                            if (currentToken == PreferenceManager.token) {
                                    try {
                                        val response = service.refreshToken(TokenRequest())
                                        // A failed refresh is only reported; the retry still runs
                                        // with whatever token is stored.
                                        if (response.status.isSuccess()) {
                                            val bodyString = response.bodyAsText()
                                            val data = json.decodeFromString<LoginResponse>(bodyString).data
                                            Utils.setTokenData(data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            try {
                                // Retried exactly once; a second 401 is returned as an error, not
                                // refreshed again.
                                val retryResponse = apiService.bookOPD(data)
                                val retryStatusCode = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val data = json.decodeFromString<BookOPDResponse>(retryBody)
                                    ApiResult.Success(data)
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryMessage = retryError.errors?.flatMap { (_, elements) ->
                                        elements.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty().ifEmpty { listOf(retryError.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    // The error body may also decode as BookOPDResponse; if it
                                    // does not, the error is returned without that payload.
                                    try {
                                        ApiResult.Error(
                                            retryMessage,
                                            retryStatusCode,
                                            null,
                                            json.decodeFromString<BookOPDResponse>(retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            msg = retryMessage,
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
                            ApiResult.Error(fullMessage, statusCode, errorResponse.code)
                        }
                        else -> try {
                            ApiResult.Error(
                                fullMessage,
                                statusCode,
                                errorResponse.code,
                                json.decodeFromString<BookOPDResponse>(bodyString)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(fullMessage, statusCode, errorResponse.code)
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
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }


    /**
     * 查詢已預約掛號列表
     */
    suspend fun getBookingList(): ApiResult<OPDBookingListResponse> {
        // The return statements inside this inline run block leave getBookingList directly.
        return run {
            // Connectivity is checked before any request. Being offline is reported with code 503.
            if (!isInternetConnected()) {
                return ApiResult.Error(
                    msg = getString(Res.string.alert_api_no_internet),
                    code = 503
                )
            }

            try {
                val response = apiService.getOPDBookingList()
                val status = response.status.value
                // The body is read once as text, because it is decoded either as the success model
                // or as BaseResponse depending on the status.
                val bodyText = response.bodyAsText()

                if (response.status.isSuccess()) {
                    val data = json.decodeFromString<OPDBookingListResponse>(bodyText)
                    ApiResult.Success(response = data)
                } else {
                    // If the error body is not valid BaseResponse JSON, the outer catch reports it
                    // as a 503 no-internet error.
                    val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                    // Each value in errors must be a JSON array of primitives. For example,
                    // {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". When errors is null or every
                    // array is empty, the top-level message is used instead.
                    val messages = baseResponse.errors?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    val responseMessage = if (messages.isEmpty()) {
                        listOf(baseResponse.message)
                    } else {
                        messages
                    }.joinToString("\n")
                    // Every non-success response is reported, including a 401 that the retry later
                    // recovers.
                    CrashReport.sendException("Api Error : $responseMessage", Exception())
                    if (status == 401) {
                        try {
                            val service: MemberApiService = KoinPlatform.getKoin().get()
                            // The token is read before taking the lock and compared inside it, so
                            // when several calls get 401 at once, only the first refreshes. The
                            // others find the token already replaced and go straight to the retry.
                            val oldToken = PreferenceManager.token
                            refreshMutex.withLock {
                                // Only refresh when no other caller has already replaced the token
                                if (oldToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = service.refreshToken(
                                            TokenRequest()
                                        )
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshData = refreshResponse.bodyAsText()
                                            val response = json.decodeFromString<LoginResponse>(refreshData)
                                            Utils.setTokenData(response.data)
                                        }
                                    } catch (e: Exception) {
                                        // A refresh failure is only reported here. The retry below
                                        // still runs with whatever token is stored.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // The retry runs exactly once, whether or not the refresh succeeded. A
                            // second 401 is returned as an error and starts no further refresh, so
                            // there is no loop.
                            return try {
                                val retryResponse = apiService.getOPDBookingList()
                                val retryStatus = retryResponse.status.value
                                val retryBodyText = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    val retryData = json.decodeFromString<OPDBookingListResponse>(retryBodyText)
                                    ApiResult.Success(response = retryData)
                                } else {
                                    val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyText)
                                    val retryMessages = retryErrorResponse.errors?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = if (retryMessages.isEmpty()) {
                                        listOf(retryErrorResponse.message)
                                    } else {
                                        retryMessages
                                    }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        // The error body may not fit OPDBookingListResponse. In
                                        // that case the error is returned without errorResponse.
                                        ApiResult.Error(
                                            msg = retryMessage,
                                            code = retryStatus,
                                            response = json.decodeFromString<OPDBookingListResponse>(retryBodyText)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            msg = retryMessage,
                                            code = retryStatus
                                        )
                                    }
                                }
                            } catch (timeout: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $timeout", timeout)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_timeout),
                                    code = timeout.hashCode()
                                )
                            } catch (ex: Exception) {
                                CrashReport.sendException("Api Exception : $ex", ex)
                                ApiResult.Error(
                                    msg = getString(Res.string.alert_api_no_internet),
                                    code = 503
                                )
                            }
                        } catch (e: Exception) {
                            // Falls back to the original error below
                        }
                    } else {
                        try {
                            return ApiResult.Error(
                                msg = responseMessage,
                                code = status,
                                responseCode = baseResponse.code,
                                response = json.decodeFromString<OPDBookingListResponse>(bodyText)
                            )
                        } catch (e: Exception) {
                            // Falls back to the original error below
                        }
                    }
                    // This is reached when the 401 handling throws before returning, or when
                    // decoding errorResponse fails for a non-401 status.
                    ApiResult.Error(
                        msg = responseMessage,
                        code = status,
                        responseCode = baseResponse.code
                    )
                }
            } catch (timeout: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $timeout", timeout)
                ApiResult.Error(
                    msg = getString(Res.string.alert_api_timeout),
                    code = timeout.hashCode()
                )
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(
                    msg = getString(Res.string.alert_api_no_internet),
                    code = 503
                )
            }
        }
    }


    /**
     * With no connection, this returns a 503 error without sending any request. A 401 triggers at
     * most one token refresh and exactly one retry.
     */
    suspend fun cancelBooking(data: CancelOPDBookingRequest): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response: HttpResponse =
                apiService.cancelOPDBooking(data)
            val code = response.status.value
            val str = response.bodyAsText()
            if (response.status.isSuccess()) {
                val response = json.decodeFromString<BaseResponse>(str)
                ApiResult.Success(response)
            } else {
                // If the error body is not BaseResponse JSON, decoding throws here and the outer
                // catch returns the no-internet message with 503, not the real status.
                val errorMsg = json.decodeFromString<BaseResponse>(str)
                // Each errors value must be a JSON array of primitives, and the arrays are
                // flattened in map order. For example, {"a":["x"],"b":["y","z"]} gives "x\ny\nz".
                // With no entries, the message field is used instead.
                val errors = errorMsg.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                val errorString = errors.ifEmpty { listOf(errorMsg.message) }.joinToString("\n")
                // This is reported for every non-2xx response, including a 401 whose retry later
                // succeeds.
                CrashReport.sendException(
                    "Api Error : $errorString",
                    Exception()
                )
                try {
                    if (code == 401) {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // 使用同步所有刷新的方式，避免使用舊的authorization進行追call
                        val beforeToken = PreferenceManager.token
                        refreshMutex.withLock {
                            val afterToken = PreferenceManager.token
                            // repeatedly check
                            if (beforeToken == afterToken) {
                                try {
                                    val refreshTokenRequest = TokenRequest()
                                    val response = service.refreshToken(refreshTokenRequest)
                                    if (response.status.isSuccess()) {
                                        val responseString = response.bodyAsText()
                                        val tokenData =
                                            json.decodeFromString<LoginResponse>(responseString).data
                                        Utils.setTokenData(tokenData)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once after the token refresh
                        try {
                            // A second 401 is returned as an error here, with no further refresh.
                            val newResponse = apiService.cancelOPDBooking(data)
                            val newCode = newResponse.status.value
                            val newStr = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(newStr))
                            } else {
                                val newErrorMsg = json.decodeFromString<BaseResponse>(newStr)
                                val newErrors = newErrorMsg.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val newErrorString =
                                    newErrors.ifEmpty { listOf(newErrorMsg.message) }.joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $newErrorString",
                                    Exception()
                                )
                                // If the body cannot be decoded again, the error is returned
                                // without data.
                                try {
                                    ApiResult.Error(
                                        newErrorString,
                                        newCode,
                                        response = json.decodeFromString<BaseResponse>(newStr)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(newErrorString, newCode)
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
                    } else {
                        ApiResult.Error(
                            errorString,
                            code,
                            errorMsg.code,
                            json.decodeFromString<BaseResponse>(str)
                        )
                    }
                } catch (e: Exception) {
                    // This is reached when building the result throws, for example when resolving
                    // the service or decoding data fails. The error then keeps the message and
                    // codes but has no data.
                    ApiResult.Error(errorString, code, errorMsg.code)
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
}
