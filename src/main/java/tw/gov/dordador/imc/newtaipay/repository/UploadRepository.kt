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
import tw.gov.dordador.imc.newtaipay.model.UploadConfigResponse
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class UploadRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * 取得上傳配置 (Upload Config)
     *
     * 回應 401 時會先刷新 Token，再重試一次請求。
     *
     * @return ApiResult 包含上傳配置，或錯誤訊息
     */
    suspend fun getUploadConfig(): ApiResult<UploadConfigResponse> {
        // 前置檢查：網路狀態
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {
            // 執行網路請求
            val response = apiService.getUploadConfig()
            val status = response.status.value
            // The body is read once as text, so the same string serves success and error decoding.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A success body that fails to decode is caught below and returned as the
                // no-internet 503 error.
                ApiResult.Success(json.decodeFromString<UploadConfigResponse>(bodyText))
            } else {
                // 解析錯誤訊息
                val baseError = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of strings, e.g. {"file":["too
                // big","bad type"]} gives "too big\nbad type". Any other shape throws and ends in
                // the outer 503 result.
                val errorList = baseError.errors?.values
                    ?.flatMap { it.jsonArray.map { item -> item.jsonPrimitive.content } }
                    ?: emptyList()
                // With no field errors, the top-level message is used alone.
                val detailedMsg = errorList.ifEmpty { listOf(baseError.message) }.joinToString("\n")

                // This is reported for every non-success status, including a 401 that the retry
                // later recovers.
                CrashReport.sendException("Api Error : $detailedMsg", Exception())

                if (status == 401) {
                    try {
                        // 401：刷新 Token（其他請求已刷新過則略過）後重試一次
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before taking the lock, so a coroutine that waited
                        // while another refreshed sees a changed token and skips its own refresh.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = service.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Only one retry is made; a second 401 comes back as an error with no
                        // further refresh.
                        return try {
                            val retryResponse = apiService.getUploadConfig()
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UploadConfigResponse>(retryBody))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorList = retryError.errors?.values
                                    ?.flatMap { it.jsonArray.map { item -> item.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryMsg = retryErrorList.ifEmpty { listOf(retryError.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    // The error body may still decode as an upload config; if so,
                                    // it is attached to the error.
                                    ApiResult.Error(
                                        retryMsg,
                                        retryStatus,
                                        null,
                                        json.decodeFromString<UploadConfigResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // Here the error code is the exception's hash code, not an HTTP
                            // status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // 刷新或重試失敗時，改回傳原本的錯誤
                    }
                } else {
                    try {
                        return ApiResult.Error(
                            detailedMsg,
                            status,
                            baseError.code,
                            json.decodeFromString<UploadConfigResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        // 無法解析為上傳配置時，回傳不含資料的錯誤
                    }
                }

                // Used for non-401 errors whose body isn't an upload config, and when the refresh
                // path throws.
                ApiResult.Error(detailedMsg, status, baseError.code)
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
