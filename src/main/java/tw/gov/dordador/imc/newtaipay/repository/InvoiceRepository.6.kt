package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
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

class InvoiceRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun addInvoice(body: AddInvoiceRequest): ApiResult<BaseResponse> {
        return try {
            // When offline, the call fails as 503 without sending any request.
            if (isInternetConnected().not()) {
                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
            } else {
                val response: HttpResponse = apiService.addInvoice(body)
                val status = response.status.value
                val responseStr = response.bodyAsText()
                if (response.status.isSuccess()) {
                    val ret = json.decodeFromString(BaseResponse.serializer(), responseStr)
                    ApiResult.Success(ret)
                } else {
                    // A failure body that is not BaseResponse JSON throws here and lands in the
                    // outer catch, so it is returned as the no-internet 503 result.
                    val errRsp = json.decodeFromString(BaseResponse.serializer(), responseStr)
                    val errorMsg = errRsp.errors?.flatMap { (_, jsonArray) ->
                        jsonArray.jsonArray.map { it.jsonPrimitive.content }
                    }.orEmpty()
                    // Field errors win over message. For example, errors {"a":["x","y"]} gives
                    // "x\ny", and with no errors the message is used alone.
                    val msg = if (errorMsg.isEmpty()) listOf(errRsp.message).joinToString(separator = "\n") else errorMsg.joinToString(
                        separator = "\n"
                    )
                    // This is reported before the 401 check, so a 401 is reported even when the
                    // retry later succeeds.
                    CrashReport.sendException("Api Error : " + msg, Exception())
                    try {
                        // 當 token 失效，先去更新 token 並且修改 PreferenceManager.token ，再自動重新呼叫Api
                        if (status == 401) {
                            val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                            val curToken = PreferenceManager.token
                            // curToken is read before taking the lock. If another caller replaced
                            // the token while this one waited, the refresh is skipped and the
                            // retry uses the new token, so a burst of 401s triggers only one
                            // refresh.
                            refreshMutex.withLock {
                                // Only refresh when no other caller has already replaced the token
                                if (curToken == PreferenceManager.token) {
                                    try {
                                        // Refresh failures are only reported, never returned. The
                                        // retry still runs with whatever token is stored, and a
                                        // second 401 is returned as is without another refresh.
                                        val refreshTokenResponse = memberService.refreshToken(TokenRequest())
                                        if (refreshTokenResponse.status.isSuccess()) {
                                            val resp = refreshTokenResponse.bodyAsText()
                                            Utils.setTokenData(json.decodeFromString(LoginResponse.serializer(), resp).data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: " + e, e)
                                    }
                                }
                            }
                            return try {
                                val retryResponse = apiService.addInvoice(body)
                                val retryStatus = retryResponse.status.value
                                val retryStr = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val data = json.decodeFromString(BaseResponse.serializer(), retryStr)
                                    ApiResult.Success(data)
                                } else {
                                    val retryErrRsp = json.decodeFromString(BaseResponse.serializer(), retryStr)
                                    val retryErrorMsg = retryErrRsp.errors?.flatMap { (_, jsonArray) ->
                                        jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty()
                                    val retryMsg = (if (retryErrorMsg.isEmpty()) listOf(retryErrRsp.message) else retryErrorMsg)
                                        .joinToString(separator = "\n")
                                    CrashReport.sendException("Api Error : " + retryMsg, Exception())
                                    try {
                                        ApiResult.Error(
                                            retryMsg,
                                            retryStatus,
                                            null,
                                            json.decodeFromString(BaseResponse.serializer(), retryStr)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMsg, retryStatus)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : " + e, e)
                                // This mirrors the outer timeout handling. The error code here is
                                // the exception's hash, not an HTTP status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : " + e, e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        }
                        ApiResult.Error(msg, status, errRsp.code, json.decodeFromString(BaseResponse.serializer(), responseStr))
                    } catch (e: Exception) {
                        ApiResult.Error(msg, status, errRsp.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : " + e, e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : " + e, e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

}
