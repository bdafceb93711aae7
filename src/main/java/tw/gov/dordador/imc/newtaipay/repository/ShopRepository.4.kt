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
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Extends ApiResponseHandler for json, refreshMutex and isInternetConnected, which all instances
 * share through that base.
 */
class ShopRepository(private val apiService: ApiService) : ApiResponseHandler() {

    /**
     * 發送店員發送預訂單並通知顧客付款 API
     * @param params 店員發送預訂單並通知顧客付款所需參數
     * @return 成功時為 ApiResult.Success<SendOrderResponse>，失敗時為 ApiResult.Error
     */
    suspend fun sendShopOrder(params: ShopSendOrderRequest): ApiResult<SendOrderResponse> {
        // Without a connection, no request is sent, and 503 stands in for the HTTP status.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
        return try {
            val response = apiService.sendShopOrder(params)
            val httpCode = response.status.value
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<SendOrderResponse>(responseText))
            } else {
                // A non-JSON error body throws here. The outer catch then reports it as the
                // no-internet error with 503.
                val errorData = json.decodeFromString<BaseResponse>(responseText)
                val errorMessages = errorData.errors?.flatMap { (_, messages) ->
                    messages.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field messages are flattened in order, for example {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz". With no errors, the top-level message is used.
                val finalErrorMsg = errorMessages.ifEmpty { listOf(errorData.message) }.joinToString("\n")
                val errorEx = Exception()
                CrashReport.sendException("Api Error : $finalErrorMsg", errorEx)
                try {
                    // Token Expired
                    if (httpCode == 401) {
                        // MemberApiService is resolved from Koin only when a 401 needs a token
                        // refresh.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // 雙重檢查 (Double-Check)：確保在等待鎖定期間，Token 沒被別人刷走
                            val latestToken = PreferenceManager.getToken()
                            // currentToken was read before waiting on refreshMutex. If another
                            // caller refreshed while this one waited, the two tokens differ and
                            // the refresh is skipped, so concurrent 401s trigger only one refresh.
                            if (currentToken == latestToken) {
                                try {
                                    val response =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (response.status.isSuccess()) {
                                        val responseText = response.bodyAsText()
                                        val responseData = json.decodeFromString<LoginResponse>(responseText)
                                        // The token is stored only on a successful refresh. A
                                        // failed refresh leaves the old token, so the retry will
                                        // likely fail the same way.
                                        Utils.setTokenData(responseData.data)
                                    }
                                } catch (e: Exception) {
                                    val errorMsg = "Refresh Token Failed: $e"
                                    CrashReport.sendException(errorMsg, e)
                                }
                            }
                        }
                        // 以新的 Token 重送一次請求
                        try {
                            // The single retry always runs, even when the refresh was skipped,
                            // failed or returned a non-success status. A second 401 here is
                            // returned as an error and is not refreshed again.
                            val retryResponse = apiService.sendShopOrder(params)
                            val retryCode = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<SendOrderResponse>(retryText))
                            } else {
                                val retryErrorData = json.decodeFromString<BaseResponse>(retryText)
                                val retryMessages = retryErrorData.errors?.flatMap { (_, messages) ->
                                    messages.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMsg =
                                    retryMessages.ifEmpty { listOf(retryErrorData.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                                try {
                                    ApiResult.Error(
                                        retryErrorMsg,
                                        retryCode,
                                        errorData = json.decodeFromString<SendOrderResponse>(retryText)
                                    )
                                } catch (e: Exception) {
                                    // The error body may not decode as SendOrderResponse. In that
                                    // case the error is returned without errorData.
                                    ApiResult.Error(retryErrorMsg, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        val orderData = json.decodeFromString<SendOrderResponse>(responseText)
                        ApiResult.Error(
                            errorMsg = finalErrorMsg,
                            code = httpCode,
                            customCode = errorData.code,
                            errorData = orderData
                        )
                    }
                } catch (e: Exception) {
                    // This is reached when the non-401 body does not decode as SendOrderResponse.
                    // The message, HTTP code and customCode are kept and errorData is dropped.
                    ApiResult.Error(finalErrorMsg, httpCode, errorData.code)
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
