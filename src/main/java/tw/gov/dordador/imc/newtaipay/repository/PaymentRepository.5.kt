package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.http.isSuccess
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.sync.withLock
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class PaymentRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    // On 401 the token is refreshed once (guarded by the shared mutex) and the request is retried.
    suspend fun getTransactionDetail(serialNo: String): ApiResult<TransactionDetailResponse> {
        if (!isInternetConnected()) {
            // With no connection, this returns before any request is sent.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {
            val response = apiService.getTransactionDetail(serialNo)
            val responseCode = response.status.value
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString<TransactionDetailResponse>(responseBody)
                ApiResult.Success(data)
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
                // Every message in the errors map is flattened into one list, e.g.
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz"; a null or empty map falls back to the
                // single message.
                val errorMessage = errorResponse.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                }?.takeIf { it.isNotEmpty() } ?: listOf(errorResponse.message)

                val finalMessage = errorMessage.joinToString("\n")
                CrashReport.sendException("Api Error : $finalMessage", Exception())

                if (responseCode == 401) {
                    try {
                        val authApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.getToken()

                        // Reading the token before taking the lock lets a waiting coroutine see
                        // whether another one already refreshed it; if the stored token changed
                        // meanwhile, the refresh is skipped, so each expired token is refreshed at
                        // most once.
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.getToken()
                            if (currentToken == oldToken) {
                                try {
                                    val refreshResponse = authApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs even when the refresh failed or returned non-success, so
                        // it may hit 401 again; there is no second refresh, and that 401 comes
                        // back as an Error.
                        try {
                            val newRetryResponse = apiService.getTransactionDetail(serialNo)
                            val newRetryCode = newRetryResponse.status.value
                            val newRetryBody = newRetryResponse.bodyAsText()

                            if (newRetryResponse.status.isSuccess()) {
                                val data = json.decodeFromString<TransactionDetailResponse>(newRetryBody)
                                ApiResult.Success(data)
                            } else {
                                val newErrorResponse = json.decodeFromString<BaseResponse>(newRetryBody)
                                val newErrorMessage = (newErrorResponse.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                }?.takeIf { it.isNotEmpty() } ?: listOf(newErrorResponse.message)).joinToString("\n")
                                CrashReport.sendException("Api Error : $newErrorMessage", Exception())

                                try {
                                    val payload = json.decodeFromString<TransactionDetailResponse>(newRetryBody)
                                    ApiResult.Error(newErrorMessage, newRetryCode, null, payload)
                                } catch (e: Exception) {
                                    ApiResult.Error(newErrorMessage, newRetryCode)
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
                        // Only reached if something before the retry's own try throws, such as the
                        // Koin lookup or reading the token; the caller then gets the original 401
                        // error.
                        ApiResult.Error(finalMessage, responseCode, errorResponse.code)
                    }
                } else {
                    try {
                        // Error bodies may still fit TransactionDetailResponse; when they do, the
                        // caller gets the parsed payload, otherwise the Error carries none.
                        val payload = json.decodeFromString<TransactionDetailResponse>(responseBody)
                        ApiResult.Error(finalMessage, responseCode, errorResponse.code, payload)
                    } catch (e: Exception) {
                        ApiResult.Error(finalMessage, responseCode, errorResponse.code)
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
