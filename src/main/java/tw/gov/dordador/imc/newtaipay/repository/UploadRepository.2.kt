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
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.InitUploadResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class UploadRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    suspend fun initUpload(data: InitUploadRequest): ApiResult<InitUploadResponse> {
        if (!isInternetConnected()) {
            // Offline is detected before any request is sent, and 503 is used as a local code
            // rather than a status returned by the server.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.initUpload(data)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<InitUploadResponse>(body))
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                val errorMessages =
                    errorResponse.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                // Field errors take priority over the top-level message. For example, errors
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If errors is null or every list is
                // empty, the top-level message is used instead.
                val message =
                    (if (errorMessages.isEmpty()) listOf(errorResponse.message) else errorMessages)
                        .joinToString("\n")
                // Every non-success response is reported, including a 401 that then recovers on
                // retry.
                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    if (statusCode == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.getToken()
                        // Only refresh when no other caller has replaced the token meanwhile
                        ApiResponseHandler.refreshMutex.withLock {
                            // The token is read before taking the lock. If it has changed by the
                            // time the lock is held, another caller has already refreshed, so the
                            // refresh is skipped and only the retry runs.
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data,
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry once after the token refresh
                        try {
                            // The retry runs whether the refresh succeeded, failed or was skipped.
                            // There is exactly one retry, so a second 401 comes back as an error
                            // without another refresh.
                            val retryResponse = apiService.initUpload(data)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<InitUploadResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages =
                                    retryErrorResponse.errors?.entries?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                val retryMessage =
                                    (if (retryErrorMessages.isEmpty()) listOf(retryErrorResponse.message) else retryErrorMessages)
                                        .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    // Unlike the first response, the retry error carries no error
                                    // code (null).
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<InitUploadResponse>(retryBody),
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        ApiResult.Error(
                            message,
                            statusCode,
                            errorResponse.code,
                            json.decodeFromString<InitUploadResponse>(body),
                        )
                    }
                } catch (e: Exception) {
                    // If the error body does not decode as InitUploadResponse, the error is
                    // returned without that payload. Any exception thrown while resolving the
                    // service also lands here.
                    ApiResult.Error(message, statusCode, errorResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure maps to 503 with the no-internet text. This includes a success
            // body that fails to decode.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
