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
import tw.gov.dordador.imc.newtaipay.model.BindingListResponse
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

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    // Binding-list request: checks the connection, reads the response, handles
    // API errors and a 401 token refresh, and returns the result.
    suspend fun getBindingList(): ApiResult<BindingListResponse> {
        // Returns without sending any request, using 503 as the code.
        if (!isInternetConnected()) {
            return ApiResult.Error(message = getString(Res.string.alert_api_no_internet), code = HttpStatusCode.ServiceUnavailable.value)
        }
        try {
            val response = apiService.getBindingList()
            val statusCode = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonData = json.decodeFromString<BindingListResponse>(bodyText)
                return ApiResult.Success(jsonData)
            } else {
                // If the error body is not BaseResponse JSON, this throws and the outer catch
                // returns the no-internet error instead of the real status.
                val errorObj = json.decodeFromString<BaseResponse>(bodyText)

                // Each value in errors must be a JSON array of primitives, or jsonArray throws and
                // the same outer catch applies.
                val errorDetails = errorObj.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no errors,
                // the top-level message is used alone.
                val combinedMessage = (errorDetails.ifEmpty { listOf(errorObj.message) }).joinToString("\n")
                CrashReport.sendException("Api Error : $combinedMessage", Exception())

                // ✅ 處理 Token 過期 (401)
                if (statusCode == 401) {
                    // Any failure here falls back to the original error below.
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val refreshMutex = ApiResponseHandler.refreshMutex
                        // Captured before taking the lock so that, when several calls get a 401
                        // together, only the first to enter refreshes and the rest see the changed
                        // token and skip to the retry.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Refresh only if no other caller has already replaced the token.
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported, and the retry below still
                                    // runs with whatever token is stored.
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val response = refreshResponse.bodyAsText()
                                        val tokenData = json.decodeFromString<LoginResponse>(response).data
                                        Utils.setTokenData(tokenData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Only one retry is made, whether or not the refresh succeeded, and a
                        // second 401 is returned as an error without another refresh.
                        try {
                            val retryResponse = apiService.getBindingList()
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val jsonData = json.decodeFromString<BindingListResponse>(retryBody)
                                return ApiResult.Success(jsonData)
                            } else {
                                val errorObj = json.decodeFromString<BaseResponse>(retryBody)
                                val errorDetails = errorObj.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val combinedMessage = (errorDetails.ifEmpty { listOf(errorObj.message) }).joinToString("\n")
                                CrashReport.sendException("Api Error : $combinedMessage", Exception())
                                try {
                                    val data = json.decodeFromString<BindingListResponse>(retryBody)
                                    return ApiResult.Error(combinedMessage, retryResponse.status.value, data = data)
                                } catch (_: Exception) {
                                    return ApiResult.Error(combinedMessage, retryResponse.status.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash, not an HTTP status.
                            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        // An error body may also parse as BindingListResponse, and then the caller
                        // gets its data. Otherwise this falls through to the plain error below.
                        val data = json.decodeFromString<BindingListResponse>(bodyText)
                        return ApiResult.Error(combinedMessage, statusCode, errorObj.code, data)
                    } catch (_: Exception) {
                    }
                }
                // This is also reached when the 401 path throws before returning, for example if
                // the MemberApiService lookup fails.
                return ApiResult.Error(combinedMessage, statusCode, errorObj.code)
            }

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
