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
import tw.gov.dordador.imc.newtaipay.model.BannerResponse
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

class CommonRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getBanner(): ApiResult<BannerResponse> {
        // 提前檢查網路連線狀態，避免無網路時發送到 Server 消耗資源
        if (!isInternetConnected()) {
            // 503 also stands for any other exception below, so it doesn't always mean the server
            // replied 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {
            val response = apiService.getBanner()
            val status = response.status.value
            val rawBody = response.bodyAsText()
            if (response.status.isSuccess()) { // 2xx
                val body = json.decodeFromString(BannerResponse.serializer(), rawBody)
                ApiResult.Success(body)
            } else {
                val errorResponse = json.decodeFromString(BaseResponse.serializer(), rawBody)
                // Each errors value must be an array of primitives, or jsonArray throws and the
                // outer catch returns the no-internet error. For {"a":["x","y"],"b":["z"]} this
                // gives "x\ny\nz".
                val allMessages = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // With no field messages, the top-level message is used instead.
                val message = if (allMessages.isEmpty()) {
                    listOf(errorResponse.message)
                } else {
                    allMessages
                }.joinToString("\n")
                // Every non-2xx is reported, including a 401 that the refresh may then recover.
                CrashReport.sendException("Api Error : $message", Exception())
                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Capture the token before waiting on the lock. If another request
                        // refreshes it meanwhile, the comparison inside fails and this request
                        // skips a second refresh and only retries.
                        val oldToken = PreferenceManager.token
                        // refreshMutex comes from ApiResponseHandler, so concurrent 401s run at
                        // most one refresh at a time.
                        refreshMutex.withLock {
                            // 只有在其他請求尚未更新 Token 時才重新取得
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val response = memberApiService.refreshToken(TokenRequest())
                                    // A non-2xx refresh leaves the stored token unchanged, yet the
                                    // retry below still runs with it.
                                    if (response.status.isSuccess()) {
                                        val rawBody = response.bodyAsText()
                                        val body =
                                            json.decodeFromString(LoginResponse.serializer(), rawBody)

                                        // 儲存新的 Token 資料
                                        Utils.setTokenData(body.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 以新的 Token 重新發送原本的請求
                        return try {
                            val retryResponse = apiService.getBanner()
                            val retryStatus = retryResponse.status.value
                            val retryRawBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val body = json.decodeFromString(BannerResponse.serializer(), retryRawBody)
                                ApiResult.Success(body)
                            } else {
                                val retryErrorResponse =
                                    json.decodeFromString(BaseResponse.serializer(), retryRawBody)
                                val retryMessages = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryMessage = if (retryMessages.isEmpty()) {
                                    listOf(retryErrorResponse.message)
                                } else {
                                    retryMessages
                                }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // Some error bodies still decode as BannerResponse, so the
                                    // data is attached when possible.
                                    val body = json.decodeFromString(BannerResponse.serializer(), retryRawBody)
                                    ApiResult.Error(retryMessage, retryStatus, null, body)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hashCode, not an HTTP status, so
                            // callers can't compare it with 503 or 401.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // 發生錯誤時回傳原本的錯誤結果
                    }
                } else {
                    try {
                        val body = json.decodeFromString(BannerResponse.serializer(), rawBody)
                        return ApiResult.Error(message, status, errorResponse.code, body)
                    } catch (e: Exception) {
                        // 無法解析時回傳不含資料的錯誤結果
                    }
                }
                // Reached when a non-401 error body doesn't decode as BannerResponse, or when the
                // 401 path threw before the retry, for example while resolving MemberApiService.
                ApiResult.Error(message, status, errorResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
