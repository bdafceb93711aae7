/*
 * Builds member authentication requests (password, biometric and OTP login, token refresh and
 * exchange, logout and URL exchange) and sends each one through the injected MemberApiService.
 * Every public method builds a request model, makes the service call inside handleResponse
 * inherited from ApiResponseHandler, and returns the resulting ApiResult. The repository holds no
 * state besides the service, so its methods are independent and need no particular call order.
 */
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
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.LoginType
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.utils.loginHash
import tw.gov.dordador.imc.newtaipay.model.OTPRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.utils.AppConfig
import tw.gov.dordador.imc.newtaipay.utils.SignatureUtil
import tw.gov.dordador.imc.newtaipay.utils.toMD5

/**
 * The only field is the injected service; how responses are read into ApiResult comes from the
 * ApiResponseHandler superclass.
 */
class AuthRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {
    /**
     * The password reaches the request only after loginHash has transformed it, so the raw pwd is
     * never placed in LoginRequest.
     */
    suspend fun login(userName: String, pwd: String): ApiResult<LoginResponse> {
        val loginRequest = LoginRequest(
            LoginType.CREDENTIAL,
            userName,
            pwd.loginHash()
        )
        // The service call is passed as a lambda rather than as its result, so it runs inside
        // handleResponse.
        return handleResponse { apiService.login(loginRequest) }
    }


    /**
     * The token goes as a separate argument, while the LoginRequest body carries only
     * LoginType.BIOMETRIC and leaves its other fields at their defaults.
     */
    suspend fun bioLogin(bioToken: String): ApiResult<LoginResponse> =
        handleResponse { apiService.bioLogin(bioToken, LoginRequest(loginType = LoginType.BIOMETRIC)) }


    /**
     * 登入用OTP簡訊發送
     */
    suspend fun sendLoginOTP(mobile: String, optToken: String): ApiResult<BaseResponse> =
        handleResponse { apiService.sendLoginOTP(OTPRequest(mobile, optToken)) }


    /**
     * Refresh authentication token
     *
     * @return ApiResult with the LoginResponse
     */
    suspend fun refreshToken(): ApiResult<LoginResponse> =
        handleResponse { apiService.refreshToken(TokenRequest()) }


    /**
     * Token 交換（authCode → LoginResponse）
     *
     * **業務流程：**
     * ```
     * 無網路 → Error(503)
     * 成功 → Success
     * 401 → 刷新 Token → 重新調用 exchangeToken API（1 次）
     * 其他錯誤 → Error(status, code)
     * 逾時 → Error(timeout)；其他例外 → Error(503)
     * ```
     */
    suspend fun exchangeToken(authCode: String): ApiResult<LoginResponse> =
        handleResponse { apiService.exchangeToken(ExchangeTokenRequest(code = authCode)) }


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
        // The local helper puts the choice between branches into one suspend call, so a single
        // handleResponse wrapper covers both paths.
        suspend fun makeCall(): HttpResponse {
            return if (!isBio) {
                // In the credential branch, mobile becomes identify and the credential goes
                // through toMD5 and then SignatureUtil.toSHA256 with AppConfig.OAUTH_SECRET. This
                // is a different transformation from the loginHash used by login.
                apiService.login(
                    LoginRequest(
                        loginType = LoginType.CREDENTIAL,
                        identify = mobile,
                        credential = SignatureUtil.toSHA256(credential.toMD5(), AppConfig.OAUTH_SECRET),
                        otpToken = optToken,
                        otpCode = optCode
                    )
                )
            } else {
                // In the biometric branch, credential is sent as the biometric token argument and
                // mobile is not sent at all, so only the OTP token and code go in the body.
                apiService.bioLogin(
                    credential, LoginRequest(
                        loginType = LoginType.BIOMETRIC,
                        otpToken = optToken,
                        otpCode = optCode
                    )
                )
            }
        }
        return handleResponse { makeCall() }
    }


	// Logout flow: checks the connection, calls the logout endpoint and reads the error
	// messages; on a 401 the token is refreshed once under the shared mutex and the call retried.
	suspend fun logout(): ApiResult<BaseResponse> =
		handleResponse { apiService.logout() }

    /**
     * With no argument, ExchangeUrlCode.TRAVEL is requested.
     */
    suspend fun exchangeUrl(code: ExchangeUrlCode = ExchangeUrlCode.TRAVEL): ApiResult<ExchangeUrlResponse> =
        handleResponse { apiService.exchangeUrl(ExchangeUrlRequest(code)) }
}
