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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class BillingRepository(private val apiService: ApiService) : ApiResponseHandler() {

    /**
     * 繳費申請
     * @param params 繳費請求物件
     * @return 繳費成功回傳 [SendOrderResponse]，失敗回傳錯誤訊息
     */
    suspend fun payBill(params: PayBillRequest): ApiResult<SendOrderResponse> = try {
        if (isInternetConnected()) {
            var response = apiService.payBill(params)
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either SendOrderResponse or
            // BaseResponse.
            var responseBodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                ApiResult.Success(data)
            } else {
                val responseBody = json.decodeFromString(BaseResponse.serializer(), responseBodyString)
                val errors = responseBody.errors
                // A value that is not a JSON array of primitives throws, which lands in the outer
                // catch and returns the no-internet error.
                val errorList = errors?.flatMap { error ->
                    error.value.jsonArray.map { element -> element.jsonPrimitive.content }
                }.orEmpty()
                // Field errors are flattened in order, e.g. {"a":["x","y"],"b":["z"]} gives
                // "x\ny\nz"; with no errors the top-level message is used.
                val errorMessage = errorList.ifEmpty {
                    listOf(responseBody.message)
                }.joinToString(separator = "\n")
                // Reported before any 401 retry, so a failure is logged even when the retry
                // succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == 401) {
                    // Refresh the token unless another request already did, then retry once
                    try {
                        val memberApiService: MemberApiService =
                            KoinPlatform.getKoin().scopeRegistry.rootScope.get()
                        // The token is read before taking the lock, so a caller that waited while
                        // another request refreshed it sees a changed value and skips a second
                        // refresh.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only the first caller holding the stale token calls refreshToken;
                            // later callers reuse the token it stored.
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val response: HttpResponse = memberApiService.refreshToken(TokenRequest())
                                    if (response.status.isSuccess()) {
                                        val rs = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            response.bodyAsText()
                                        )
                                        Utils.setTokenData(rs.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the request below is
                                    // still retried once with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // Single retry: a second 401 is returned as an error and does not
                            // trigger another refresh.
                            response = apiService.payBill(params)
                            val retryStatusCode = response.status.value
                            responseBodyString = response.bodyAsText()
                            if (response.status.isSuccess()) {
                                val data = json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                                ApiResult.Success(data)
                            } else {
                                val retryResponseBody =
                                    json.decodeFromString(BaseResponse.serializer(), responseBodyString)
                                val retryErrorList = retryResponseBody.errors?.flatMap { error ->
                                    error.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                }.orEmpty()
                                val retryErrorMessage = retryErrorList.ifEmpty {
                                    listOf(retryResponseBody.message)
                                }.joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    val responseData =
                                        json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                                    ApiResult.Error(retryErrorMessage, retryStatusCode, data = responseData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Reached only if the code before the retry throws, such as resolving
                        // MemberApiService; the first response's error is returned.
                        ApiResult.Error(errorMessage, statusCode, responseBody.code)
                    }
                } else {
                    // An error body may still carry order data; if it does not decode as
                    // SendOrderResponse, the error is returned without data.
                    try {
                        val responseData =
                            json.decodeFromString(SendOrderResponse.serializer(), responseBodyString)
                        ApiResult.Error(errorMessage, statusCode, responseBody.code, responseData)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, responseBody.code)
                    }
                }
            }
        } else {
            // No request is sent when offline; callers get 503 with the no-internet text.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    } catch (e: HttpRequestTimeoutException) {
        CrashReport.sendException("Api Exception : $e", e)
        ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
    } catch (e: Exception) {
        CrashReport.sendException("Api Exception : $e", e)
        ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
    }

}
