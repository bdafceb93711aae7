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
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.LoginType
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.AppConfig
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.SignatureUtil
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.utils.toMD5

class AuthRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * 專門處理 OTP 參數
     * OTP登入
     */
    suspend fun otpLogin(
        mobile: String,
        credential: String,
        optToken: String,
        optCode: String,
        isBio: Boolean
    ): ApiResult<LoginResponse> {
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            // With no connection, nothing is sent and nothing is reported.
            return ApiResult.Error(errorMessage, 503)
        }
        // A local function lets the 401 retry send the same request again.
        suspend fun makeCall(): HttpResponse {
            return if (!isBio) {
                // The raw credential is not sent here; the MD5 of it goes through
                // SignatureUtil.toSHA256 with AppConfig.OAUTH_SECRET.
                apiService.login(
                    LoginRequest(
                        type = LoginType.CREDENTIAL,
                        phone = mobile,
                        passwordHash = SignatureUtil.toSHA256(credential.toMD5(), AppConfig.OAUTH_SECRET),
                        optToken = optToken,
                        optCode = optCode
                    )
                )
            } else {
                apiService.bioLogin(
                    credential, LoginRequest(
                        type = LoginType.BIOMETRIC,
                        optToken = optToken,
                        optCode = optCode
                    )
                )
            }
        }
        try {
            val response = makeCall()
            val code = response.status.value
            val bodyString = response.bodyAsText()
            return if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<LoginResponse>(bodyString))
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyString)
                val errorMessages = baseResponse.errors?.entries
                    ?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                // With errors {"phone":["a","b"],"otp":["c"]} the result is "a\nb\nc". With errors
                // null or holding no strings, it is just message.
                val finalMessage = (if (errorMessages.isEmpty()) listOf(baseResponse.message) else errorMessages)
                    .joinToString("\n")
                // This is reported for every non-success status before any 401 handling, so a 401
                // that later succeeds on retry is still reported.
                CrashReport.sendException("Api Error : $finalMessage", Exception())
                // Only a 401 starts the token refresh and retry. Other statuses go straight to the
                // error.
                if (code == 401) {
                    try {
                        val refreshKoin = KoinPlatform.getKoin().get<MemberApiService>()
                        // --- 關鍵防護：避免多個並發請求同時觸發 Refresh ---
                        val oldToken = PreferenceManager.token
                        // The token is read before waiting on refreshMutex; if it has changed once
                        // the lock is held, another request has already refreshed, so this one
                        // skips its own refresh and just retries.
                        refreshMutex.withLock {
                            // 再次檢查 Token 是否改變，如果改變代表剛剛已有別的請求刷新過了
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = refreshKoin.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        // Token data is stored only when the refresh returns
                                        // success. A failed refresh is reported and the retry goes
                                        // out with the old token.
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshBody)
                                                .data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the login once, whether or not the refresh succeeded
                        return try {
                            // The retry runs once whether or not the refresh worked, and sends the
                            // same OTP token and code again. A second 401 is returned as an error
                            // and never triggers another refresh.
                            val retry = makeCall()
                            val retryCode = retry.status.value
                            val retryBody = retry.bodyAsText()
                            if (retry.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<LoginResponse>(retryBody)
                                )
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryBaseResponse.errors?.entries
                                    ?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                val retryMessage = (if (retryErrorMessages.isEmpty()) listOf(retryBaseResponse.message) else retryErrorMessages)
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                // An error body may also decode as LoginResponse. If it does not,
                                // the error goes back without a response.
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryCode,
                                        response = json.decodeFromString<LoginResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryCode)
                                }
                            }
                        } catch (te: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $te", te)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message, te.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(errorMessage, 503)
                        }
                    } catch (e: Exception) {
                        // Falls back to the error built from the first response
                    }
                } else {
                    try {
                        return ApiResult.Error(
                            finalMessage,
                            code,
                            baseResponse.code,
                            response = json.decodeFromString<LoginResponse>(bodyString)
                        )
                    } catch (e: Exception) {
                        // Body is not a LoginResponse; return the error without it
                    }
                }
                // Reached when the body is not a LoginResponse, or when the 401 branch throws
                // before it can return.
                ApiResult.Error(finalMessage, code, baseResponse.code)
            }
        } catch (te: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $te", te)
            val message = getString(Res.string.alert_api_timeout)
            // This code is the exception's hash, not an HTTP status, so it differs between calls.
            return ApiResult.Error(message, te.hashCode())
        } catch (e: Exception) {
            // Every other exception ends here, including a success body that fails to decode as
            // LoginResponse, so those also show the no-internet message with code 503.
            CrashReport.sendException("Api Exception : $e", e)
            val errorMessage = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(errorMessage, 503)
        }
    }

}
