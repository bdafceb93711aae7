package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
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
     * 1. 新增書籤
     * API: ApiService.addLibraryBookmark
     */
    suspend fun addBookmark(name: String): ApiResult<BaseResponse> {
        // --- 1. 網路檢查 ---
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // No request was sent; 503 marks the missing connection.
            return ApiResult.Error(errorMessage, 503)
        }

        return try {
            // --- 2. 呼叫 API ---
            val response = apiService.addLibraryBookmark(AddBookmarkRequest(name = name))
            val responseCode = response.status.value
            // Read once before branching because both the success and failure paths parse it.
            val responseBody = response.bodyAsText()

            // --- 3. 判斷成功/失敗 (2xx) ---
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(responseBody))
            } else {
                // 4. --- 處理失敗 (非 2xx) ---

                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)

                // --- 優化：從 errorResponse.errors 提取所有詳細錯誤訊息 ---
                val errorList = errorResponse.errors?.flatMap { (_, value: JsonElement) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // 如果 errors 列表有內容，就用它；否則用外層的 message
                val finalMessage = (if (errorList.isNotEmpty()) {
                    // For example, errors {"name":["a","b"],"id":["c"]} gives "a\nb\nc"; with no
                    // errors the top-level message is used.
                    errorList
                } else {
                    listOf(errorResponse.message)
                }).joinToString(separator = "\n") // 多個錯誤用換行連接
                // --- 結束優化 ---

                CrashReport.sendException("Api Error : $finalMessage", Exception())

                // Exceptions here, such as the MemberApiService lookup or decoding the body again
                // below, fall back to an Error without the parsed body.
                try {
                    if (responseCode == HttpStatusCode.Unauthorized.value) {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured outside the lock so a refresh finished by someone else while
                        // this call waited can be detected.
                        val oldToken = PreferenceManager.token
                        // 使用 Mutex 避免併發刷新
                        ApiResponseHandler.refreshMutex.withLock {
                            // Compare with the token captured before waiting on the lock: if
                            // another coroutine already refreshed it, skip a second refresh and
                            // just retry with the new token.
                            if (PreferenceManager.token == oldToken) {
                                try {
                                    // 嘗試刷新 Token
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    // A non-2xx refresh leaves the stored token unchanged, so the
                                    // retry below goes out with the old token.
                                    if (refreshResponse.status.isSuccess()) {
                                        val tokenResult = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(tokenResult.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry once with the refreshed token, without another refresh on failure
                        try {
                            // The retry runs whether or not the refresh succeeded, and only once;
                            // a second 401 is returned as an Error without another refresh.
                            val retryResponse = apiService.addLibraryBookmark(AddBookmarkRequest(name = name))
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)

                                val retryErrorList = retryErrorResponse.errors?.flatMap { (_, value: JsonElement) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryMessage = (if (retryErrorList.isNotEmpty()) {
                                    retryErrorList
                                } else {
                                    listOf(retryErrorResponse.message)
                                }).joinToString(separator = "\n")

                                CrashReport.sendException("Api Error : $retryMessage", Exception())

                                try {
                                    // If decoding the body again fails, the message and status are
                                    // still returned without errorResponse.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryCode,
                                        errorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_timeout)
                            // This code is the exception's hash, not an HTTP status.
                            ApiResult.Error(errorMessage, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(errorMessage, 503)
                        }
                    } else {
                        // 返回包含解析後訊息和 code 的 Error 物件
                        ApiResult.Error(
                            finalMessage,
                            responseCode,
                            errorResponse.code,
                            json.decodeFromString<BaseResponse>(responseBody)
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(finalMessage, responseCode, errorResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_timeout)
            // This code is the exception's hash, not an HTTP status.
            ApiResult.Error(errorMessage, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // Any other failure, including a body that fails to decode, is reported with the
            // no-internet message and 503.
            ApiResult.Error(errorMessage, 503)
        }
    }

}
