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
import tw.gov.dordador.imc.newtaipay.model.DeviceResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MemberCommonRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * 呼叫 getIOSDevice API
     * 自動處理 401 憑證刷新與重試邏輯
     */
    suspend fun getIOSDevice(): ApiResult<DeviceResponse> {
        // When offline, this returns 503 without calling the API.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getIOSDevice()
            val status = response.status.value
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<DeviceResponse>(responseBody))
            } else {
                // A body that does not parse as BaseResponse throws and ends in the no-internet
                // 503 below.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
                // 將 errors 內所有欄位的訊息攤平；沒有時改用 message
                val errorMessage = (errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                } ?: emptyList())
                    .ifEmpty { listOf(errorResponse.message) }
                    .joinToString("\n")
                // This is reported before any 401 handling, so a 401 is logged even when the retry
                // succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                // 處理 401：Token 刷新後重試
                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // oldToken is read before waiting on the lock, so a coroutine that waited
                        // while another one refreshed sees a different token and skips its own
                        // refresh.
                        refreshMutex.withLock {
                            // 其他請求已刷新過 Token 時不再重複刷新
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    // If the refresh fails or throws, nothing is rethrown and the
                                    // retry below still runs with the current token.
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (t: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $t", t)
                                }
                            }
                        }

                        // 重新執行原請求
                        val retryResult: ApiResult<DeviceResponse> = try {
                            val retryResponse = apiService.getIOSDevice()
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<DeviceResponse>(retryBody))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryMessage = (retryError.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                } ?: emptyList())
                                    .ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // The error body is also decoded as DeviceResponse when
                                    // possible, so callers can read data. If that decoding fails,
                                    // the Error has no data.
                                    val data = json.decodeFromString<DeviceResponse>(retryBody)
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatus,
                                        data = data
                                    )
                                } catch (t: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus)
                                }
                            }
                        } catch (t: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $t", t)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), t.hashCode())
                        } catch (t: Exception) {
                            CrashReport.sendException("Api Exception : $t", t)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                        // Any exception from the Koin lookup or the refresh block skips this
                        // return. Control then falls to the plain Error built from the first
                        // response.
                        return retryResult
                    } catch (t: Exception) {
                    }
                } else {
                    try {
                        // For errors other than 401, the same decoding is tried. The Error also
                        // carries the server code.
                        val data = json.decodeFromString<DeviceResponse>(responseBody)
                        return ApiResult.Error(
                            errorMessage,
                            status,
                            errorResponse.code,
                            data
                        )
                    } catch (t: Exception) {
                    }
                }
                // This is reached when the 401 path threw, or when the error body is not a
                // DeviceResponse.
                ApiResult.Error(errorMessage, status, errorResponse.code)
            }
        } catch (t: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $t", t)
            ApiResult.Error(getString(Res.string.alert_api_timeout), t.hashCode())
        } catch (t: Exception) {
            CrashReport.sendException("Api Exception : $t", t)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }

}
