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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.StepStatisticsResponse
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
 * Wraps ApiService.getStepStatistics and turns network, HTTP and token-refresh outcomes into
 * ApiResult values rather than throwing.
 */
class StepsRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {
    // Fetches the step statistics, handles connection, HTTP and token-refresh failures,
    // and maps every outcome to an ApiResult.
    suspend fun getStepStatistics(
        startDate: String,
        endDate: String,
    ): ApiResult<StepStatisticsResponse> {
        // When offline, no request is made and the result reports 503 with the no-internet
        // message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = HttpStatusCode.ServiceUnavailable.value,
            )
        }
        return try {
            val response = apiService.getStepStatistics(startDate, endDate)
            val statusCode = response.status.value
            // The body is read once before branching, because both the success and error paths
            // decode the same text.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<StepStatisticsResponse>(bodyText))
            } else {
                val apiError = json.decodeFromString<BaseResponse>(bodyText)
                val errorMessages = apiError.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field errors are flattened in map order, so {"a":["x","y"],"b":["z"]} becomes
                // "x\ny\nz". The top-level message is used only when there are no field errors.
                val message = errorMessages.ifEmpty { listOf(apiError.message) }.joinToString("\n")
                // Every non-2xx response is reported, including a 401 that a retry may still
                // recover.
                CrashReport.sendException("Api Error : $message", Exception())

                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // The token is read before taking the lock, so concurrent 401s that queue
                        // here compare against the token they failed with, and only the first one
                        // refreshes.
                        refreshMutex.withLock {
                            // Skip the refresh when another request already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the current token
                        try {
                            // The retry runs even when the refresh failed or returned non-2xx. In
                            // that case it goes out with the unchanged token, and a second 401
                            // comes back as a plain error without another refresh.
                            val retryResponse = apiService.getStepStatistics(startDate, endDate)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<StepStatisticsResponse>(retryBodyText))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessages = retryError.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorMessages.ifEmpty { listOf(retryError.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    val retryErrorData = json.decodeFromString<StepStatisticsResponse>(retryBodyText)
                                    ApiResult.Error(
                                        message = retryMessage,
                                        statusCode = retryStatusCode,
                                        data = retryErrorData,
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(message = retryMessage, statusCode = retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(message = getString(Res.string.alert_api_timeout), statusCode = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(message = getString(Res.string.alert_api_no_internet), statusCode = HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: Exception) {
                        // If resolving MemberApiService or the locked refresh block throws, the
                        // original 401 error is returned, keeping its message and code.
                        ApiResult.Error(message = message, statusCode = statusCode, code = apiError.code)
                    }
                } else {
                    try {
                        // An error body may still carry step data. When it does not decode as
                        // StepStatisticsResponse, the error is returned without data.
                        val errorData = json.decodeFromString<StepStatisticsResponse>(bodyText)
                        ApiResult.Error(
                            message = message,
                            statusCode = statusCode,
                            code = apiError.code,
                            data = errorData,
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(message = message, statusCode = statusCode, code = apiError.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(message = getString(Res.string.alert_api_timeout), statusCode = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(message = getString(Res.string.alert_api_no_internet), statusCode = HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
