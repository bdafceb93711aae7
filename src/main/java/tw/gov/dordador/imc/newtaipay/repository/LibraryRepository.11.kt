package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse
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

class LibraryRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    // Loads the borrow records; on 401 the token is refreshed once and the request is retried.
    suspend fun getBorrowList(status: String): ApiResult<BookBorrowRecordResponse> {
        // When offline, no request is made, and 503 marks the result.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message = message,  statusCode = 503)
        }

        try {
            val response = apiService.getBookBorrowRecord(status)

            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val apiResponse = json.decodeFromString<BookBorrowRecordResponse>(body)
                return ApiResult.Success(apiResponse)
            } else {
                // A body that does not decode as BaseResponse throws here, and the catch below
                // turns it into the no-internet message with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(body)

                val errors = errorResponse.errors
                // Each entry of errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". Any other shape throws, and the outer
                // catch returns the generic 503 result.
                val errorMessages = errors?.let { errorObject ->
                    errorObject.entries.flatMap { entry ->
                        val arr = entry.value.jsonArray
                        arr.map { it.jsonPrimitive.content }
                    }
                }.orEmpty()

                // This falls back to message when errors is null or holds only empty arrays.
                val errorMessage = if (errorMessages.isNotEmpty()) {
                    errorMessages
                } else {
                    listOf(errorResponse.message)
                }.joinToString("\n")

                // The error is reported before the 401 handling, so it is logged even when the
                // retry later succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                return if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a refresh that another
                        // caller finished while this one waited shows up as a changed token and is
                        // not repeated.
                        val oldToken = PreferenceManager.getToken()

                        // The lock is shared through ApiResponseHandler, so concurrent 401s from
                        // any repository using it run at most one refresh at a time.
                        ApiResponseHandler.refreshMutex.withLock {
                            val currentToken = PreferenceManager.getToken()

                            // Only refresh when no other caller has refreshed the token meanwhile
                            if (oldToken == currentToken) {
                                try {
                                    val res = memberApiService.refreshToken(TokenRequest())
                                    if (res.status.isSuccess()) {
                                        val tokenBody = res.bodyAsText()
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(tokenBody).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is reported but not rethrown, so the retry
                                    // still goes out with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The request is retried exactly once, whether the refresh succeeded,
                        // failed or was skipped. A second 401 is returned as an error without
                        // another refresh.
                        try {
                            val retryResponse = apiService.getBookBorrowRecord(status)

                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BookBorrowRecordResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)

                                val retryErrorMessages = retryErrorResponse.errors?.let { errorObject ->
                                    errorObject.entries.flatMap { entry ->
                                        val arr = entry.value.jsonArray
                                        arr.map { it.jsonPrimitive.content }
                                    }
                                }.orEmpty()

                                val retryErrorMessage = if (retryErrorMessages.isNotEmpty()) {
                                    retryErrorMessages
                                } else {
                                    listOf(retryErrorResponse.message)
                                }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        statusCode = retryStatusCode,
                                        data = json.decodeFromString<BookBorrowRecordResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(message = retryErrorMessage, statusCode = retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message = message, statusCode = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(message = message,  statusCode = 503)
                        }
                    } catch (e: Exception) {
                        // Exceptions not handled inside the 401 branch, such as failing to resolve
                        // MemberApiService, return the original error and code.
                        ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                    }
                } else {
                    try {
                        // An error body that also decodes as BookBorrowRecordResponse is passed
                        // along as data. Otherwise the error carries no data.
                        val data = json.decodeFromString<BookBorrowRecordResponse>(body)
                        ApiResult.Error(errorMessage, statusCode, errorResponse.code, data)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_timeout)
            return ApiResult.Error(message = message, statusCode = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message = message,  statusCode = 503)
        }
    }

}
