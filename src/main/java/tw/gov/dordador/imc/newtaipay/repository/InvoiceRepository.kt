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
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Fetches carrier data and maps every outcome, including transport failures, to an ApiResult
 * instead of throwing.
 */
class InvoiceRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /**
     * A 401 triggers at most one token refresh and one retry; the retry is never retried again.
     */
    suspend fun getCarrier(): ApiResult<CarrierResponse> {
        // When offline no request is sent; the caller gets a 503-coded error with the no-internet
        // text.
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(
                errorMessage,
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.getCarrier()
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val carrier = json.decodeFromString<CarrierResponse>(body)
                ApiResult.Success(carrier)
            } else {
                // If the error body is not a valid BaseResponse, the outer catch reports it as a
                // no-internet 503.
                val baseResponse = json.decodeFromString<BaseResponse>(body)
                // 解析錯誤訊息
                val errorMessage = baseResponse.errors
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString("\n")
                    ?: listOf(baseResponse.message).joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                // Token失效再重新取得
                if (statusCode == 401) {
                    try {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // Read before locking so that a token changed while this call waited shows
                        // another call already refreshed it.
                        val token = PreferenceManager.getToken()

                        // The mutex lives in the companion, so every handler shares one refresh at
                        // a time.
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.getToken()

                            // Only refresh if no other call has refreshed the token meanwhile
                            if (token == currentToken) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A non-success refresh leaves the stored token unchanged, and
                                    // the retry below still runs.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(refreshBody)
                                        // 刷新成功，授權資料寫入
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry then goes out
                                    // with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once after the token refresh
                        return try {
                            // Runs whether this call refreshed, another call did, or the refresh
                            // failed.
                            val retryResponse = apiService.getCarrier()
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val carrier = json.decodeFromString<CarrierResponse>(retryBody)
                                ApiResult.Success(carrier)
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessage = retryBaseResponse.errors
                                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.joinToString("\n")
                                    ?: listOf(retryBaseResponse.message).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The error body may also decode as CarrierResponse; if it
                                    // does not, the error is returned without data.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        data = json.decodeFromString<CarrierResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val timeoutMessage = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(timeoutMessage, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val noInternetMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(
                                noInternetMessage,
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Fall back to the original error below
                    }
                    // Reached only when something before the retry throws, such as the Koin lookup
                    // or reading the token.
                    ApiResult.Error(errorMessage, statusCode, baseResponse.code)
                } else {
                    try {
                        // Keeps any carrier data present in an error body; decode failure drops
                        // only the data.
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            baseResponse.code,
                            json.decodeFromString<CarrierResponse>(body)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, baseResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_timeout)
            ApiResult.Error(errorMessage, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(
                errorMessage,
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

}
