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
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse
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

class InvoiceRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getDonateUnitList(): ApiResult<DonateUnitListResponse> {
        return if (isInternetConnected()) {
            try {
                val httpResponse = apiService.getDonateUnitList()
                val statusCode = httpResponse.status.value
                val bodyString = httpResponse.bodyAsText()
                return if (httpResponse.status.isSuccess()) {
                    ApiResult.Success(json.decodeFromString<DonateUnitListResponse>(bodyString))
                } else {
                    // A body that doesn't decode as BaseResponse throws here and is reported
                    // through the outer catch as a 503 no-internet error.
                    val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
                    val list = mutableListOf<String>()
                    // Each errors entry must hold a JSON array of primitives. For
                    // {"a":["x","y"],"b":["z"]} the message becomes "x\ny\nz".
                    errorResponse.errors?.forEach { entry ->
                        entry.value.jsonArray.forEach { value ->
                            val content = value.jsonPrimitive.content
                            list.add(content)
                        }
                    }
                    // A null or empty errors map falls back to the top-level message.
                    val errorList = list.ifEmpty { listOf(errorResponse.message) }
                    val errorMessageStr = errorList.joinToString("\n")
                    CrashReport.sendException("Api Error : $errorMessageStr", Exception())
                    // 檢查 401 錯誤，自動 Refresh Token 並重試
                    if (statusCode == 401) {
                        try {
                            val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                            // Read before waiting on refreshMutex, so the check inside the lock
                            // can tell whether another caller already refreshed the token while
                            // this one waited.
                            val currentToken = PreferenceManager.token
                            refreshMutex.withLock {
                                // Double-Check：進入區塊後再次判斷當前 Token 是否已經被其他執行緒更新過
                                if (currentToken == PreferenceManager.token) {
                                    // Token 尚未被更新，執行 Refresh API
                                    try {
                                        val refreshResponse = memberApi.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshData = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                            // Only a 2xx refresh stores new token data. A failed
                                            // refresh keeps the old token, and the retry below
                                            // still runs.
                                            Utils.setTokenData(refreshData.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // One retry runs after the lock whatever the refresh outcome. A second
                            // 401 is returned as an error and does not trigger another refresh.
                            try {
                                val retryResponse = apiService.getDonateUnitList()
                                val retryStatusCode = retryResponse.status.value
                                val retryBodyString = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<DonateUnitListResponse>(retryBodyString))
                                } else {
                                    val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyString)
                                    val retryList = mutableListOf<String>()
                                    retryErrorResponse.errors?.forEach { entry ->
                                        entry.value.jsonArray.forEach { value ->
                                            val content = value.jsonPrimitive.content
                                            retryList.add(content)
                                        }
                                    }
                                    val retryErrorList = retryList.ifEmpty { listOf(retryErrorResponse.message) }
                                    val retryErrorMessageStr = retryErrorList.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryErrorMessageStr", Exception())
                                    try {
                                        ApiResult.Error(
                                            retryErrorMessageStr,
                                            retryStatusCode,
                                            data = json.decodeFromString<DonateUnitListResponse>(retryBodyString)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorMessageStr, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // A failure outside the inner catches, such as resolving
                            // MemberApiService from Koin, falls back to the original 401 error.
                            ApiResult.Error(errorMessageStr, statusCode, errorResponse.code)
                        }
                    } else {
                        try {
                            // The error body is also tried as DonateUnitListResponse so the caller
                            // gets any data it carries. If that decode fails, the error is
                            // returned without data.
                            ApiResult.Error(
                                errorMessageStr,
                                statusCode,
                                errorResponse.code,
                                json.decodeFromString<DonateUnitListResponse>(bodyString)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(errorMessageStr, statusCode, errorResponse.code)
                        }
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                // The code here is the exception's hash code, not an HTTP status.
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            // This is checked before any request, so an offline device gets the same 503 result as
            // a failed call.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
