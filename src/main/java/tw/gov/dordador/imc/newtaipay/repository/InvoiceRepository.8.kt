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
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse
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

class InvoiceRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    suspend fun getInvoice(invoiceNo: String): ApiResult<InvoiceDetailResponse> {
        return if (!isInternetConnected()) {
            // When offline, no request is made and a synthetic 503 is returned.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        } else {
            try {
                val response = apiService.getInvoice(invoiceNo)
                val statusCode = response.status.value
                val body = response.bodyAsText()
                if (response.status.isSuccess()) {
                    ApiResult.Success(json.decodeFromString<InvoiceDetailResponse>(body))
                } else {
                    // A failure body that does not parse as BaseResponse throws here and ends in
                    // the outer catch, which reports a 503 no-internet error.
                    val baseResponse = json.decodeFromString<BaseResponse>(body)
                    // 1. 將所有錯誤訊息抽取成一個 List<String>
                    val errorMessages = baseResponse.errors?.entries?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }?.takeIf { it.isNotEmpty() } ?: listOf(baseResponse.message)

                    // 2. 回傳錯誤結果
                    val errorStr = errorMessages.joinToString("\n")
                    CrashReport.sendException("Api Error : $errorStr", Exception())

                    if (statusCode == 401) {
                        try {
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before waiting on the lock, so a caller that
                            // queued behind another refresh sees a changed token and skips its own
                            // refresh.
                            val oldToken = PreferenceManager.token
                            ApiResponseHandler.refreshMutex.withLock {
                                // Only refresh if no other caller refreshed the token meanwhile
                                if (oldToken == PreferenceManager.token) {
                                    try {
                                        val tokenResponse = memberApiService.refreshToken(TokenRequest())
                                        if (tokenResponse.status.isSuccess()) {
                                            val data = json.decodeFromString<LoginResponse>(tokenResponse.bodyAsText()).data
                                            Utils.setTokenData(data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // 3. 再呼叫一次
                            try {
                                // The request is retried exactly once, whether the refresh
                                // succeeded, failed or was skipped. A second 401 is returned as an
                                // error, with no further refresh.
                                val invoiceResponse = apiService.getInvoice(invoiceNo)
                                val retryStatusCode = invoiceResponse.status.value
                                val retryBody = invoiceResponse.bodyAsText()
                                if (invoiceResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<InvoiceDetailResponse>(retryBody))
                                } else {
                                    val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryErrorMessages = retryBaseResponse.errors?.entries?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }?.takeIf { it.isNotEmpty() } ?: listOf(retryBaseResponse.message)
                                    val retryErrorStr = retryErrorMessages.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryErrorStr", Exception())
                                    try {
                                        val retryErrorResponse = json.decodeFromString<InvoiceDetailResponse>(retryBody)
                                        // Unlike the first attempt, the retry error carries no
                                        // BaseResponse code.
                                        ApiResult.Error(retryErrorStr, retryStatusCode, null, retryErrorResponse)
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorStr, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // This code is the exception's hash, not an HTTP status, so it
                                // differs for every timeout.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // Reached when setting up the refresh, such as the Koin lookup,
                            // throws. The caller then gets the first response's error, not a retry
                            // result.
                            ApiResult.Error(errorStr, statusCode, baseResponse.code)
                        }
                    } else {
                        try {
                            // The same failure body may also parse as InvoiceDetailResponse. If it
                            // does not, the error is returned without that detail.
                            val errorResponse = json.decodeFromString<InvoiceDetailResponse>(body)
                            ApiResult.Error(errorStr, statusCode, baseResponse.code, errorResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(errorStr, statusCode, baseResponse.code)
                        }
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

}
