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
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class HospitalRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {

    /** 401 時 refresh 後重試一次。 */
    suspend fun getHospitalList(): ApiResult<HospitalListResponse> {
        // When offline, no request is made and 503 is returned directly.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val httpResponse: HttpResponse = apiService.getHospitalList()
            // The body is read before the status check because both branches decode it.
            val result = httpResponse.bodyAsText()
            val statusCode = httpResponse.status.value
            if (httpResponse.status.isSuccess()) {
                val response = json.decodeFromString<HospitalListResponse>(result)
                ApiResult.Success(response)
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(result)
                // Each value in errors must be a JSON array of primitives. Anything else throws,
                // and the outer catch turns it into 503. For example, {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val detailMessages = errorResponse.errors?.entries?.flatMap { (_, elem) ->
                    elem.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // With no detail messages, the top-level message is used alone.
                val errorInfoMessage = detailMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorInfoMessage", Exception())

                // 401：access token 過期，refresh 後重試一次。
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    // Anything thrown here that the inner catches do not handle, such as resolving
                    // MemberApiService or reading the token, is swallowed. The method then returns
                    // the original 401 error below.
                    try {
                        // 以 refreshMutex 確保同一時間只有一個 refresh。
                        val baseApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock. If another caller
                        // refreshed while this one waited, the value differs and no second refresh
                        // is sent.
                        val tokenBeforeRefresh = PreferenceManager.token

                        refreshMutex.withLock {
                            // Only when the token is unchanged is this caller the first one to see
                            // the 401, so only then is a refresh made.
                            if (tokenBeforeRefresh == PreferenceManager.token) { // 沒被別人更新過 token才去 Refresh
                                try {
                                    val refreshResponse =
                                        baseApiService.refreshToken(TokenRequest()) //呼叫 Http  Refresh API 刷新 Access token 
                                    // A non-success refresh leaves the stored token as it was. The
                                    // retry still runs and will usually get 401 again.
                                    if (refreshResponse.status.isSuccess()) {
                                        val body = refreshResponse.bodyAsText()
                                        val refreshData =
                                            json.decodeFromString<LoginResponse>(body).data
                                        Utils.setTokenData(refreshData)  //儲存新的 token
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below is still
                                    // made once.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // 重試一次，不再處理 401。
                        return try {
                            // This retry is never followed by another refresh. A second 401 is
                            // returned as a plain error.
                            val retryResponse: HttpResponse = apiService.getHospitalList()
                            val retryStatusCode = retryResponse.status.value
                            val retryResult = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HospitalListResponse>(retryResult))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryResult)
                                val retryDetailMessages = retryErrorResponse.errors?.entries?.flatMap { (_, elem) ->
                                    elem.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorInfoMessage =
                                    retryDetailMessages.ifEmpty { listOf(retryErrorResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorInfoMessage", Exception())
                                try {
                                    // The error body is also tried as a HospitalListResponse. If
                                    // that fails to decode, the error is returned without it.
                                    ApiResult.Error(
                                        message = retryErrorInfoMessage,
                                        code = retryStatusCode,
                                        errorResponse = json.decodeFromString<HospitalListResponse>(retryResult),
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryErrorInfoMessage,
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
                                code = 503
                            )
                        }
                    } catch (e: Exception) {
                        // 失敗時改回傳原本的錯誤
                    }
                } else {
                    try {
                        // If the body does not decode as a HospitalListResponse, control falls
                        // through to the plain error below.
                        return ApiResult.Error(
                            message = errorInfoMessage,
                            code = statusCode,
                            state = errorResponse.code,
                            errorResponse = json.decodeFromString<HospitalListResponse>(result),
                        )
                    } catch (e: Exception) {
                        // 無法解析時不附 errorResponse
                    }
                }
                ApiResult.Error(
                    message = errorInfoMessage,
                    code = statusCode,
                    state = errorResponse.code,
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            // Decode failures land here too, so they are reported as 503 with the no-internet
            // message.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }
}
