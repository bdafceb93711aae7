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
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * 認證 Repository
 *
 * **包含功能：**
 * - Token 交換（exchangeToken）
 * - Token 刷新與重試
 */
class AuthRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    /**
     * Token 交換（authCode → LoginResponse）
     *
     * **業務流程：**
     * ```
     * 無網路 → Error(503)
     * 成功 → Success
     * 401 → 刷新 Token → 重新調用 exchangeToken API（1 次）
     * 其他錯誤 → Error(status, code)
     * 逾時 → Error(timeout)；其他例外 → Error(503)
     * ```
     */
    suspend fun exchangeToken(authCode: String): ApiResult<LoginResponse> {
        if (!isInternetConnected())
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.exchangeToken(ExchangeTokenRequest(param = authCode))
            val response_code = response.status.value
            val responseString = response.bodyAsText()
            val json = getJson()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString<LoginResponse>(responseString)
                ApiResult.Success(data)
            } else {
                // If the error body does not parse as BaseResponse, the outer catch reports it as
                // 503.
                val baseRes = json.decodeFromString<BaseResponse>(responseString)
                val messages =
                    baseRes.errors?.values?.flatMap { it.jsonArray }?.map { it.jsonPrimitive.content }
                        ?: emptyList()
                // Field errors take precedence over the message. For example, errors
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". When errors are null or empty,
                // baseRes.message is used instead.
                val error_message = messages.takeIf { it.isNotEmpty() } ?: listOf(baseRes.message)
                val joinedMessages = error_message.joinToString("\n")
                CrashReport.sendException("Api Error : $joinedMessages", Exception())
                try {
                    if (response_code == 401) {
                        val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a caller that waited while
                        // another caller refreshed sees a different token and skips a second
                        // refresh.
                        val oldToken = PreferenceManager.getToken()
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberService.refreshToken(TokenRequest())
                                    // A non-success refresh response leaves the stored token
                                    // unchanged.
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            getJson().decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry still goes
                                    // ahead with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        return try {
                            val retryResponse = apiService.exchangeToken(ExchangeTokenRequest(param = authCode))
                            val retry_code = retryResponse.status.value
                            val retryString = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(getJson().decodeFromString<LoginResponse>(retryString))
                            } else {
                                val retryBaseRes = getJson().decodeFromString<BaseResponse>(retryString)
                                val retryMessages =
                                    retryBaseRes.errors?.values?.flatMap { it.jsonArray }?.map { it.jsonPrimitive.content }
                                        ?: emptyList()
                                val retry_error_message =
                                    retryMessages.takeIf { it.isNotEmpty() } ?: listOf(retryBaseRes.message)
                                val retryJoinedMessages = retry_error_message.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryJoinedMessages", Exception())
                                try {
                                    val retryData = getJson().decodeFromString<LoginResponse>(retryString)
                                    ApiResult.Error(retryJoinedMessages, retry_code, null, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryJoinedMessages, retry_code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    }
                    val data = json.decodeFromString<LoginResponse>(responseString)
                    ApiResult.Error(joinedMessages, response_code, baseRes.code, data)
                } catch (e: Exception) {
                    ApiResult.Error(joinedMessages, response_code, baseRes.code)
                }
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
