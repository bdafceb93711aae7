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
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse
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

class BillingRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getUnpaidFineBillList(idNumber: String): ApiResult<FineBillResponse> {
        return if (isInternetConnected()) {
            try {
                val response = apiService.getUnpaidFineBillList(idNumber)
                val status = response.status.value
                val bodyText = response.bodyAsText()

                if (response.status.isSuccess()) {
                    val successBody = json.decodeFromString(FineBillResponse.serializer(), bodyText)
                    ApiResult.Success(successBody)
                } else {
                    // A body that is not a BaseResponse makes this throw, and the outer catch
                    // turns it into the 503 no-internet result.
                    val error = json.decodeFromString(BaseResponse.serializer(), bodyText)
                    // Every field error is flattened into one message, one per line. For example,
                    // {"id":["a","b"]} gives "a\nb". With no field errors, the top-level message
                    // is used.
                    val errorMessage = (error.errors?.entries
                        ?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList())
                        .ifEmpty { listOf(error.message) }
                        .joinToString("\n")
                    // This exception exists only to give the crash report a stack trace.
                    val exception = Exception()
                    CrashReport.sendException("Api Error : $errorMessage", exception)

                    if (status == 401) {
                        try {
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            val currentToken = PreferenceManager.token
                            // Only refresh when no other request has already replaced the token
                            ApiResponseHandler.refreshMutex.withLock {
                                // The token is read before waiting on the lock, so a coroutine
                                // that waited while another one refreshed sees a different token
                                // here and skips straight to the retry with the new one.
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshBodyText = refreshResponse.bodyAsText()
                                            val refreshBody = json.decodeFromString(LoginResponse.serializer(), refreshBodyText)
                                            Utils.setTokenData(refreshBody.data)
                                        }
                                    } catch (e: Exception) {
                                        // A failed refresh is only reported. The retry below still
                                        // runs with whatever token is stored.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // The call is retried exactly once, even if the refresh failed or was
                            // skipped. A second 401 comes back as an error without another
                            // refresh.
                            try {
                                val retryResponse = apiService.getUnpaidFineBillList(idNumber)
                                val retryStatus = retryResponse.status.value
                                val retryBodyText = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val successBody = json.decodeFromString(FineBillResponse.serializer(), retryBodyText)
                                    ApiResult.Success(successBody)
                                } else {
                                    val retryError = json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                                    val retryErrorMessage = (retryError.errors?.entries
                                        ?.flatMap { entry ->
                                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                                        } ?: emptyList())
                                        .ifEmpty { listOf(retryError.message) }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                    try {
                                        val retryErrorBody = json.decodeFromString(FineBillResponse.serializer(), retryBodyText)
                                        // Unlike first-attempt errors, retry errors carry no error
                                        // code.
                                        ApiResult.Error(retryErrorMessage, retryStatus, null, retryErrorBody)
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorMessage, retryStatus)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // This is reached only if getting MemberApiService or taking the lock
                            // throws. In that case the first 401 error is returned unchanged.
                            ApiResult.Error(errorMessage, status, error.code)
                        }
                    } else {
                        try {
                            // An error body may still fit FineBillResponse. If it does not, the
                            // error is returned without a body.
                            val errorBody = json.decodeFromString(FineBillResponse.serializer(), bodyText)
                            ApiResult.Error(errorMessage, status, error.code, errorBody)
                        } catch (e: Exception) {
                            ApiResult.Error(errorMessage, status, error.code)
                        }
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                // Timeouts are caught before the general Exception handler so they get the timeout
                // message.
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            // When offline, no request is sent.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
