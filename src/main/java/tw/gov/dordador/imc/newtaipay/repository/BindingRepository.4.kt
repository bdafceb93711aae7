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
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse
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
 * Repository calls whose results are wrapped in ApiResult. Failures are reported to CrashReport
 * and never thrown to the caller.
 */
class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    suspend fun getHgExchangeRate(): ApiResult<HgExchangeRateResponse> {
        // Offline short-circuits with 503 before any request is sent.
        if (!isInternetConnected()) {return ApiResult.Error(getString(Res.string.alert_api_no_internet),503)}
        return try {
            val response = apiService.getHgExchangeRate()
            val status = response.status.value
            // The body is read once as text so it can be decoded both as the error shape and as
            // the payload.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgExchangeRateResponse>(bodyText))
            } else {
                val errorBody = json.decodeFromString<BaseResponse>(bodyText)
                // Each errors value must be a JSON array of primitives. {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz". Null or empty errors fall back to message.
                val finalErrorMessage = errorBody.errors
                    ?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { element -> element.jsonPrimitive.content } }
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(errorBody.message)

                // This is reported before the 401 handling, so a 401 is logged even when the retry
                // later succeeds.
                CrashReport.sendException("Api Error : ${finalErrorMessage.joinToString("\n")}",Exception())
                if (status == 401) {
                    try {
                        val authApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the mutex so the check inside can
                        // tell whether a concurrent caller already refreshed it.
                        val refreshTokenAtRequestTime = PreferenceManager.token

                        refreshMutex.withLock {
                            val currentRefreshToken = PreferenceManager.token
                            // Only refresh when no other caller has replaced the token meanwhile
                            if (refreshTokenAtRequestTime == currentRefreshToken) {
                                try {
                                    val refreshResponse = authApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBodyText = refreshResponse.bodyAsText()
                                        val refreshParsed = json.decodeFromString<LoginResponse>(refreshBodyText)
                                        // A non-success refresh leaves the stored token unchanged.
                                        // The retry below still runs with it.
                                        Utils.setTokenData(refreshParsed.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e",e)
                                }
                            }
                        }

                        // Retry the request once with the current token
                        return try {
                            // The request is retried only once. A second 401 is returned as an
                            // error and does not trigger another refresh.
                            val retryResponse = apiService.getHgExchangeRate()
                            val retryStatus = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HgExchangeRateResponse>(retryBodyText))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessage = (retryErrorBody.errors
                                    ?.entries
                                    ?.flatMap { entry -> entry.value.jsonArray.map { element -> element.jsonPrimitive.content } }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryErrorBody.message)).joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage",Exception())
                                try {
                                    // The error result carries the payload when the error body
                                    // also decodes as one.
                                    ApiResult.Error(retryErrorMessage, retryStatus, data = json.decodeFromString<HgExchangeRateResponse>(retryBodyText))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout),e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e",e)
                            // Any other exception, including a payload decode failure, is reported
                            // as the no-internet error with 503.
                            ApiResult.Error(getString(Res.string.alert_api_no_internet),503)
                        }
                    } catch (e: Exception) {
                        // Falls back to the original error result below
                    }
                } else {
                    try {
                        return ApiResult.Error(finalErrorMessage.joinToString("\n"), status, errorBody.code, json.decodeFromString<HgExchangeRateResponse>(bodyText))
                    } catch (e: Exception) {
                        // Body is not an exchange-rate payload; return the error without data
                    }
                }
                // This is reached for a 401 only when the refresh setup threw before the retry
                // could return.
                ApiResult.Error(finalErrorMessage.joinToString("\n"), status, errorBody.code)
            }
        }catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout),e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e",e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet),503)
        }
    }
}
