package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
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
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest
import tw.gov.dordador.imc.newtaipay.model.SSOLinkResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class CommonRepository(private val apiService: ApiService) : ApiResponseHandler() {
    // Requests the SSO link; on 401 refreshes the token and retries the request once.
    suspend fun getSSOLink(): ApiResult<SSOLinkResponse> {
        // Returns before any request with 503 so callers handle offline the same way as a server
        // outage.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        try {
            val token = PreferenceManager.getToken()
            val response = apiService.getSSOLink(
                SSOLinkRequest(token ?: "")
            )
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()

            return if (response.status.isSuccess()) {
                ApiResult.Success(
                    data = json.decodeFromString<SSOLinkResponse>(responseBody)
                )
            } else {
                // A body that is not BaseResponse JSON throws here. The outer catch then reports
                // it as no internet with 503, and the real status is lost.
                val baseError = json.decodeFromString<BaseResponse>(responseBody)
                val errorMessages = baseError.errors?.flatMap { (_, jsonElement) ->
                    jsonElement.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field errors take priority over the top-level message. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no errors, only the message is
                // shown.
                val message =
                    if (errorMessages.isEmpty()) listOf(baseError.message) else errorMessages
                val messageText = message.joinToString("\n")

                // Every non-success is reported, including a 401 that succeeds on retry.
                CrashReport.sendException("Api Error : $messageText", Exception())

                // If the error body does not decode as SSOLinkResponse, or the MemberApiService
                // lookup fails, the catch below returns the error without errorBody.
                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // This token is read after the first request failed, and the refresh below
                        // runs only while the stored token still equals it. If another caller
                        // replaced it while this one waited for the lock, the refresh is skipped
                        // and the retry uses the newer token.
                        val oldToken = PreferenceManager.getToken()

                        // The mutex makes concurrent 401 handlers refresh one at a time, so one
                        // refresh can serve callers that were waiting.
                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    // A failed or throwing refresh leaves the stored token
                                    // unchanged. The retry below still runs and usually returns
                                    // the server's error.
                                    if (refreshResponse.status.isSuccess()) {
                                        val newLoginResponse = json.decodeFromString<LoginResponse>(
                                            refreshResponse.bodyAsText()
                                        )
                                        Utils.setTokenData(newLoginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry happens exactly once, even when the refresh was skipped or
                        // failed. A second 401 is returned as an error without another refresh.
                        return try {
                            val retryToken = PreferenceManager.getToken()
                            val retryResponse = apiService.getSSOLink(
                                SSOLinkRequest(retryToken ?: "")
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    data = json.decodeFromString<SSOLinkResponse>(retryBody)
                                )
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryError.errors?.flatMap { (_, jsonElement) ->
                                    jsonElement.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage =
                                    if (retryErrorMessages.isEmpty()) listOf(retryError.message) else retryErrorMessages
                                val retryMessageText = retryMessage.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMessageText", Exception())

                                try {
                                    val retryErrorBody =
                                        json.decodeFromString<SSOLinkResponse>(retryBody)
                                    ApiResult.Error(
                                        message = retryMessageText,
                                        code = retryStatusCode,
                                        errorBody = retryErrorBody
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryMessageText,
                                        code = retryStatusCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } else {
                        val errorBody = json.decodeFromString<SSOLinkResponse>(responseBody)
                        ApiResult.Error(
                            message = messageText,
                            code = statusCode,
                            errorCode = baseError.code,
                            errorBody = errorBody
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(
                        message = messageText,
                        code = statusCode,
                        errorCode = baseError.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
