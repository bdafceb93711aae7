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

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    
    /**
     * 取得綁定嘟嘟付頁面 URL
     */
    suspend fun getDDPayUrl(): ApiResult<UrlResponse> {
        // Checked before any request, so offline calls never reach the server.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        
        return try {
            val response = apiService.getDDPayUrl()
            val status = response.status.value
            val bodyString = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<UrlResponse>(bodyString))
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyString)
                // Field errors are flattened across keys. For example, {"a":["x"],"b":["y"]} gives
                // "x\ny". Null or empty errors fall back to message.
                val errStr = baseResponse.errors?.flatMap { entry ->
                    // 使用 jsonArray 確保獲取的是原始字串內容 (content)，而不是 toString() 出來的帶引號 JSON 格式
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                
                // 優先使用具體的欄位錯誤 (errStr)，如果沒有才用泛用的 message
                val mgsString = (if (errStr.isNotEmpty()) errStr else listOf(baseResponse.message)).joinToString("\n")

                // This is reported before the 401 branch, so a 401 is logged even when the retry
                // succeeds.
                CrashReport.sendException("Api Error : $mgsString", Exception())
                
                // 實作 401 自動刷新與重試
                if (status == 401) {
                    // Exceptions not caught inside, such as the Koin lookup failing, fall through
                    // to the original error at the end.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = PreferenceManager.token
                        // The token is read before taking the lock. If another request changed it
                        // while this one waited, the refresh is skipped and only the retry runs
                        // with the newer token, so concurrent 401s trigger a single refresh.
                        refreshMutex.withLock {
                            // token 未被其他請求更新時才刷新
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported. The retry below still
                                    // runs, using whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginRes = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(loginRes.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 重新執行原 API
                        return try {
                            // The retry happens once. A second 401 is returned as an error without
                            // another refresh.
                            val retryResponse = apiService.getDDPayUrl()
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UrlResponse>(retryBody))
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrStr = retryBaseResponse.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMsgString = (if (retryErrStr.isNotEmpty()) retryErrStr else listOf(retryBaseResponse.message)).joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMsgString", Exception())

                                try {
                                    ApiResult.Error(retryMsgString, retryStatus, null, json.decodeFromString<UrlResponse>(retryBody))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsgString, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The status here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // 刷新或重試失敗時回傳原始錯誤
                    }
                } else {
                    try {
                        // The error carries the decoded body when it matches UrlResponse.
                        // Otherwise the error below is returned without data.
                        return ApiResult.Error(mgsString, status, baseResponse.code, json.decodeFromString<UrlResponse>(bodyString))
                    } catch (e: Exception) {
                        // 錯誤內容無法解析為 UrlResponse 時不附帶資料
                    }
                }
                
                ApiResult.Error(mgsString, status, baseResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, including a success body that doesn't decode as UrlResponse, maps
            // to the no-internet message with 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
