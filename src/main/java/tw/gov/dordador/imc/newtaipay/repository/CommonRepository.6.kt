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
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

// The terms lookup: it asks the API for the terms, handles the response or a failure,
// and refreshes the token once on a 401.
class CommonRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * 取得條款內容
     * @param type 條款類型
     */
    suspend fun getTerms(type: TermsType): ApiResult<TermsResponse> {
        // 檢查網路連線
        if (!isInternetConnected()) {
            // 503 is also what the generic exception path returns, so the code alone doesn't tell
            // offline apart from other failures.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        // A success body that fails to decode also ends in the generic catch as a 503.
        return try {
            // 第一次嘗試執行 API
            val response = apiService.getTerms(type = type)
            // The body is read before the status check because both branches decode it.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // 成功情況
                ApiResult.Success(json.decodeFromString<TermsResponse>(responseBody))
            } else {
                // 失敗情況解析
                val errorBody = json.decodeFromString<BaseResponse>(responseBody)
                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If errors is null
                // or every list is empty, message is used. jsonArray throws on a non-array value,
                // which ends in the outer catch as a 503.
                val errorMassage = (errorBody.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList())
                    .ifEmpty { listOf(errorBody.message) }
                    .joinToString("\n")

                // This is reported for every non-success, including a 401 that later succeeds on
                // retry.
                CrashReport.sendException("Api Error : $errorMassage", Exception())

                // 檢查是否為 401 Unauthorized
                if (response.status.value == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a request that waited while
                        // another refreshed sees a different token and skips its own refresh.
                        // Concurrent 401s therefore cause one refresh call.
                        val oldToken = PreferenceManager.getToken()
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh when no other request has replaced the token meanwhile
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A failed refresh leaves the stored token unchanged, so the
                                    // retry sends the same token.
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 刷新 Token 後，根據 [apiService] 可持有之 Token 重新呼叫 getTerms API。
                        try {
                            // The retry runs whether the refresh succeeded, failed or was skipped,
                            // and it runs once. A second 401 is returned as an error with no
                            // further refresh.
                            val retryResponse = apiService.getTerms(type = type)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<TermsResponse>(retryBody))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessage = (retryErrorBody.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList())
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    // An error body may also decode as TermsResponse. If it
                                    // doesn't, the error is returned without errorResponse.
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        statusCode = retryStatusCode,
                                        errorResponse = json.decodeFromString<TermsResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // statusCode carries the exception's hashCode, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // This catch handles failures outside the inner ones, such as resolving
                        // MemberApiService or reading the token. It falls back to the first
                        // response's error.
                        ApiResult.Error(
                            message = errorMassage,
                            statusCode = response.status.value,
                            code = errorBody.code
                        )
                    }
                } else {
                    try {
                        ApiResult.Error(
                            message = errorMassage,
                            statusCode = response.status.value,
                            code = errorBody.code,
                            errorResponse = json.decodeFromString<TermsResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message = errorMassage,
                            statusCode = response.status.value,
                            code = errorBody.code
                        )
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
