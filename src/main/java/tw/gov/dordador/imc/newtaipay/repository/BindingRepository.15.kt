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

class BindingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {
    /**
     * Unbinds the ESG account. It checks connectivity, sends the request and maps the response;
     * on 401 the token is refreshed once under the shared refresh mutex and the call is retried.
     */
    suspend fun unbindEsg(): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // When offline, no request is sent and 503 is returned.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            val response = apiService.unbindEsg()
            val statusCode = response.status.value
            val responseBodyText = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // If the error body is not a valid BaseResponse, this throws. The outer catch then
                // reports it as no internet with 503, not as the real status.
                val errorBody = json.decodeFromString<BaseResponse>(responseBodyText)
                val errorMessages = errorBody.errors?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                // When errors is null or empty, the top-level message is used instead. For
                // example, {"a":["x","y"],"b":["z"]} becomes "x\ny\nz".
                val finalErrors = errorMessages.ifEmpty { listOf(errorBody.message) }
                val finalErrorMessage = finalErrors.joinToString("\n")

                // Every non-2xx response is reported, including a 401 that later succeeds on
                // retry.
                CrashReport.sendException("Api Error : $finalErrorMessage", Exception())

                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so the check inside the lock
                        // can tell whether another caller already refreshed while this one waited.
                        // In that case the refresh is skipped and the retry uses the newer token.
                        val updatedToken = PreferenceManager.token

                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (updatedToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A non-success refresh status leaves the stored token
                                    // unchanged and sends no report; the retry then goes out with
                                    // the old token.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBodyText = refreshResponse.bodyAsText()
                                        val refreshData = json.decodeFromString<LoginResponse>(refreshBodyText).data
                                        Utils.setTokenData(refreshData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs whether or not the refresh succeeded. A second 401 is
                        // returned as an error with no further refresh, so there is at most one
                        // refresh and one retry per call.
                        try {
                            val retryResponse = apiService.unbindEsg()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBodyText))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessages = retryError.errors?.entries
                                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryErrorMessage = retryErrorMessages
                                    .ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<BaseResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: Exception) {
                        ApiResult.Error(finalErrorMessage, statusCode, errorBody.code)
                    }
                } else {
                    ApiResult.Error(finalErrorMessage, statusCode, errorBody.code, errorBody)
                }
            } else {
                ApiResult.Success(json.decodeFromString<BaseResponse>(responseBodyText))
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code here is the exception's hash code, not an HTTP status.
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

}
