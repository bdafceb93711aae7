/*
 * Calls the member API to add, list and delete a user's favourite vehicles, and turns each HTTP
 * outcome into an ApiResult. Each public method checks connectivity first, then sends the request.
 * It decodes a success body, or on failure joins the server's field error messages, reports them
 * to CrashReport and wraps them with the status code. A 401 triggers a token refresh under the
 * shared refreshMutex, followed by one retry of the same request. The current token is compared
 * with the one captured before the request, so that concurrent callers refresh only once. Timeouts
 * and other exceptions map to fixed localized errors, while coroutine cancellation is rethrown.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse

/**
 * Holds no state of its own besides apiService, so these methods may run at the same time on
 * different coroutines; refreshMutex is the only point where they coordinate.
 */
class MemberBillingRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * Returns Success with the decoded BaseResponse, or an Error built from the last response
     * seen. The retry is written inline rather than by recursion, so it happens at most once per
     * call.
     */
    suspend fun addFavoriteVehicle(
        carNo: String,
        type: VehicleType
    ): ApiResult<out BaseResponse> {
        // Offline calls return 503 with the no-internet text without touching the network.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {

            // Captured before the request so that, after a 401, the refresh step can tell whether
            // another coroutine has already stored a newer token.
            val sentToken = PreferenceManager.token
            val response = apiService.addFavoriteVehicle(AddCarRequest(carNo, type))
            val status = response.status
            // The body is read once as text so it can be decoded several times below: as a success
            // body, as an error, and as the Error payload.
            val rawBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString<BaseResponse>(rawBody)
                ApiResult.Success(data)
            } else {
                // Null when the error body is not a BaseResponse, for example a plain-text gateway
                // page; messageText is then an empty string.
                val errorResponse = try {
                    json.decodeFromString<BaseResponse>(rawBody)
                } catch (e: Exception) {
                    null
                }
                // Example: errors {"carNo": ["required"], "type": ["invalid"]} flattens to
                // ["required", "invalid"]. A value that is not a JSON array throws here and ends
                // in the outer generic catch as a 503.
                val errorMessages = errorResponse?.errors?.flatMap { (_, messages) ->
                    messages.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Falls back to the top-level message only when the body decoded but had no field
                // errors. For example, no errors with message "Not found" gives "Not found", and
                // the example above gives "required\ninvalid".
                val messageText = (if (errorMessages.isEmpty() && errorResponse != null) listOf(errorResponse.message) else errorMessages).joinToString("\n")
                // Every non-success response is reported, including a 401 that the retry later
                // recovers from.
                CrashReport.sendException("Api Error : ${messageText}", Exception())


                // Expired session: refresh the token once (unless another call already did) and retry
                if (status.value == HttpStatusCode.Unauthorized.value) {
                    try {
                        // The refresh call goes through a MemberApiService resolved from Koin at
                        // this point, while the retry below uses the injected apiService.
                        val localApiService: MemberApiService = KoinPlatform.getKoin().get()
                        val oldToken = sentToken
                        // Holding the mutex serialises refreshes. The first caller still holding
                        // the stale token refreshes it, and later callers see
                        // PreferenceManager.token already changed, so they skip to the retry.
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A non-success refresh, or one whose body does not decode,
                                    // leaves the stored token unchanged, and the retry still runs
                                    // with whatever token is stored.
                                    localApiService.refreshToken(TokenRequest()).takeIf { it.status.isSuccess() }?.let {
                                        val loginResponse = json.decodeFromString<LoginResponse>(it.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A refresh failure is only reported; the method still goes on
                                    // to the retry.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry's result is returned directly. A second 401 becomes an Error
                        // without another refresh.
                        return try {
                            val newResponse = apiService.addFavoriteVehicle(AddCarRequest(carNo, type))
                            val newStatus = newResponse.status
                            val newRawBody = newResponse.bodyAsText()

                            if (newResponse.status.isSuccess()) {
                                val data = json.decodeFromString<BaseResponse>(newRawBody)
                                ApiResult.Success(data)
                            } else {
                                val newErrorResponse = try {
                                    json.decodeFromString<BaseResponse>(newRawBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val newErrorMessages = newErrorResponse?.errors?.flatMap { (_, messages) ->
                                    messages.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val newMessageText = (if (newErrorMessages.isEmpty() && newErrorResponse != null) listOf(newErrorResponse.message) else newErrorMessages).joinToString("\n")
                                CrashReport.sendException("Api Error : $newMessageText", Exception())
                                // The payload is the error body decoded again as BaseResponse, or
                                // null when it is not one.
                                ApiResult.Error(msg = newMessageText, code = newStatus.value, responseCode = newErrorResponse?.code, response = try {
                                    json.decodeFromString<BaseResponse>(newRawBody)
                                } catch (e: Exception) {
                                    null
                                })
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // A timeout on the retry maps to 408 with the timeout text, and any
                            // other exception maps to 503, the same as on the first attempt.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            // Rethrown so coroutine cancellation propagates instead of being
                            // turned into an Error by the generic catch below.
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Reached only when something outside the retry's own try throws, such as
                        // the Koin lookup. It returns the first response's error without the
                        // decoded body.
                        return ApiResult.Error(msg = messageText, code = status.value, responseCode = errorResponse?.code)
                    }
                }

                // Failures other than 401 end here with the first response's status, messages and
                // decoded body.
                ApiResult.Error(msg = messageText, code = status.value, responseCode = errorResponse?.code, response = try {
                    json.decodeFromString<BaseResponse>(rawBody)
                } catch (e: Exception) {
                    null
                })
            }
        } catch (e: HttpRequestTimeoutException) {
            // Matched before the CancellationException and Exception branches so a timeout on the
            // first request reports 408. Any other exception, including a decode failure on a
            // success body, becomes 503 with the no-internet text.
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
     * Follows the same flow as addFavoriteVehicle, but the response handling lives in a local
     * function. The retry therefore reuses the same decoding and error building.
     */
    suspend fun getFavoriteVehicleList() : ApiResult<VehicleListResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            val sentToken = PreferenceManager.token
            // Called with isRetry false for the first response and true for the retry, so a second
            // 401 skips the refresh and falls through to the plain error path. A return inside it
            // leaves only this function, and its value then becomes the outer try's result.
            suspend fun handle(response: HttpResponse, isRetry: Boolean): ApiResult<VehicleListResponse> {
                val status = response.status.value
                val text = response.bodyAsText()

                return if (response.status.isSuccess()) {
                    ApiResult.Success(
                        json.decodeFromString(
                            VehicleListResponse.serializer(),
                            text
                        )
                    )
                } else {
                    // A non-JSON error body decodes to null, so the real status is kept and a 401
                    // still leads to the token refresh.
                    val baseError = try {
                        json.decodeFromString(BaseResponse.serializer(), text)
                    } catch (e: Exception) {
                        null
                    }
                    // Flattens the field errors in the same way as addFavoriteVehicle, and ifEmpty
                    // substitutes the message only when the body decoded. An undecodable body
                    // therefore gives an empty list and errMsg "".
                    val errorMessages = (baseError?.errors
                        ?.flatMap { vEntery ->
                            vEntery.value.jsonArray.map { it.jsonPrimitive.content }
                        }
                        ?: emptyList()
                            )
                        .ifEmpty {
                            if (baseError == null) emptyList() else listOf(baseError.message)
                        }

                    // Report the error
                    val errMsg = errorMessages.joinToString("\n")
                    CrashReport.sendException("Api Error : $errMsg", Exception())

                    // Token refresh, then a single retry of the request
                    if (status == HttpStatusCode.Unauthorized.value && !isRetry) {
                        try {
                            val koin = KoinPlatform.getKoin()
                            // Resolved from Koin only for the refresh call; the retry still goes
                            // through apiService.
                            val tempApi = koin.get<MemberApiService>()

                            val currentToken = sentToken

                            refreshMutex.withLock {
                                // Refreshes only if PreferenceManager.token still equals the token
                                // the failed request was sent with.
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = tempApi.refreshToken(TokenRequest())
                                        // A failed refresh leaves the stored token as it was, and
                                        // the retry below still runs.
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshResponseBody = refreshResponse.bodyAsText()
                                            val refreshData = json.decodeFromString(LoginResponse.serializer(), refreshResponseBody).data

                                            Utils.setTokenData(refreshData)
                                        }
                                    }
                                    catch (e: Exception){
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            return try {
                                val newResponse = apiService.getFavoriteVehicleList()
                                // Exceptions from the retry are caught right here, so they do not
                                // reach the outer catches of handle's caller.
                                handle(newResponse, true)
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Fall back to the original error below
                        }
                        // Reached only when the refresh block throws outside its own catches, for
                        // example in the Koin lookup. It returns the first error without
                        // errorData.
                        return ApiResult.Error(errMsg, status, baseError?.code)
                    }

                    // The error body is also tried as a VehicleListResponse so callers can read
                    // any list data the server sent with the error. It is null when the shape
                    // differs.
                    val errorData = try {
                        json.decodeFromString(VehicleListResponse.serializer(), text)
                    } catch (e: Exception) {
                        null
                    }

                    ApiResult.Error(
                        errorMessages.joinToString("\n"),
                        status,
                        baseError?.code,
                        errorData
                    )
                }
            }

            // First request
            val response = apiService.getFavoriteVehicleList()
            // Exceptions thrown by handle for the first response, including decode errors on a
            // success body, land in the catches below.
            handle(response, isRetry = false)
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
     * Follows the same flow as addFavoriteVehicle. The 401 branch is an if expression whose value
     * becomes the result, rather than an early return.
     */
    suspend fun deleteFavoriteVehicle(carId: String): ApiResult<BaseResponse> {
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        
        return try {
            // This is the token the delete request is sent with, and the refresh step compares
            // against it.
            val sentToken = PreferenceManager.token
            val response = apiService.deleteFavoriteVehicle(carId)
            val apiResponseCode = response.status.value
            val apiResponse = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val successBody = json.decodeFromString<BaseResponse>(apiResponse)
                ApiResult.Success(successBody)
            } else {
                // An error body that does not decode as BaseResponse gives null, so the real status
                // code is kept and a 401 still leads to the token refresh.
                val errorBody = try {
                    json.decodeFromString<BaseResponse>(apiResponse)
                } catch (e: Exception) {
                    null
                }
                val errorMessages = errorBody?.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // The top-level message is used only when the body decoded but had no field
                // errors. For example, errors {"id": ["missing"]} gives "missing", and an
                // undecodable body gives "".
                val errorList = errorMessages.ifEmpty { if (errorBody == null) emptyList() else listOf(errorBody.message) }
                val combinedMessage = errorList.joinToString("\n")
                CrashReport.sendException("Api Error : $combinedMessage", Exception())
                
                // 401處理 token過期 重新刷新token
                if(apiResponseCode == HttpStatusCode.Unauthorized.value){
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val previousToken = sentToken
                        refreshMutex.withLock {
                            // Only refresh when no other caller has replaced the token meanwhile
                            if(previousToken == PreferenceManager.token) {
                                // 重新取得 token
                                try {
                                    // The refresh goes through the Koin-resolved service; a
                                    // non-success status leaves the token untouched.
                                    val loginResponse = memberApiService.refreshToken(TokenRequest())
                                    if(loginResponse.status.isSuccess()) {
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(loginResponse.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry's result becomes the value of the 401 branch. A second
                        // failure, even another 401, becomes an Error without another refresh.
                        try {
                            val retryResponse = apiService.deleteFavoriteVehicle(carId)
                            val retryResponseCode = retryResponse.status.value
                            val retryApiResponse = retryResponse.bodyAsText()
                            
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryApiResponse))
                            } else {
                                val retryErrorBody = try {
                                    json.decodeFromString<BaseResponse>(retryApiResponse)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorMessages = retryErrorBody?.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorMessages.ifEmpty { if (retryErrorBody == null) emptyList() else listOf(retryErrorBody.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                // The retry's decoded error body, or null, is passed as the
                                // payload.
                                ApiResult.Error(retryMessage, retryResponseCode, retryErrorBody?.code, retryErrorBody)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // Timeouts and other exceptions on the retry map to 408 and 503, the
                            // same as on the first attempt.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Reached when the Koin lookup or lock handling throws. It returns the
                        // first response's error without its body.
                        ApiResult.Error(combinedMessage, apiResponseCode, errorBody?.code)
                    }
                } else {
                    // Failures other than 401 carry the first response's decoded body as the
                    // payload.
                    ApiResult.Error(combinedMessage, apiResponseCode, errorBody?.code, errorBody)
                }
            }
        } catch (e: HttpRequestTimeoutException){
            // Timeouts on the first request map to 408; other exceptions, including success-body
            // decode errors, map to 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
