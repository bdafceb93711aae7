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
import tw.gov.dordador.imc.newtaipay.model.MailResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MailRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    suspend fun getMailDetail(id: Int): ApiResult<MailResponse> = try {
        // 檢查網路連接
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // 503 is reported without sending a request.
            ApiResult.Error(errorMessage, 503)
        } else {
            val response = apiService.getMailDetail(id)
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<MailResponse>(response.bodyAsText()))
            } else {
                val responseText = response.bodyAsText()
                // An error body that is not a BaseResponse throws to the outer catch and is
                // reported as no-internet with 503.
                val baseResponse = json.decodeFromString<BaseResponse>(responseText)
                val errors = baseResponse.errors
                val detailedMessages = mutableListOf<String>()
                // Each errors value must be an array of primitives, or jsonArray throws.
                errors?.forEach { (_, element) ->
                    element.jsonArray.forEach { detailedMessages.add(it.jsonPrimitive.content) }
                }
                // Every message in every array is joined by newlines, e.g.
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If there are none, the top-level
                // message is used.
                val finalMessage = detailedMessages.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // Every non-success status is reported, including a 401 that the retry may
                // recover.
                CrashReport.sendException("Api Error : $finalMessage", Exception())
                try {
                    if (response.status.value == 401) {
                        // Unauthorized: refresh the token once under the shared mutex, then retry the request
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that, after waiting, a
                        // caller can tell whether another coroutine already refreshed it.
                        val token = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only the first of several concurrent 401 callers refreshes. Later
                            // callers find a changed token, skip the refresh and go straight to
                            // the retry.
                            if (token == PreferenceManager.getToken()) {
                                try {
                                    val refreshRs = service.refreshToken(TokenRequest())
                                    if (refreshRs.status.isSuccess()) {
                                        val tokenResult =
                                            json.decodeFromString<LoginResponse>(refreshRs.bodyAsText())
                                                .data
                                        // Tokens are stored only on a successful refresh. On
                                        // failure the old token stays in place.
                                        Utils.setTokenData(tokenResult)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry runs once even when the refresh was skipped or failed. A
                        // second 401 here returns an Error and is not retried again.
                        try {
                            val retryResponse = apiService.getMailDetail(id)
                            val retryResponseText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<MailResponse>(retryResponseText))
                            } else {
                                val retryBaseResponse =
                                    json.decodeFromString<BaseResponse>(retryResponseText)
                                val retryErrors = retryBaseResponse.errors
                                val retryDetailedMessages = mutableListOf<String>()
                                retryErrors?.forEach { (_, element) ->
                                    element.jsonArray.forEach { retryDetailedMessages.add(it.jsonPrimitive.content) }
                                }
                                val retryFinalMessage =
                                    retryDetailedMessages.ifEmpty { listOf(retryBaseResponse.message) }
                                        .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryFinalMessage", Exception())
                                // The error body may still fit MailResponse. If it does not, mail
                                // is null.
                                val mail = try {
                                    json.decodeFromString<MailResponse>(retryResponseText)
                                } catch (e: Exception) {
                                    null
                                }
                                ApiResult.Error(retryFinalMessage, retryResponse.status.value, null, mail)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_timeout)
                            // The code here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(errorMessage, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(errorMessage, 503)
                        }
                    } else {
                        val mail = try {
                            json.decodeFromString<MailResponse>(responseText)
                        } catch (e: Exception) {
                            null
                        }
                        ApiResult.Error(finalMessage, response.status.value, baseResponse.code, mail)
                    }
                } catch (e: Exception) {
                    // Any failure in this branch still returns the first response's message,
                    // status and code.
                    ApiResult.Error(finalMessage, response.status.value, baseResponse.code)
                }
            }
        }
    } catch (e: io.ktor.client.plugins.HttpRequestTimeoutException) {
        CrashReport.sendException("Api Exception : $e", e)
        val errorMessage = getString(Res.string.alert_api_timeout)
        ApiResult.Error(errorMessage, e.hashCode())
    } catch (e: Exception) {
        CrashReport.sendException("Api Exception : $e", e)
        val errorMessage = getString(Res.string.alert_api_no_internet)
        ApiResult.Error(errorMessage, 503)
    }
}
