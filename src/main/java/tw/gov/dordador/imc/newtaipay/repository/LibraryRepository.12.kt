package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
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
import tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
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

class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {
    /**
     * Fetches the user's book reservation records: checks connectivity, calls the
     * API, reads the response, refreshes the token and retries once on a 401 and
     * maps failures to error results.
     */
    suspend fun getReserveRecord(status: LibraryBorrowStatus): ApiResult<BookReserveRecordResponse> {
        // When offline, this returns 503 without making a request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
        return try {
            val response = apiService.getBookReserveRecord(status.name)
            val responseCode = response.status.value
            // The body is read once here and reused by every decode attempt below.
            val bodyString = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString<BookReserveRecordResponse>(bodyString)
                return ApiResult.Success(data)
            }
            // If the error body does not decode as BaseResponse, the outer catch returns the
            // no-internet 503 instead of the server's status.
            val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
            // Flattens each field's JSON array in order, so {"a":["x","y"],"b":["z"]} becomes
            // "x\ny\nz". A value that is not an array throws, and the outer catch turns that into
            // the no-internet 503.
            val specificErrors = errorResponse.errors?.let {
                it.entries.flatMap { (_, value) ->
                    value.jsonArray.map { element ->
                        element.jsonPrimitive.content
                    }
                }
            } ?: emptyList()
            // The top-level message is used only when no field errors were listed.
            val extractedErrors = specificErrors.ifEmpty {
                listOf(errorResponse.message)
            }.joinToString("\n").also {
                // Every non-success is reported, including a 401 that may then succeed on retry.
                CrashReport.sendException("Api Error : $it", Exception())
            }

            if (responseCode == 401) {
                try {
                    // The member service is resolved from the root scope at call time. If the
                    // lookup throws, the outer catch keeps the original 401 result.
                    val koin = KoinPlatform.getKoin()
                    val scope = koin.scopeRegistry.rootScope
                    val memberApi = scope.get<MemberApiService>()
                    // Capturing the token before taking the lock lets the check inside it tell
                    // whether a caller that held the lock first already replaced the token.
                    val currentToken = PreferenceManager.token
                    refreshMutex.withLock {
                        // Only refresh if no other caller has refreshed the token meanwhile
                        if (PreferenceManager.token == currentToken) {
                            // A failed refresh is only reported. The token stays unchanged and the
                            // retry below still runs.
                            try {
                                val refreshResponse = memberApi.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    val refreshData =
                                        json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                    Utils.setTokenData(refreshData)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // The retry runs once whether or not the refresh succeeded. A second 401 here
                    // is returned as an error and is not refreshed again.
                    return try {
                        val retryResponse = apiService.getBookReserveRecord(status.name)
                        val retryCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(
                                json.decodeFromString<BookReserveRecordResponse>(retryBody)
                            )
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retrySpecificErrors = retryErrorResponse.errors?.let {
                                it.entries.flatMap { (_, value) ->
                                    value.jsonArray.map { element ->
                                        element.jsonPrimitive.content
                                    }
                                }
                            } ?: emptyList()
                            val retryErrors = retrySpecificErrors.ifEmpty {
                                listOf(retryErrorResponse.message)
                            }.joinToString("\n").also {
                                CrashReport.sendException("Api Error : $it", Exception())
                            }
                            try {
                                ApiResult.Error(
                                    message = retryErrors,
                                    httpCode = retryCode,
                                    data = json.decodeFromString<BookReserveRecordResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    message = retryErrors,
                                    httpCode = retryCode
                                )
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            message = getString(Res.string.alert_api_timeout),
                            httpCode = e.hashCode()
                        )
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            message = getString(Res.string.alert_api_no_internet),
                            httpCode = 503
                        )
                    }
                } catch (e: Exception) {
                    // Fall back to the original error result below
                }
            }
            // Tries to attach the error body as a reserve-record payload. If it does not fit that
            // shape, the result is returned without data.
            try {
                ApiResult.Error(
                    message = extractedErrors,
                    httpCode = responseCode,
                    code = errorResponse.code,
                    data = json.decodeFromString<BookReserveRecordResponse>(bodyString)
                )
            } catch (e: Exception) {
                ApiResult.Error(
                    message = extractedErrors,
                    httpCode = responseCode,
                    code = errorResponse.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                httpCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
    }

}
