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
import tw.gov.dordador.imc.newtaipay.model.BookVolumeListResponse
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

    suspend fun getBookVolumeList(id: String): ApiResult<BookVolumeListResponse> {
        // Offline requests return 503 without calling the API.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response = apiService.getBookVolumeList(id)

            val resultCode = response.status.value
            // Read once and reused, because the body is decoded again for both error and success
            // results.
            val bodyString = response.bodyAsText()

            if (!response.status.isSuccess()) {

                // If the error body is not valid BaseResponse JSON, this throws to the outer catch
                // and the result becomes the no-internet 503 error.
                val errorResponse: BaseResponse = json.decodeFromString(bodyString)

                // Each value in errors must be a JSON array of primitives, all flattened in key
                // order. {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
                val error = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map {
                        it.jsonPrimitive.content
                    }
                } ?: emptyList()
                // Falls back to the top-level message when errors is null or holds no entries.
                val errorMsg = error.ifEmpty {
                    listOf(errorResponse.message)
                }.joinToString("\n")

                CrashReport.sendException("Api Error : $errorMsg", Exception())

                try {
                    // 401: token 過期，嘗試刷新一次後重新呼叫 API
                    if (resultCode == 401) {
                        // 使用共用 refreshMutex，確保與其他刷新路徑序列化
                        val memberApi: MemberApiService = KoinPlatform.getKoin().get()
                        // Read before taking the lock so the check inside can tell whether another
                        // refresh already finished.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Refresh only if no other caller changed the token while this one
                            // waited for the lock; otherwise the newer token is used and the
                            // request is just retried.
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshText = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshText)
                                        // The token is stored only on a successful refresh; a
                                        // failed or non-2xx refresh still falls through to the
                                        // retry with the old token.
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 刷新完成後重新調用 API（在 mutex 外）
                        val retryResult: ApiResult<BookVolumeListResponse> = try {
                            // Only one retry is made; a second 401 is returned as an error without
                            // another refresh.
                            val retryResponse = apiService.getBookVolumeList(id)

                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BookVolumeListResponse>(retryBody))
                            } else {
                                val retryErrorResponse: BaseResponse = json.decodeFromString(retryBody)

                                val retryError = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map {
                                        it.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMsg = retryError.ifEmpty {
                                    listOf(retryErrorResponse.message)
                                }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())

                                try {
                                    val retryErrorBody = json.decodeFromString<BookVolumeListResponse>(retryBody)
                                    ApiResult.Error(
                                        message = retryErrorMsg,
                                        code = retryCode,
                                        errorResponse = retryErrorBody
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryErrorMsg,
                                        code = retryCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                        // Every 401 path returns here, so the generic error handling below is
                        // reached only for other statuses.
                        return retryResult
                    }

                    // The error body may not fit BookVolumeListResponse; then the catch below
                    // returns the same error without errorResponse.
                    val errorBody = json.decodeFromString<BookVolumeListResponse>(bodyString)
                    return ApiResult.Error(
                        message = errorMsg,
                        code = resultCode,
                        errorCode = errorResponse.code,
                        errorResponse = errorBody
                    )
                } catch (e: Exception) {
                    return ApiResult.Error(
                        message = errorMsg,
                        code = resultCode,
                        errorCode = errorResponse.code
                    )
                }
            }

            val result = json.decodeFromString<BookVolumeListResponse>(bodyString)
            ApiResult.Success(result)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code here is the exception's hash code, not an HTTP status.
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }

}
