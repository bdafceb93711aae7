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
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.network.ApiService

class InvoiceRepository(private val apiService: ApiService) : ApiResponseHandler() {

    /**
     * 同步發票的 suspend 方法
     */
    suspend fun syncInvoice(): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // 503 is returned without sending any request.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response: HttpResponse = apiService.syncInvoice()
            val status = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = json.decodeFromString<BaseResponse>(bodyText)
                return ApiResult.Success(result)
            }

            // A non-success body that is not valid BaseResponse JSON, or whose errors values are
            // not arrays, throws here and ends in the outer catch as a 503 no-internet error.
            val errResult = json.decodeFromString<BaseResponse>(bodyText)
            val errorMessage = errResult.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()

            // Field errors take precedence over message. For example, errors {"a":["x","y"]} gives
            // "x\ny", and no errors gives the message alone.
            val errorText = errorMessage.ifEmpty { listOf(errResult.message) }
                .joinToString(separator = "\n")

            // This is sent for every non-success status, including a 401 that is then retried.
            CrashReport.sendException("Api Error : $errorText", Exception())
            if (status == HttpStatusCode.Unauthorized.value) {
                // 401：刷新 Token（若尚未被其他請求刷新）後重試一次
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // This is read outside the lock so the comparison inside it can detect a
                    // refresh made by another caller in the meantime.
                    val oldToken = PreferenceManager.getToken()
                    ApiResponseHandler.refreshMutex.withLock {
                        // The token was read before waiting on the lock. If it differs now,
                        // another request has already refreshed it, so only the first waiter calls
                        // the refresh endpoint.
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(
                                        json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs,
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // There is exactly one retry. A second 401 is returned as an error without
                    // another refresh.
                    return try {
                        val retryResponse: HttpResponse = apiService.syncInvoice()
                        val retryStatus = retryResponse.status.value
                        val retryBodyText = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<BaseResponse>(retryBodyText))
                        } else {
                            val retryErrResult = json.decodeFromString<BaseResponse>(retryBodyText)
                            val retryErrorMessage = retryErrResult.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()

                            val retryErrorText = retryErrorMessage.ifEmpty { listOf(retryErrResult.message) }
                                .joinToString(separator = "\n")

                            CrashReport.sendException("Api Error : $retryErrorText", Exception())
                            try {
                                ApiResult.Error(
                                    retryErrorText,
                                    retryStatus,
                                    null,
                                    json.decodeFromString<BaseResponse>(retryBodyText)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryErrorText, retryStatus)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The code here is the exception's hash, not an HTTP status.
                        ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    return ApiResult.Error(
                        errorText,
                        status,
                        errResult.code,
                        json.decodeFromString<BaseResponse>(bodyText)
                    )
                } catch (e: Exception) {
                }
            }
            // This is reached when the 401 branch throws outside its own handlers, or when
            // building the error with the decoded body fails.
            return ApiResult.Error(
                errorText,
                status,
                errResult.code
            )

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
