package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest
import tw.gov.dordador.imc.newtaipay.model.HgOTPResponse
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
     * Sends the Happy Go OTP request: checks connectivity, posts the request, maps
     * timeouts and errors, and on a 401 refreshes the token once before retrying.
     */
    suspend fun sendOTP(phone: String, idNo: String): ApiResult<HgOTPResponse> {

        // When offline, this returns 503 without sending any request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        try {
            val response: HttpResponse = apiService.sendHappyGoOTP(HgLoginRequest(phone, idNo))

            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<HgOTPResponse>(body))
            }

            // A body that is not BaseResponse JSON throws here and is reported by the outer catch
            // as no-internet 503.
            val errorResponse = json.decodeFromString<BaseResponse>(body)
            // Each value in errors must be a JSON array of primitives, and all keys are flattened
            // into one list; for example, {"phone":["a","b"],"id":["c"]} yields a, b, c.
            val errorMessages = errorResponse.errors?.flatMap { error ->
                error.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // With no field errors this falls back to the top-level message, and several errors
            // are joined by newlines as "a\nb\nc".
            val responseMessage = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")

            // This is reported before the 401 branch, so a 401 that later succeeds on retry is
            // still logged.
            CrashReport.sendException(
                "Api Error : $responseMessage",
                Exception()
            )
            if (statusCode == 401) {
                try {
                    val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock, so a caller that waited while
                    // another caller refreshed sees a different token and skips a second refresh.
                    val tokenSnapshot = PreferenceManager.token
                    // The lock ensures that concurrent 401s run one refresh at a time.
                    refreshMutex.withLock {
                        // Skip the refresh if another caller already replaced the token
                        if (tokenSnapshot == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApi.refreshToken(TokenRequest())

                                // A failed refresh leaves the stored token unchanged, and the
                                // retry below still runs with the old token.
                                if (refreshResponse.status.isSuccess()) {
                                    val refreshLoginResponse = json.decodeFromString<LoginResponse>(
                                        refreshResponse.bodyAsText()
                                    )

                                    refreshLoginResponse.data.let {
                                        Utils.setTokenData(it)
                                    }
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // Single retry after the token refresh; a second 401 is not retried again
                    return try {
                        val retryResponse = apiService.sendHappyGoOTP(HgLoginRequest(phone, idNo))

                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<HgOTPResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryErrorMessages = retryErrorResponse.errors?.flatMap { error ->
                                error.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }
                                .joinToString("\n")

                            CrashReport.sendException(
                                "Api Error : $retryMessage",
                                Exception()
                            )
                            try {
                                // The error still carries the body as HgOTPResponse when it
                                // parses, but unlike the first attempt it carries no error code.
                                ApiResult.Error(
                                    retryMessage,
                                    retryStatusCode,
                                    null,
                                    json.decodeFromString<HgOTPResponse>(retryBody)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(retryMessage, retryStatusCode)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : ${e}", e)
                        ApiResult.Error(
                            getString(Res.string.alert_api_timeout),
                            e.hashCode()
                        )
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : ${e}", e)
                        ApiResult.Error(
                            getString(Res.string.alert_api_no_internet),
                            503
                        )
                    }
                } catch (e: Exception) {
                    // Falls through to the plain error result below
                }
            } else {
                try {
                    // This attaches the typed body when the error payload also parses as
                    // HgOTPResponse.
                    return ApiResult.Error(
                        responseMessage,
                        statusCode,
                        errorResponse.code,
                        json.decodeFromString<HgOTPResponse>(body)
                    )
                } catch (e: Exception) {
                    // Body is not an HgOTPResponse; falls through to the plain error result below
                }
            }

            return ApiResult.Error(
                responseMessage,
                statusCode,
                errorResponse.code
            )
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            // The code here is the exception's hash code rather than an HTTP status.
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }

}
