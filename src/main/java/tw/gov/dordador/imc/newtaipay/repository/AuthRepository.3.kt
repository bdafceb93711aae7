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
import tw.gov.dordador.imc.newtaipay.model.CreatePartnerAccountResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.OTPLoginRequest
import tw.gov.dordador.imc.newtaipay.model.OTPRequest
import tw.gov.dordador.imc.newtaipay.model.PartnerRegisterRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Member login and partner-registration calls. sendLoginOTP handles its response inline so that a
 * 401 can refresh the token and retry once.
 */
class AuthRepository : ApiResponseHandler() {
    private val apiService: MemberApiService = KoinPlatform.getKoin().get()

    /**
     * 登入用OTP簡訊發送
     */
    suspend fun sendLoginOTP(mobile: String, optToken: String): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            // 503 is also the code for any other request failure, so callers see offline and
            // failed calls alike.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.sendLoginOTP(OTPRequest(mobile, optToken))
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            }
            val errorResponse = json.decodeFromString<BaseResponse>(body)
            // Each value in errors must be a JSON array of strings, or jsonArray throws and the
            // outer catch returns the no-internet error with 503. For example,
            // {"mobile":["a","b"]} gives the messages "a" and "b".
            val errorMessages = errorResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Field errors are joined by newlines; with none, the top-level message is used alone.
            val message = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
            CrashReport.sendException("Api Error : $message", Exception())
            if (statusCode == 401) {
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock, so the comparison inside shows
                    // whether another caller refreshed it while this one waited; if so, the
                    // refresh is skipped and the retry uses that newer token.
                    val oldToken = PreferenceManager.getToken()
                    // Only refresh when no other request has refreshed the token in the meantime
                    refreshMutex.withLock {
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    // Token data is stored only on a successful refresh; otherwise
                                    // the old token stays in place.
                                    Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request once after the token refresh
                    try {
                        // This retry runs even when the refresh was skipped, failed or threw, and
                        // it is the only retry: a second 401 is returned as an error.
                        val retryResponse = apiService.sendLoginOTP(OTPRequest(mobile, optToken))
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                        }
                        val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                        val retryErrorMessages = retryErrorResponse.errors?.entries?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()
                        val retryMessage = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $retryMessage", Exception())
                        return try {
                            ApiResult.Error(retryMessage, retryStatusCode, data = json.decodeFromString<BaseResponse>(retryBody))
                        } catch (e: Exception) {
                            ApiResult.Error(retryMessage, retryStatusCode)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        val errorCode = e.hashCode()
                        return ApiResult.Error(getString(Res.string.alert_api_timeout), errorCode)
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    val errorData = json.decodeFromString<BaseResponse>(body)
                    return ApiResult.Error(message, statusCode, errorResponse.code, errorData)
                } catch (e: Exception) {
                }
            }
            // Reached when decoding the error body a second time throws, or when the 401 branch
            // throws outside its inner catches.
            return ApiResult.Error(message, statusCode, errorResponse.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // The code is the exception's hash code, not an HTTP status, so it differs on each
            // timeout.
            val errorCode = e.hashCode()
            return ApiResult.Error(getString(Res.string.alert_api_timeout), errorCode)
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

    /**
     * OTP簡訊驗證登入
     */
    suspend fun verifyLoginOTP(mobile: String, otp: String): ApiResult<LoginResponse> {
        return handleApiRequest({ apiService.verifyLoginOTP(OTPLoginRequest(mobile, otp)) })
    }

    /**
     * 會員登出
     */
    suspend fun logout(token: String): ApiResult<BaseResponse> {
        return handleApiRequest({ apiService.logout("Bearer $token") })
    }

    /**
     * 向第三方註冊
     */
    suspend fun createPartnerAccount(body: PartnerRegisterRequest): ApiResult<CreatePartnerAccountResponse> {
        return handleApiRequest({ apiService.createPartnerAccount(body) })
    }
}
