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
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest
import tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest

/**
 * Fetches carrier data and maps every outcome, including transport failures, to an ApiResult
 * instead of throwing.
 */
class InvoiceRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /**
     * A 401 triggers at most one token refresh and one retry; the retry is never retried again.
     */
    suspend fun getCarrier(): ApiResult<CarrierResponse> {
        // When offline no request is sent; the caller gets a 503-coded error with the no-internet
        // text.
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(
                errorMessage,
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.getCarrier()
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val carrier = json.decodeFromString<CarrierResponse>(body)
                ApiResult.Success(carrier)
            } else {
                // If the error body is not a valid BaseResponse, the outer catch reports it as a
                // no-internet 503.
                val baseResponse = json.decodeFromString<BaseResponse>(body)
                // 解析錯誤訊息
                val errorMessage = baseResponse.errors
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString("\n")
                    ?: listOf(baseResponse.message).joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                // Token失效再重新取得
                if (statusCode == 401) {
                    try {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // Read before locking so that a token changed while this call waited shows
                        // another call already refreshed it.
                        val token = PreferenceManager.token

                        // The mutex lives in the companion, so every handler shares one refresh at
                        // a time.
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token

                            // Only refresh if no other call has refreshed the token meanwhile
                            if (token == currentToken) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A non-success refresh leaves the stored token unchanged, and
                                    // the retry below still runs.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(refreshBody)
                                        // 刷新成功，授權資料寫入
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry then goes out
                                    // with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once after the token refresh
                        return try {
                            // Runs whether this call refreshed, another call did, or the refresh
                            // failed.
                            val retryResponse = apiService.getCarrier()
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val carrier = json.decodeFromString<CarrierResponse>(retryBody)
                                ApiResult.Success(carrier)
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessage = retryBaseResponse.errors
                                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.joinToString("\n")
                                    ?: listOf(retryBaseResponse.message).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The error body may also decode as CarrierResponse; if it
                                    // does not, the error is returned without data.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        response = json.decodeFromString<CarrierResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val timeoutMessage = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(timeoutMessage, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val noInternetMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(
                                noInternetMessage,
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Fall back to the original error below
                    }
                    // Reached only when something before the retry throws, such as the Koin lookup
                    // or reading the token.
                    ApiResult.Error(errorMessage, statusCode, baseResponse.code)
                } else {
                    try {
                        // Keeps any carrier data present in an error body; decode failure drops
                        // only the data.
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            baseResponse.code,
                            json.decodeFromString<CarrierResponse>(body)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, baseResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_timeout)
            ApiResult.Error(errorMessage, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(
                errorMessage,
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    // Binds a carrier; handles connectivity, timeouts, error bodies and token refresh.
    suspend fun bindCarrier(
        body: BindCarrierRequest,
    ): ApiResult<CarrierResponse> {
        if (!isInternetConnected()) {
            val errorMsg = getString(Res.string.alert_api_no_internet)
            // With no connection, no request is sent. 503 marks the offline case, the same code
            // used for generic failures below.
            return ApiResult.Error(errorMsg, 503)
        }

        return try {
            val response = apiService.bindCarrier(body)

            val errorCode = response.status.value
            val errorBody: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<CarrierResponse>(errorBody))
            } else {
                val errorResponse =
                    json.decodeFromString<BaseResponse>(errorBody)
                // Field errors are flattened into one list, keeping map order. For example,
                // {"a":["x"],"b":["y","z"]} gives x, y and z.
                val errorList = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // When there are no field errors, whether the map is null or empty, the top-level
                // message is shown instead.
                val errorMessage = (if (errorList.isEmpty()) listOf(errorResponse.message) else errorList)
                    .joinToString("\n")
                // Reported for every failed status, including a 401 that later succeeds on retry.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                when (errorCode) {
                    401 -> {
                        // Refresh the token once (unless another caller already did), then retry.
                        try {
                            // The member service is fetched only on this path, so other calls
                            // never need it resolved.
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            val oldToken = PreferenceManager.token
                            // Token is read before taking the lock. If another caller refreshed
                            // while this one waited, the stored token has changed and the refresh
                            // is skipped, so concurrent 401s trigger one refresh.
                            ApiResponseHandler.refreshMutex.withLock {
                                if (oldToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            Utils.setTokenData(
                                                json.decodeFromString<LoginResponse>(
                                                    refreshResponse.bodyAsText()
                                                ).data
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
                                // Retried exactly once. A second 401 is returned as an error and
                                // does not trigger another refresh.
                                apiService.bindCarrier(body).let {
                                    val tokenErrorBody: String =
                                        it.bodyAsText()
                                    if (it.status.isSuccess()) {
                                        ApiResult.Success(
                                            json.decodeFromString<CarrierResponse>(tokenErrorBody)
                                        )
                                    } else {
                                        val retryErrorResponse =
                                            json.decodeFromString<BaseResponse>(tokenErrorBody)
                                        val retryErrorList = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                            entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                        } ?: emptyList()
                                        val retryErrorMessage =
                                            (if (retryErrorList.isEmpty()) listOf(retryErrorResponse.message) else retryErrorList)
                                                .joinToString("\n")
                                        CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                        try {
                                            ApiResult.Error(
                                                retryErrorMessage,
                                                it.status.value,
                                                null,
                                                json.decodeFromString<CarrierResponse>(tokenErrorBody)
                                            )
                                        } catch (e: Exception) {
                                            ApiResult.Error(retryErrorMessage, it.status.value)
                                        }
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                val errorMsg = getString(Res.string.alert_api_timeout)
                                ApiResult.Error(errorMsg, e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                val errorMsg = getString(Res.string.alert_api_no_internet)
                                ApiResult.Error(errorMsg, 503)
                            }
                        } catch (e: Exception) {
                            // Reached when something outside the inner handlers throws, such as
                            // the Koin lookup. Returns the original 401 error with the server's
                            // code.
                            ApiResult.Error(errorMessage, errorCode, errorResponse.code)
                        }
                    }

                    else -> try {
                        // The error body may also carry carrier data, so decoding it is attempted.
                        // If the shape does not fit, the error is returned without it.
                        ApiResult.Error(
                            errorMessage,
                            errorCode,
                            errorResponse.code,
                            json.decodeFromString<CarrierResponse>(errorBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, errorCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_timeout)
            ApiResult.Error(errorMsg, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(errorMsg, 503)
        }
    }

    /**
     * Updates the carrier password. On a 401 response the token is refreshed
     * (unless another caller already did) and the request is sent once more.
     */
    suspend fun updateCarrierPassword(pwd: String): ApiResult<CarrierResponse> {
        if (!isInternetConnected()) {
            // 503 is returned without sending any request.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        val uploadRequest = UpdateCarrierPasswordRequest(carriedPassword = pwd)

        return try {
            val response = apiService.updateCarrierPassword(uploadRequest)
            val statusCode = response.status.value
            val rawBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A success body that fails to decode also reaches the outer catch and becomes the
                // no-internet 503 error.
                ApiResult.Success(json.decodeFromString<CarrierResponse>(rawBody))
            } else {
                // If this body is not a valid `BaseResponse`, the exception falls to the outer
                // catch and is returned as the no-internet 503 error.
                val baseResponse = json.decodeFromString<BaseResponse>(rawBody)
                val errorList = baseResponse.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Every message in each `errors` entry is flattened in order. For example,
                // {"pwd":["a","b"]} gives "a\nb". When `errors` is absent or empty, `message` is
                // used instead.
                val combinedMsg = errorList.ifEmpty { listOf(baseResponse.message) }
                    .joinToString("\n")


                // This is reported for every non-success status, including a 401 that is then
                // retried.
                CrashReport.sendException("Api Error : ${combinedMsg}", Exception())

                try {
                    if (statusCode == 401) {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another caller refreshed
                        // while this one waited, the stored token no longer matches and the
                        // refresh is skipped.
                        val lastToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh if another caller already replaced the token
                            if (lastToken == PreferenceManager.token) {
                                try {
                                    val tokenRequest = TokenRequest()
                                    val refreshResponse = memberApi.refreshToken(tokenRequest)
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshResponseRawBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponseRawBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // The retry is sent whether or not the refresh succeeded. A failed
                            // refresh is only reported, so this call uses whatever token is
                            // stored. A second 401 is returned as an error with no further retry.
                            val newResponse = apiService.updateCarrierPassword(UpdateCarrierPasswordRequest(carriedPassword = pwd))
                            val newStatusCode = newResponse.status.value
                            val newRawBody = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<CarrierResponse>(newRawBody))
                            } else {
                                val newBaseResponse = json.decodeFromString<BaseResponse>(newRawBody)
                                val newErrorList = newBaseResponse.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val newCombinedMsg = newErrorList.ifEmpty { listOf(newBaseResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : ${newCombinedMsg}", Exception())
                                try {
                                    ApiResult.Error(
                                        newCombinedMsg,
                                        newStatusCode,
                                        response = json.decodeFromString<CarrierResponse>(newRawBody)
                                    )
                                } catch (e: Exception) {
                                    // Errors from the retry never carry a `code` from the body.
                                    ApiResult.Error(newCombinedMsg, newStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            // The code here is the exception's hash, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        ApiResult.Error(
                            combinedMsg, statusCode, baseResponse.code,
                            json.decodeFromString<CarrierResponse>(rawBody)
                        )
                    }
                } catch (e: Exception) {
                    // This path is reached when the error body cannot be decoded as
                    // `CarrierResponse`. The result keeps the status and `baseResponse.code` but
                    // has no `errorData`.
                    ApiResult.Error(combinedMsg, statusCode, baseResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun removeCarrier(): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // With no connection, 503 is returned and no request is sent.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.removeCarrier()
            val code = response.status.value
            val resultString = response.bodyAsText()

            if (!response.status.isSuccess()) {

                // If the error body does not parse as BaseResponse, the outer catch reports it as
                // a 503 no-internet error.
                val result = json.decodeFromString<BaseResponse>(resultString)

                val errorMessages = result.errors?.flatMap { (_, jsonElement) ->
                    jsonElement.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // For example, errors {"a":["x","y"]} gives "x\ny". If errors is null or all its
                // lists are empty, result.message is used.
                val errorMessage = errorMessages.ifEmpty { listOf(result.message) }.joinToString("\n")

                // A new Exception() only supplies a stack trace for the report.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                try {
                    when (code) {
                        401 -> {
                            //自動執行刷新Token
                            KoinPlatform.getKoin().get<MemberApiService>()
                                .let { api ->
                                    val oldToken = PreferenceManager.token   // ← 在 lock 之外取得，用來比較
                                    // Holding refreshMutex means callers sharing it refresh one at
                                    // a time.
                                    refreshMutex.withLock {
                                        val currentToken = PreferenceManager.token
                                        // Refresh only if no other caller has swapped the token
                                        // since oldToken was read. Otherwise the token is already
                                        // new and a second refresh is skipped.
                                        if (oldToken == currentToken) {       // 參照同一個 token，才刷新
                                            try {
                                                val response = api.refreshToken(TokenRequest())
                                                // A failed or thrown refresh leaves the stored token
                                                // as it was, but the retry below still runs.
                                                if (response.status.isSuccess()) {
                                                    val stringData = response.bodyAsText()
                                                    val newTokenData = json.decodeFromString<LoginResponse>(stringData)
                                                    Utils.setTokenData(newTokenData.data)
                                                }
                                            } catch (e: Exception) {
                                                CrashReport.sendException("Refresh Token Failed: $e", e)
                                            }
                                        }
                                    }
                                }
                            // Retry the request once after the token refresh, without another 401 handling
                            return try {
                                // Only one retry is made. A second 401 is returned as an error
                                // with no further refresh.
                                val retryResponse = apiService.removeCarrier()
                                val retryCode = retryResponse.status.value
                                val retryString = retryResponse.bodyAsText()
                                if (!retryResponse.status.isSuccess()) {
                                    val retryResult = json.decodeFromString<BaseResponse>(retryString)
                                    val retryMessages = retryResult.errors?.flatMap { (_, jsonElement) ->
                                        jsonElement.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = retryMessages.ifEmpty { listOf(retryResult.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        // If errorBody cannot be decoded, the error is returned
                                        // without it.
                                        ApiResult.Error(retryMessage, retryCode, response = json.decodeFromString<BaseResponse>(retryString))
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryCode)
                                    }
                                } else {
                                    ApiResult.Success(json.decodeFromString<BaseResponse>(retryString))
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // On timeout the code is the exception's hashCode, not an HTTP
                                // status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        }
                        else -> {
                            return ApiResult.Error(errorMessage, code, result.code, json.decodeFromString<BaseResponse>(resultString))
                        }
                    }
                } catch (e: Exception) {
                    // Reached if any step in the 401 branch or the errorBody decode throws, so the
                    // error carries no errorBody.
                    return ApiResult.Error(errorMessage, code, result.code)
                }
            }

            return json.decodeFromString<BaseResponse>(resultString).let {
                ApiResult.Success(it)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun getInvoiceList(period: String): ApiResult<InvoiceListResponse> {
        // 檢查網路
        if (!isInternetConnected()) {
            // Offline uses the same 503 code as the generic exception path below.
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            val httpResponse = apiService.getInvoiceList(period)
            val currentCode = httpResponse.status.value
            val responseBody = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val invoiceResponse = json.decodeFromString<InvoiceListResponse>(responseBody)
                ApiResult.Success(invoiceResponse)
            } else {
                // If the error body is not a valid BaseResponse, the outer catch returns the
                // no-internet error with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)

                val errors =
                    errorResponse.errors?.values?.flatMap { it.jsonArray.map { message -> message.jsonPrimitive.content } }
                        ?: emptyList()
                // When errors is null or yields no strings, the top-level message is used instead.
                val finalMessage = errors.ifEmpty { listOf(errorResponse.message) }
                    .joinToString("\n")
                // Every non-success is reported, including the 401 that starts a refresh.
                CrashReport.sendException("Api Error : $finalMessage", Exception())
                if (currentCode == 401) {
                    try {
                        val memberService = KoinPlatform.getKoin().get<MemberApiService>()

                        // Token is read before taking the lock, so a coroutine that waited while
                        // another one refreshed sees a changed token, skips its own refresh, and
                        // goes straight to the retry with the new token.
                        val currentToken = PreferenceManager.token

                        // Only refresh when no other request has replaced the token meanwhile
                        refreshMutex.withLock {
                            if (PreferenceManager.token == currentToken) {
                                try {
                                    val freshResponse = memberService.refreshToken(TokenRequest())

                                    if (freshResponse.status.isSuccess()) {
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(freshResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request after the token refresh
                        try {
                            // Only one retry is made; a second 401 here is not refreshed again but
                            // returned as an error.
                            val retryResponse = apiService.getInvoiceList(period)
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<InvoiceListResponse>(retryBody))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors =
                                    retryError.errors?.values?.flatMap { it.jsonArray.map { message -> message.jsonPrimitive.content } }
                                        ?: emptyList()
                                val retryMessage = retryErrors.ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    val retryData = json.decodeFromString<InvoiceListResponse>(retryBody)
                                    // Unlike the first attempt, the backend error code is passed
                                    // as null here.
                                    ApiResult.Error(retryMessage, retryCode, null, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Reached when getting MemberApiService or the lock step throws; the
                        // original 401 result is returned unchanged.
                        ApiResult.Error(finalMessage, currentCode, errorResponse.code)
                    }
                } else {
                    try {
                        // An error body may still carry invoice data; it is attached when it
                        // parses and dropped when it does not.
                        val errorData = json.decodeFromString<InvoiceListResponse>(responseBody)
                        ApiResult.Error(finalMessage, currentCode, errorResponse.code, errorData)
                    } catch (e: Exception) {
                        ApiResult.Error(finalMessage, currentCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    suspend fun addInvoice(body: AddInvoiceRequest): ApiResult<BaseResponse> {
        return try {
            // When offline, the call fails as 503 without sending any request.
            if (isInternetConnected().not()) {
                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            } else {
                val response: HttpResponse = apiService.addInvoice(body)
                val status = response.status.value
                val responseStr = response.bodyAsText()
                if (response.status.isSuccess()) {
                    val ret = json.decodeFromString(BaseResponse.serializer(), responseStr)
                    ApiResult.Success(ret)
                } else {
                    // A failure body that is not BaseResponse JSON throws here and lands in the
                    // outer catch, so it is returned as the no-internet 503 result.
                    val errRsp = json.decodeFromString(BaseResponse.serializer(), responseStr)
                    val errorMsg = errRsp.errors?.flatMap { (_, jsonArray) ->
                        jsonArray.jsonArray.map { it.jsonPrimitive.content }
                    }.orEmpty()
                    // Field errors win over message. For example, errors {"a":["x","y"]} gives
                    // "x\ny", and with no errors the message is used alone.
                    val msg = if (errorMsg.isEmpty()) listOf(errRsp.message).joinToString(separator = "\n") else errorMsg.joinToString(
                        separator = "\n"
                    )
                    // This is reported before the 401 check, so a 401 is reported even when the
                    // retry later succeeds.
                    CrashReport.sendException("Api Error : " + msg, Exception())
                    try {
                        // 當 token 失效，先去更新 token 並且修改 PreferenceManager.token ，再自動重新呼叫Api
                        if (status == 401) {
                            val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                            val curToken = PreferenceManager.token
                            // curToken is read before taking the lock. If another caller replaced
                            // the token while this one waited, the refresh is skipped and the
                            // retry uses the new token, so a burst of 401s triggers only one
                            // refresh.
                            refreshMutex.withLock {
                                // Only refresh when no other caller has already replaced the token
                                if (curToken == PreferenceManager.token) {
                                    try {
                                        // Refresh failures are only reported, never returned. The
                                        // retry still runs with whatever token is stored, and a
                                        // second 401 is returned as is without another refresh.
                                        val refreshTokenResponse = memberService.refreshToken(TokenRequest())
                                        if (refreshTokenResponse.status.isSuccess()) {
                                            val resp = refreshTokenResponse.bodyAsText()
                                            Utils.setTokenData(json.decodeFromString(LoginResponse.serializer(), resp).data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: " + e, e)
                                    }
                                }
                            }
                            return try {
                                val retryResponse = apiService.addInvoice(body)
                                val retryStatus = retryResponse.status.value
                                val retryStr = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val data = json.decodeFromString(BaseResponse.serializer(), retryStr)
                                    ApiResult.Success(data)
                                } else {
                                    val retryErrRsp = json.decodeFromString(BaseResponse.serializer(), retryStr)
                                    val retryErrorMsg = retryErrRsp.errors?.flatMap { (_, jsonArray) ->
                                        jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty()
                                    val retryMsg = (if (retryErrorMsg.isEmpty()) listOf(retryErrRsp.message) else retryErrorMsg)
                                        .joinToString(separator = "\n")
                                    CrashReport.sendException("Api Error : " + retryMsg, Exception())
                                    try {
                                        ApiResult.Error(
                                            retryMsg,
                                            retryStatus,
                                            null,
                                            json.decodeFromString(BaseResponse.serializer(), retryStr)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMsg, retryStatus)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : " + e, e)
                                // This mirrors the outer timeout handling. The error code here is
                                // the exception's hash, not an HTTP status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : " + e, e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        }
                        ApiResult.Error(msg, status, errRsp.code, json.decodeFromString(BaseResponse.serializer(), responseStr))
                    } catch (e: Exception) {
                        ApiResult.Error(msg, status, errRsp.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : " + e, e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : " + e, e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * 同步發票的 suspend 方法
     */
    suspend fun syncInvoice(): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // 503 is returned without sending any request.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response: HttpResponse = apiService.syncInvoice()
            val status = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = json.decodeFromString<BaseResponse>(bodyText)
                return ApiResult.Success(result)
            }

            // A non-success body that is not valid BaseResponse JSON, or whose errors values are
            // not arrays, throws here and ends in the outer catch as a 503 no-internet error.
            val errResult = json.decodeFromString<BaseResponse>(bodyText)
            val errorMessage = errResult.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()

            // Field errors take precedence over message. For example, errors {"a":["x","y"]} gives
            // "x\ny", and no errors gives the message alone.
            val errorText = errorMessage.ifEmpty { listOf(errResult.message) }
                .joinToString(separator = "\n")

            // This is sent for every non-success status, including a 401 that is then retried.
            CrashReport.sendException("Api Error : $errorText", Exception())
            if (status == HttpStatusCode.Unauthorized.value) {
                // 401：刷新 Token（若尚未被其他請求刷新）後重試一次
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // This is read outside the lock so the comparison inside it can detect a
                    // refresh made by another caller in the meantime.
                    val oldToken = PreferenceManager.token
                    ApiResponseHandler.refreshMutex.withLock {
                        // The token was read before waiting on the lock. If it differs now,
                        // another request has already refreshed it, so only the first waiter calls
                        // the refresh endpoint.
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(
                                        json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs,
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // There is exactly one retry. A second 401 is returned as an error without
                    // another refresh.
                    return try {
                        val retryResponse: HttpResponse = apiService.syncInvoice()
                        val retryStatus = retryResponse.status.value
                        val retryBodyText = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<BaseResponse>(retryBodyText))
                        } else {
                            val retryErrResult = json.decodeFromString<BaseResponse>(retryBodyText)
                            val retryErrorMessage = retryErrResult.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()

                            val retryErrorText = retryErrorMessage.ifEmpty { listOf(retryErrResult.message) }
                                .joinToString(separator = "\n")

                            CrashReport.sendException("Api Error : $retryErrorText", Exception())
                            try {
                                ApiResult.Error(
                                    retryErrorText,
                                    retryStatus,
                                    null,
                                    json.decodeFromString<BaseResponse>(retryBodyText)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryErrorText, retryStatus)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The code here is the exception's hash, not an HTTP status.
                        ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    return ApiResult.Error(
                        errorText,
                        status,
                        errResult.code,
                        json.decodeFromString<BaseResponse>(bodyText)
                    )
                } catch (e: Exception) {
                }
            }
            // This is reached when the 401 branch throws outside its own handlers, or when
            // building the error with the decoded body fails.
            return ApiResult.Error(
                errorText,
                status,
                errResult.code
            )

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    suspend fun getInvoice(invoiceNo: String): ApiResult<InvoiceDetailResponse> {
        return if (!isInternetConnected()) {
            // When offline, no request is made and a synthetic 503 is returned.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        } else {
            try {
                val response = apiService.getInvoice(invoiceNo)
                val statusCode = response.status.value
                val body = response.bodyAsText()
                if (response.status.isSuccess()) {
                    ApiResult.Success(json.decodeFromString<InvoiceDetailResponse>(body))
                } else {
                    // A failure body that does not parse as BaseResponse throws here and ends in
                    // the outer catch, which reports a 503 no-internet error.
                    val baseResponse = json.decodeFromString<BaseResponse>(body)
                    // 1. 將所有錯誤訊息抽取成一個 List<String>
                    val errorMessages = baseResponse.errors?.entries?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }?.takeIf { it.isNotEmpty() } ?: listOf(baseResponse.message)

                    // 2. 回傳錯誤結果
                    val errorStr = errorMessages.joinToString("\n")
                    CrashReport.sendException("Api Error : $errorStr", Exception())

                    if (statusCode == 401) {
                        try {
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before waiting on the lock, so a caller that
                            // queued behind another refresh sees a changed token and skips its own
                            // refresh.
                            val oldToken = PreferenceManager.token
                            ApiResponseHandler.refreshMutex.withLock {
                                // Only refresh if no other caller refreshed the token meanwhile
                                if (oldToken == PreferenceManager.token) {
                                    try {
                                        val tokenResponse = memberApiService.refreshToken(TokenRequest())
                                        if (tokenResponse.status.isSuccess()) {
                                            val data = json.decodeFromString<LoginResponse>(tokenResponse.bodyAsText()).data
                                            Utils.setTokenData(data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // 3. 再呼叫一次
                            try {
                                // The request is retried exactly once, whether the refresh
                                // succeeded, failed or was skipped. A second 401 is returned as an
                                // error, with no further refresh.
                                val invoiceResponse = apiService.getInvoice(invoiceNo)
                                val retryStatusCode = invoiceResponse.status.value
                                val retryBody = invoiceResponse.bodyAsText()
                                if (invoiceResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<InvoiceDetailResponse>(retryBody))
                                } else {
                                    val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryErrorMessages = retryBaseResponse.errors?.entries?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }?.takeIf { it.isNotEmpty() } ?: listOf(retryBaseResponse.message)
                                    val retryErrorStr = retryErrorMessages.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryErrorStr", Exception())
                                    try {
                                        val retryErrorResponse = json.decodeFromString<InvoiceDetailResponse>(retryBody)
                                        // Unlike the first attempt, the retry error carries no
                                        // BaseResponse code.
                                        ApiResult.Error(retryErrorStr, retryStatusCode, null, retryErrorResponse)
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorStr, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // This code is the exception's hash, not an HTTP status, so it
                                // differs for every timeout.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // Reached when setting up the refresh, such as the Koin lookup,
                            // throws. The caller then gets the first response's error, not a retry
                            // result.
                            ApiResult.Error(errorStr, statusCode, baseResponse.code)
                        }
                    } else {
                        try {
                            // The same failure body may also parse as InvoiceDetailResponse. If it
                            // does not, the error is returned without that detail.
                            val errorResponse = json.decodeFromString<InvoiceDetailResponse>(body)
                            ApiResult.Error(errorStr, statusCode, baseResponse.code, errorResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(errorStr, statusCode, baseResponse.code)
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
    }


    // Checks connectivity, calls the invoice API, parses the reply, handles
    // an expired token by refreshing it once and retrying, and maps failures to error results.
    suspend fun deleteInvoice(invoiceNo: String): ApiResult<BaseResponse> {
        // Without a connection, the call returns before any request and reports the no-internet
        // error with status 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.deleteInvoice(invoiceNo)
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data: BaseResponse =
                    json.decodeFromString<BaseResponse>(body)

                ApiResult.Success(data)
            } else {

                // A non-JSON error body throws here, and the outer catch turns it into the
                // no-internet error rather than an error carrying this status.
                val errorResponse = json.decodeFromString<BaseResponse>(body)

                // 取得詳細錯誤資訊（如果有）
                val errorDetails = errorResponse.errors?.flatMap {
                    // Each value in errors must be a JSON array of primitives. Any other shape
                    // throws here and is caught by the outer handler, which returns the
                    // no-internet error.
                    it.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field details win over the top-level message. With errors {"a":["x","y"]} the
                // text is "x\ny". With no errors it is the single message.
                val errorMessage =
                    if (errorDetails.isEmpty()) listOf(errorResponse.message) else errorDetails

                // This is reported before the 401 check, so an expired token is logged even when
                // the retry then succeeds.
                CrashReport.sendException(
                    data = "Api Error : ${errorMessage.joinToString("\n")}",
                    throwable = Exception()
                )

                // If decoding the body again for errorBody fails, the catch below still returns
                // the message, status and errorCode, just without errorBody.
                try {
                    if (statusCode == 401) {
                        val authApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a caller that waited while
                        // another call refreshed sees a different token and skips its own refresh.
                        val lastToken = PreferenceManager.token

                        refreshMutex.withLock {
                            // Only refresh when no other call has refreshed the token meanwhile
                            if (lastToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported, and the retry below still
                                    // runs with the old token.
                                    val refreshResponse = authApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException(
                                        data = "Refresh Token Failed: $e",
                                        throwable = e
                                    )
                                }
                            }
                        }

                        // The delete is retried exactly once. A second 401 comes back as an error
                        // without another refresh.
                        return try {
                            val response = apiService.deleteInvoice(invoiceNo)
                            val retryStatusCode = response.status.value
                            val retryBody = response.bodyAsText()
                            if (response.status.isSuccess()) {
                                val data: BaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                ApiResult.Success(data)
                            } else {
                                val errorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorDetails = errorResponse.errors?.flatMap {
                                    it.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = (
                                    if (retryErrorDetails.isEmpty()) listOf(errorResponse.message) else retryErrorDetails
                                ).joinToString("\n")

                                CrashReport.sendException(
                                    data = "Api Error : $retryErrorMessage",
                                    throwable = Exception()
                                )

                                // If the retry body cannot be decoded as errorBody, the error is
                                // returned without it.
                                try {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode,
                                        response = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryStatusCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException(
                                data = "Api Exception : $e",
                                throwable = e
                            )
                            // A timeout gets its own message, while every other exception is
                            // mapped to the no-internet message with status 503.
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException(
                                data = "Api Exception : $e",
                                throwable = e
                            )
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    }
                    // Only non-401 statuses reach this point, because the 401 branch always
                    // returns.
                    ApiResult.Error(
                        msg = errorMessage.joinToString("\n"),
                        code = statusCode,
                        responseCode = errorResponse.code,
                        response = json.decodeFromString<BaseResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        msg = errorMessage.joinToString("\n"),
                        code = statusCode,
                        responseCode = errorResponse.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException(
                data = "Api Exception : $e",
                throwable = e
            )
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException(
                data = "Api Exception : $e",
                throwable = e
            )
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    // Checks connectivity, sends the request and reads the error messages; on 401 the token is
    // refreshed and the request is retried once.
    suspend fun donateInvoice(body: DonateInvoiceListRequest): ApiResult<DonateInvoiceListResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.donateInvoice(body)
            val code = response.status.value
            // The body is read once here because both the success branch and the error branch
            // decode it.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString(DonateInvoiceListResponse.serializer(), bodyText)
                return ApiResult.Success(data)
            }
            // An error body that is not a BaseResponse makes this throw, and the outer handler
            // then returns the no-internet 503 instead of the real status.
            val base = json.decodeFromString(BaseResponse.serializer(), bodyText)
            // Each entry of errors must hold a JSON array. Its values are flattened into one
            // message per line, and a non-array value throws here.
            val errors = base.errors?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
            val fullErrorStr = if (errors.isNotEmpty()) {
                errors.joinToString("\n")
            } else {
                listOf(base.message).joinToString("\n")
            }
            // This is reported for every non-success response, including a 401 whose retry later
            // succeeds.
            CrashReport.sendException("Api Error : $fullErrorStr", Exception())

            try {
                // 若遇到驗證錯誤且為 401，嘗試重整 Token
                if (code == HttpStatusCode.Unauthorized.value) {
                    val koin = KoinPlatform.getKoin()
                    val memberService: MemberApiService = koin.get()
                    // The token is read before taking the lock so that a refresh finished by
                    // another caller while this one waited can be detected.
                    val oldToken = PreferenceManager.token

                    refreshMutex.withLock {
                        // The refresh only runs if the token is unchanged. Otherwise another
                        // caller has already refreshed it, and this call just retries with the new
                        // token.
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val response = memberService.refreshToken(TokenRequest())
                                if (response.status.isSuccess()) {
                                    val jsonContent = response.bodyAsText()
                                    val loginData =
                                        json.decodeFromString(LoginResponse.serializer(), jsonContent)
                                    Utils.setTokenData(loginData.data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        val retry = apiService.donateInvoice(body)
                        val retryCode = retry.status.value
                        val retryBodyText = retry.bodyAsText()
                        if (retry.status.isSuccess()) {
                            val data = json.decodeFromString(DonateInvoiceListResponse.serializer(), retryBodyText)
                            return ApiResult.Success(data)
                        } else {
                            val retryBase = json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                            val retryErrors = retryBase.errors?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
                            val retryFullErrorStr = if (retryErrors.isNotEmpty()) {
                                retryErrors.joinToString("\n")
                            } else {
                                listOf(retryBase.message).joinToString("\n")
                            }
                            CrashReport.sendException("Api Error : $retryFullErrorStr", Exception())
                            // An error body may still fit the success shape. If it does, it is
                            // passed back as data; otherwise data is null.
                            return try {
                                val success = json.decodeFromString(DonateInvoiceListResponse.serializer(), retryBodyText)
                                ApiResult.Error(
                                    msg = retryFullErrorStr,
                                    code = retryCode,
                                    response = success
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    msg = retryFullErrorStr,
                                    code = retryCode,
                                    response = null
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

                // The 401 branch always returns, so only other errors reach this point. They also
                // try the success shape for data, and a decode failure lands in the catch below
                // with data null. That catch also absorbs a failure to get MemberApiService from
                // Koin, which returns the first response's error.
                val success = json.decodeFromString(DonateInvoiceListResponse.serializer(), bodyText)

                ApiResult.Error(
                    msg = fullErrorStr,
                    code = code,
                    responseCode = base.code,
                    response = success
                )
            } catch (e: Exception) {
                ApiResult.Error(
                    msg = fullErrorStr,
                    code = code,
                    responseCode = base.code,
                    response = null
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
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }


    suspend fun getDonateUnitList(): ApiResult<DonateUnitListResponse> {
        return if (isInternetConnected()) {
            try {
                val httpResponse = apiService.getDonateUnitList()
                val statusCode = httpResponse.status.value
                val bodyString = httpResponse.bodyAsText()
                return if (httpResponse.status.isSuccess()) {
                    ApiResult.Success(json.decodeFromString<DonateUnitListResponse>(bodyString))
                } else {
                    // A body that doesn't decode as BaseResponse throws here and is reported
                    // through the outer catch as a 503 no-internet error.
                    val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
                    val list = mutableListOf<String>()
                    // Each errors entry must hold a JSON array of primitives. For
                    // {"a":["x","y"],"b":["z"]} the message becomes "x\ny\nz".
                    errorResponse.errors?.forEach { entry ->
                        entry.value.jsonArray.forEach { value ->
                            val content = value.jsonPrimitive.content
                            list.add(content)
                        }
                    }
                    // A null or empty errors map falls back to the top-level message.
                    val errorList = list.ifEmpty { listOf(errorResponse.message) }
                    val errorMessageStr = errorList.joinToString("\n")
                    CrashReport.sendException("Api Error : $errorMessageStr", Exception())
                    // 檢查 401 錯誤，自動 Refresh Token 並重試
                    if (statusCode == 401) {
                        try {
                            val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                            // Read before waiting on refreshMutex, so the check inside the lock
                            // can tell whether another caller already refreshed the token while
                            // this one waited.
                            val currentToken = PreferenceManager.token
                            refreshMutex.withLock {
                                // Double-Check：進入區塊後再次判斷當前 Token 是否已經被其他執行緒更新過
                                if (currentToken == PreferenceManager.token) {
                                    // Token 尚未被更新，執行 Refresh API
                                    try {
                                        val refreshResponse = memberApi.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshData = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                            // Only a 2xx refresh stores new token data. A failed
                                            // refresh keeps the old token, and the retry below
                                            // still runs.
                                            Utils.setTokenData(refreshData.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // One retry runs after the lock whatever the refresh outcome. A second
                            // 401 is returned as an error and does not trigger another refresh.
                            try {
                                val retryResponse = apiService.getDonateUnitList()
                                val retryStatusCode = retryResponse.status.value
                                val retryBodyString = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<DonateUnitListResponse>(retryBodyString))
                                } else {
                                    val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyString)
                                    val retryList = mutableListOf<String>()
                                    retryErrorResponse.errors?.forEach { entry ->
                                        entry.value.jsonArray.forEach { value ->
                                            val content = value.jsonPrimitive.content
                                            retryList.add(content)
                                        }
                                    }
                                    val retryErrorList = retryList.ifEmpty { listOf(retryErrorResponse.message) }
                                    val retryErrorMessageStr = retryErrorList.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryErrorMessageStr", Exception())
                                    try {
                                        ApiResult.Error(
                                            retryErrorMessageStr,
                                            retryStatusCode,
                                            response = json.decodeFromString<DonateUnitListResponse>(retryBodyString)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorMessageStr, retryStatusCode)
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
                            // A failure outside the inner catches, such as resolving
                            // MemberApiService from Koin, falls back to the original 401 error.
                            ApiResult.Error(errorMessageStr, statusCode, errorResponse.code)
                        }
                    } else {
                        try {
                            // The error body is also tried as DonateUnitListResponse so the caller
                            // gets any data it carries. If that decode fails, the error is
                            // returned without data.
                            ApiResult.Error(
                                errorMessageStr,
                                statusCode,
                                errorResponse.code,
                                json.decodeFromString<DonateUnitListResponse>(bodyString)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(errorMessageStr, statusCode, errorResponse.code)
                        }
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                // The code here is the exception's hash code, not an HTTP status.
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            // This is checked before any request, so an offline device gets the same 503 result as
            // a failed call.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }


    // Sends the donation unit; on 401 refreshes the token once and retries the call.
    suspend fun setDonateUnit(code: String): ApiResult<BaseResponse> {
        // Fails fast with 503 and makes no request when there is no connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.setDonateUnit(DonateUnitRequest(code))
            val status = response.status.value

            // Read once as text so the success and error branches can both decode the same body.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString(BaseResponse.serializer(), responseText)

                ApiResult.Success(data)
            } else {
                // 解析錯誤內容
                val errorBody = json.decodeFromString(BaseResponse.serializer(), responseText)
                // Flattens every field's message array into one list, e.g.
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A value that is not an array throws,
                // and the last catch handles it.
                val errorList = errorBody.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // The top-level message is used only when no field errors were returned.
                val finalErrorMessage = (if (errorList.isNotEmpty()) {
                    errorList
                } else {
                    listOf(errorBody.message)
                }).joinToString(separator = "\n")
                CrashReport.sendException(
                    "Api Error : $finalErrorMessage",
                    Exception()
                )

                // Only a 401 takes this path, and it always returns. Every other status falls
                // through to the final error.
                if (status == HttpStatusCode.Unauthorized.value) {
                    return try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured before taking the lock. If the stored token differs once the
                        // lock is held, another call has already refreshed it and this one skips a
                        // second refresh.
                        val malformedToken = PreferenceManager.token
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh if another call already replaced the token
                            if (malformedToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = service.refreshToken(
                                        TokenRequest()
                                    )

                                    // The token is replaced only on a successful refresh. A failed
                                    // refresh is reported but not returned, so the retry below
                                    // still runs.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshText = refreshResponse.bodyAsText()

                                        val loginResponse =
                                            json.decodeFromString(LoginResponse.serializer(), refreshText)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried exactly once, whatever the refresh outcome. A second
                        // 401 here is returned as an error and is not refreshed again.
                        try {
                            val retryResponse = apiService.setDonateUnit(DonateUnitRequest(code))
                            val retryStatus = retryResponse.status.value

                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val data = json.decodeFromString(BaseResponse.serializer(), retryText)

                                ApiResult.Success(data)
                            } else {
                                val retryErrorBody =
                                    json.decodeFromString(BaseResponse.serializer(), retryText)
                                val retryErrorList = retryErrorBody.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryErrorMessage = (if (retryErrorList.isNotEmpty()) {
                                    retryErrorList
                                } else {
                                    listOf(retryErrorBody.message)
                                }).joinToString(separator = "\n")
                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage",
                                    Exception()
                                )
                                ApiResult.Error(retryErrorMessage, retryStatus, response = retryErrorBody)
                            }
                        } catch (timeoutEx: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $timeoutEx", timeoutEx)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = timeoutEx.hashCode()
                            )
                        } catch (ex: Exception) {
                            CrashReport.sendException("Api Exception : $ex", ex)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Returns the original 401 message, with the body's code but without the
                        // body as data.
                        ApiResult.Error(finalErrorMessage, status, errorBody.code)
                    }
                }
                ApiResult.Error(finalErrorMessage, status, errorBody.code, errorBody)
            }
        } catch (timeoutEx: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $timeoutEx", timeoutEx)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = timeoutEx.hashCode()
            )
        } catch (ex: Exception) {
            // Any other failure, including decode errors, is reported as no connection with 503.
            CrashReport.sendException("Api Exception : $ex", ex)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
