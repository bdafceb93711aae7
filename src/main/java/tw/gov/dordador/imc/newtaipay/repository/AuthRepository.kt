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

class AuthRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {
    suspend fun login(userName: String, pwd: String): ApiResult<LoginResponse> {
        // 檢查網路
        val isConnected = isInternetConnected()
        if (!isConnected) {
            // The 503 here is returned before any request is sent.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val loginRequest = LoginRequest(
                LoginType.CREDENTIAL,
                userName,
                loginHash(pwd)
            )
            val response = apiService.login(loginRequest)
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either the success shape or
            // the error shape.
            val rawJson = response.bodyAsText()
            if (response.status.isSuccess()) {
                val body = json.decodeFromString(LoginResponse.serializer(), rawJson)
                ApiResult.Success(body)
            } else {
                val error =
                    json.decodeFromString(BaseResponse.serializer(), rawJson)
                // Each value in errors is read as a JSON array of strings, and the arrays of all
                // fields are flattened in order. For example, {"a":["x","y"],"b":["z"]} gives
                // "x\ny\nz". If errors is null or empty, the top-level message is used instead.
                val errorList = error.errors?.entries?.flatMap { (_, items) ->
                    items.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errMessage = errorList.ifEmpty { listOf(error.message) }
                val showMessage = errMessage.joinToString("\n")
                // Every non-success response is reported, including a 401 that is about to be
                // retried.
                CrashReport.sendException("Api Error : $showMessage", Exception())
                // 當前狀況發生異常去重新取得 token
                if (statusCode == HttpStatusCode.Unauthorized.value) {
                    try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that a caller who waited on
                        // the mutex can tell whether another request already refreshed it, and
                        // then skip a second refresh.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // 等待 mutex 期間 token 尚未被其他請求刷新時，才去取得新 token
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = service.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 以新的 token 重新登入
                        try {
                            // The login is retried exactly once, even if the refresh was skipped,
                            // failed or threw. A second 401 is returned as an error and does not
                            // trigger another refresh.
                            val retryResponse = apiService.login(
                                LoginRequest(
                                    LoginType.CREDENTIAL,
                                    userName,
                                    loginHash(pwd)
                                )
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryJson = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val body = json.decodeFromString(LoginResponse.serializer(), retryJson)
                                ApiResult.Success(body)
                            } else {
                                val retryError =
                                    json.decodeFromString(BaseResponse.serializer(), retryJson)
                                val retryErrorList = retryError.errors?.entries?.flatMap { (_, items) ->
                                    items.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorList
                                    .ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    val data = json.decodeFromString(LoginResponse.serializer(), retryJson)
                                    ApiResult.Error(retryMessage, retryStatusCode, null, data)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (requestTimeoutException: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                requestTimeoutException.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // This is reached only if resolving the service or reading the token
                        // throws. The first response's message, status and code are then returned.
                        ApiResult.Error(showMessage, statusCode, error.code)
                    }
                } else {
                    try {
                        // An error body may also parse as a LoginResponse. When it does, the
                        // parsed data is attached to the error; otherwise the error carries only
                        // the message and codes.
                        val data = json.decodeFromString(LoginResponse.serializer(), rawJson)
                        ApiResult.Error(showMessage, statusCode, error.code, data)
                    } catch (e: Exception) {
                        ApiResult.Error(showMessage, statusCode, error.code)
                    }
                }
            }
        } catch (requestTimeoutException: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                requestTimeoutException.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure is reported as no internet with 503, including a success body that
            // fails to decode.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
