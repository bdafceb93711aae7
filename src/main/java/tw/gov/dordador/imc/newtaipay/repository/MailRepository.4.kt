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
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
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

class MailRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * Sends the UUID mail request. On a 401 the token is refreshed once (if no other
     * caller refreshed it meanwhile) and the request is retried.
     */
    suspend fun applyMail(data: ApplyMailUUIDRequest): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // 503 is reported without any request being sent.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.applyMail(data)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            } else {
                // This decode sits outside the inner try. A non-JSON error body therefore falls to
                // the outer catch and is shown as the no-internet error with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                val errorMessages = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                } ?: emptyList()
                // Each errors value must be a JSON array of primitives, and all of them are
                // flattened. For example, {"email":["a","b"],"pw":["c"]} gives "a\nb\nc". With no
                // entries, the top-level message is used.
                val message = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    if (statusCode == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock. If another caller
                        // refreshes while this one waits, the stored token no longer matches, so
                        // this caller skips its own refresh and goes straight to the retry.
                        val oldToken = PreferenceManager.getToken()
                        // Refreshes are serialized through the shared refreshMutex, so concurrent
                        // 401s cause at most one refresh per stale token.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh when no other request has replaced the token yet
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry then goes out
                                    // with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry runs whether the refresh succeeded, failed or was skipped. Its
                        // result is returned as is, so a second 401 becomes an error and is never
                        // retried again.
                        return try {
                            val retryResponse = apiService.applyMail(data)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        errorBody = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hashCode, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    }
                    // Reached only for non-401 statuses, because the 401 branch always returns.
                    ApiResult.Error(
                        message,
                        statusCode,
                        errorResponse.code,
                        json.decodeFromString<BaseResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(message, statusCode, errorResponse.code)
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
