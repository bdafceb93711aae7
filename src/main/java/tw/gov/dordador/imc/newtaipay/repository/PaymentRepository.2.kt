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
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class PaymentRepository(private val apiService: ApiService) : ApiResponseHandler() {
    /**
     * Checks connectivity first so an offline device gets the no-internet message with code 503
     * and no request is sent.
     */
    suspend fun getPaymentQrCode(point: Int, uuid: String, verifyPass: String): ApiResult<PaymentQrCodeResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
        return try {
            val response = apiService.getPaymentQrCode(point, uuid, verifyPass)
            val status = response.status.value
            // The body is read once as text so it can be decoded as both BaseResponse and
            // PaymentQrCodeResponse.
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val result = json.decodeFromString<PaymentQrCodeResponse>(responseText)
                return ApiResult.Success(result)
            } else {
                val result = json.decodeFromString<BaseResponse>(responseText)
                // Joins every message from every field in errors, one per line; if errors is null
                // or yields nothing, message is used alone. For example, {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val errorMsg = (result.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()).ifEmpty {
                    listOf(result.message)
                }.joinToString(separator = "\n")
                // Every non-success status is reported, including a 401 that a refresh may then
                // recover.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                try {
                    if (status == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock, so a token changed by
                        // another caller while this one waited is seen as already refreshed.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // The new token is stored only on success; on failure the
                                        // old token stays and the retry below still runs.
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The request is retried exactly once after the refresh attempt; a second
                        // 401 is returned as an error with no further refresh.
                        val retryResult = try {
                            val retryResponse = apiService.getPaymentQrCode(point, uuid, verifyPass)
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val retryData = json.decodeFromString<PaymentQrCodeResponse>(retryText)
                                ApiResult.Success(retryData)
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryText)
                                val retryMsg = (retryError.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()).ifEmpty {
                                    listOf(retryError.message)
                                }.joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    // An error body may still decode as PaymentQrCodeResponse; if
                                    // it does not, the error carries only message and status.
                                    val retryErrorResponse = json.decodeFromString<PaymentQrCodeResponse>(retryText)
                                    ApiResult.Error(retryMsg, retryStatus, null, retryErrorResponse)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                        return retryResult
                    }
                    val errorResponse = json.decodeFromString<PaymentQrCodeResponse>(responseText)
                    return ApiResult.Error(errorMsg, status, result.code, errorResponse)
                } catch (e: Exception) {
                    return ApiResult.Error(errorMsg, status, result.code)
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
