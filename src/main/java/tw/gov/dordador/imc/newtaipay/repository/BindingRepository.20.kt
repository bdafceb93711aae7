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
import tw.gov.dordador.imc.newtaipay.model.BindingUrlResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class BindingRepository(
    private val apiService: ApiService
) : ApiResponseHandler(){

    // Requests the iPass Money binding URL; on HTTP 401 the token is refreshed
    // once and the request is sent again.
    suspend fun getIPassMoneyUrl(): ApiResult<BindingUrlResponse> {
        // Offline is detected before any request is sent and reported with the same 503 code as a
        // failed call.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
        return try {
            val response = apiService.getIPassMoneyUrl()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BindingUrlResponse>(responseText))
            } else {
                val errorModel = json.decodeFromString<BaseResponse>(responseText)
                // Each value in errors must be a JSON array of primitives, and their contents are
                // flattened into one list. Any other shape throws and ends in the 503 branch.
                val errorMessages = errorModel.errors?.flatMap { (_, el) ->
                    el.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // 紀錄 API 錯誤
                val fullError = (if (errorMessages.isEmpty()) listOf(errorModel.message) else errorMessages).joinToString("\n")
                CrashReport.sendException("Api Error : $fullError", Exception())

                // 401：更新 Token 後重試
                if (response.status.value == 401){
                    // Failures outside the retry block, such as the Koin lookup or the token read,
                    // are swallowed, so the result falls through to the generic Error after this
                    // branch.
                    try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()

                        // The token is read before taking the lock so that, once inside, a changed
                        // token shows another coroutine has already refreshed it and this one can
                        // skip its own refresh.
                        val originalToken = PreferenceManager.getToken()

                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.getToken()

                            // 如果目前 Token 依然跟我們收到錯誤的那一刻相同，代表「還沒人更新過」
                            // 那這個人(第一個到達這裡的執行緒)就負責去換一組新的
                            if (originalToken == currentToken) {
                                // A failed refresh is only reported; the retry below still runs
                                // with whatever token is stored.
                                try {
                                    val resp = service.refreshToken(TokenRequest())
                                    if (resp.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(resp.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 重試
                        return try {
                            // The request is retried only once. A second 401 comes back as an
                            // Error and does not trigger another refresh.
                            val retryResponse = apiService.getIPassMoneyUrl()
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BindingUrlResponse>(retryText))
                            } else {
                                val retryErrorModel = json.decodeFromString<BaseResponse>(retryText)
                                val retryErrorMessages = retryErrorModel.errors?.flatMap { (_, el) ->
                                    el.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryError = (if (retryErrorMessages.isEmpty()) listOf(retryErrorModel.message) else retryErrorMessages).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryError", Exception())

                                try {
                                    ApiResult.Error(
                                        retryError,
                                        retryResponse.status.value,
                                        null,
                                        json.decodeFromString<BindingUrlResponse>(retryText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryError, retryResponse.status.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // For a timeout, the code is the exception's hashCode, not an HTTP
                            // status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // The error body is attached as a BindingUrlResponse only if it also
                        // decodes as one. If that decode fails, the result falls through to the
                        // Error without data.
                        return ApiResult.Error(
                            fullError,
                            response.status.value,
                            errorModel.code,
                            json.decodeFromString<BindingUrlResponse>(responseText)
                        )
                    } catch (e: Exception) {
                    }
                }

                ApiResult.Error(fullError, response.status.value, errorModel.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Every other exception, including body decode failures on a success response, is
            // reported as no internet with code 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), code = 503)
        }
    }
}
