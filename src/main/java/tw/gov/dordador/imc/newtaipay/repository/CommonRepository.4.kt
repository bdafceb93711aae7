package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CityListResponse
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

/**
 * Maps city-list HTTP responses to ApiResult, refreshing the token once on a 401.
 */
class CommonRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {
    /**
     * Never throws; every failure path returns ApiResult.Error.
     */
    suspend fun getCityList(isAll: Boolean): ApiResult<CityListResponse> {
        if (!isInternetConnected()) {
            val errorMsg = getString(Res.string.alert_api_no_internet)
            // No request is sent when offline; 503 marks this case for callers.
            return ApiResult.Error(message = errorMsg, code = HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            val response = apiService.getCityList(isAll)
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<CityListResponse>(responseBody))
            } else {
                // A non-success body that is not a BaseResponse throws, and the outer catch turns
                // it into the 503 no-internet result.
                val baseResponse = json.decodeFromString<BaseResponse>(responseBody)

                // 解析 BaseResponse 中的 errors (若存在)
                val errorMessages = baseResponse.errors?.flatMap { (_, elements) ->
                    elements.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // For example, errors {"name":["a","b"]} gives "a\nb"; with no errors the server
                // message is used.
                val displayMessage = errorMessages.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")

                CrashReport.sendException("Api Error : $displayMessage", Exception())

                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Read before the lock on purpose; moving this inside the lock would make
                        // every waiting 401 refresh again.
                        val oldToken = PreferenceManager.getToken()

                        // 只有在其他請求尚未更新 Token 時才刷新
                        refreshMutex.withLock {
                            // The token is read before taking the lock, so a coroutine that waited
                            // while another refreshed sees a changed token and skips a second
                            // refresh.
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // 刷新後重試請求
                        val retryResult: ApiResult<CityListResponse> = try {
                            // Exactly one retry; a second 401 here is returned as an error, with
                            // no further refresh.
                            val retryResponse = apiService.getCityList(isAll)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<CityListResponse>(retryBody))
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryBaseResponse.errors?.flatMap { (_, elements) ->
                                    elements.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryDisplayMessage = retryErrorMessages
                                    .ifEmpty { listOf(retryBaseResponse.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryDisplayMessage", Exception())

                                try {
                                    // Error bodies may still carry CityListResponse fields, so the
                                    // data is attached when it decodes; otherwise the error is
                                    // returned without it.
                                    ApiResult.Error(
                                        message = retryDisplayMessage,
                                        code = retryStatusCode,
                                        data = json.decodeFromString<CityListResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(message = retryDisplayMessage, code = retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMsg = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message = errorMsg, code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMsg = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(message = errorMsg, code = HttpStatusCode.ServiceUnavailable.value)
                        }
                        // Only exceptions raised outside the retry's own try, such as the Koin
                        // lookup, reach the empty catch, which falls through to the original error
                        // below.
                        return retryResult
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // Same rule for non-401 errors: include the decoded body when possible,
                        // else fall through to the plain error.
                        return ApiResult.Error(
                            displayMessage,
                            statusCode,
                            baseResponse.code,
                            json.decodeFromString<CityListResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                    }
                }

                // 無法取得其他結果時，返回原始錯誤
                ApiResult.Error(
                    message = displayMessage,
                    code = statusCode,
                    code2 = baseResponse.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_timeout)
            ApiResult.Error(message = errorMsg, code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(message = errorMsg, code = HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
