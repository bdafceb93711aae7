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

    suspend fun removeCarrier(): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // With no connection, 503 is returned and no request is sent.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.removeCarrier()
            val code = response.status.value
            val resultString = response.bodyAsText()

            if (!response.status.isSuccess()) {

                // If the error body does not parse as BaseResponse, the outer catch reports it as
                // a 503 no-internet error.
                val result = json.decodeFromString<BaseResponse>(resultString)

                val errorMessages = result.errors?.flatMap { (_, jsonElement) ->
                    jsonElement.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // For example, errors {"a":["x","y"]} gives "x\ny". If errors is null or all its
                // lists are empty, result.message is used.
                val errorMessage = errorMessages.ifEmpty { listOf(result.message) }.joinToString("\n")

                // A new Exception() only supplies a stack trace for the report.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                try {
                    when (code) {
                        401 -> {
                            //自動執行刷新Token
                            KoinPlatform.getKoin().scopeRegistry.rootScope.get<MemberApiService>()
                                .let { api ->
                                    val oldToken = PreferenceManager.getToken()   // ← 在 lock 之外取得，用來比較
                                    // Holding refreshMutex means callers sharing it refresh one at
                                    // a time.
                                    refreshMutex.withLock {
                                        val currentToken = PreferenceManager.getToken()
                                        // Refresh only if no other caller has swapped the token
                                        // since oldToken was read. Otherwise the token is already
                                        // new and a second refresh is skipped.
                                        if (oldToken == currentToken) {       // 參照同一個 token，才刷新
                                            try {
                                                val response = api.refreshToken(TokenRequest())
                                                // A failed or thrown refresh leaves the stored token
                                                // as it was, but the retry below still runs.
                                                if (response.status.isSuccess()) {
                                                    val stringData = response.bodyAsText()
                                                    val newTokenData = json.decodeFromString<LoginResponse>(stringData)
                                                    Utils.setTokenData(newTokenData.data)
                                                }
                                            } catch (e: Exception) {
                                                CrashReport.sendException("Refresh Token Failed: $e", e)
                                            }
                                        }
                                    }
                                }
                            // Retry the request once after the token refresh, without another 401 handling
                            return try {
                                // Only one retry is made. A second 401 is returned as an error
                                // with no further refresh.
                                val retryResponse = apiService.removeCarrier()
                                val retryCode = retryResponse.status.value
                                val retryString = retryResponse.bodyAsText()
                                if (!retryResponse.status.isSuccess()) {
                                    val retryResult = json.decodeFromString<BaseResponse>(retryString)
                                    val retryMessages = retryResult.errors?.flatMap { (_, jsonElement) ->
                                        jsonElement.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = retryMessages.ifEmpty { listOf(retryResult.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        // If errorBody cannot be decoded, the error is returned
                                        // without it.
                                        ApiResult.Error(retryMessage, retryCode, errorBody = json.decodeFromString<BaseResponse>(retryString))
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryCode)
                                    }
                                } else {
                                    ApiResult.Success(json.decodeFromString<BaseResponse>(retryString))
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // On timeout the code is the exception's hashCode, not an HTTP
                                // status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        }
                        else -> {
                            return ApiResult.Error(errorMessage, code, result.code, json.decodeFromString<BaseResponse>(resultString))
                        }
                    }
                } catch (e: Exception) {
                    // Reached if any step in the 401 branch or the errorBody decode throws, so the
                    // error carries no errorBody.
                    return ApiResult.Error(errorMessage, code, result.code)
                }
            }

            return json.decodeFromString<BaseResponse>(resultString).let {
                ApiResult.Success(it)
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
