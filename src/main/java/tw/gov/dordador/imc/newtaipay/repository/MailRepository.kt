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
import tw.gov.dordador.imc.newtaipay.model.TermsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MailRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    /**
     * 獲取服務條款
     */
    suspend fun getTerms(): ApiResult<TermsResponse> {
        // Offline requests are never sent; the caller gets the no-internet message with status
        // 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = 503
            )
        }

        return try {
            val response = apiService.getMailTerms()
            val code = response.status.value
            // The body is read once up front because both the success and the error branch decode
            // it.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<TermsResponse>(responseBody))
            } else {
                // If the error body is not a BaseResponse, this throws and the outer catch returns
                // it as a 503 no-internet error.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
                // All field error strings are flattened in order, and with none the top-level
                // message is used. For example {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
                val errorMessage = (errorResponse.errors?.flatMap { (_, jsonArray) ->
                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()).ifEmpty { listOf(errorResponse.message) }.joinToString("\n")

                CrashReport.sendException("Api Error : $errorMessage", Exception())

                // Decoding errorDetail below can throw; this catch then returns the same error
                // without it.
                try {
                    if (code == 401) {
                        val refreshTokenService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is captured before waiting on the lock, so a changed token
                        // inside the lock shows another coroutine already refreshed and a second
                        // refresh is skipped.
                        val authToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // 已經被其他 Coroutine 刷新 Token，不需呼叫 API 更新
                            if (authToken == PreferenceManager.token) {
                                try {
                                    val tokenRequest = TokenRequest()
                                    val response = refreshTokenService.refreshToken(tokenRequest)
                                    if (response.status.isSuccess()) {
                                        val data = json.decodeFromString<LoginResponse>(response.bodyAsText()).data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 刷新 Token 後重新呼叫 API
                        try {
                            // The request is retried exactly once; a second 401 is returned as an
                            // error and does not trigger another refresh.
                            val retryResponse = apiService.getMailTerms()
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<TermsResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessage = (retryErrorResponse.errors?.flatMap { (_, jsonArray) ->
                                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()).ifEmpty { listOf(retryErrorResponse.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        statusCode = retryCode,
                                        errorDetail = json.decodeFromString<TermsResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        statusCode = retryCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                statusCode = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                statusCode = 503
                            )
                        }
                    } else {
                        ApiResult.Error(
                            message = errorMessage,
                            statusCode = code,
                            errorCode = errorResponse.code,
                            errorDetail = json.decodeFromString<TermsResponse>(responseBody)
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(
                        message = errorMessage,
                        statusCode = code,
                        errorCode = errorResponse.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // This catch must stay before the general Exception catch, or timeouts would get the
            // no-internet message instead.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                statusCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = 503
            )
        }
    }

}
