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

class AuthRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    suspend fun bioLogin(bioToken: String): ApiResult<LoginResponse> {

        // Without a connection no request is sent, and 503 is returned with the no-internet
        // message.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.bioLogin(
                bioToken,
                LoginRequest(
                    type = LoginType.BIOMETRIC
                )
            )

            val statusCode = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<LoginResponse>(bodyText)
                )
            } else {

                // 嘗試解析錯誤訊息
                val base = json.decodeFromString<BaseResponse>(bodyText)
                val errors = base.errors
                    ?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }

                // Each errors value must be a JSON array of primitives, which are flattened across
                // keys, e.g. {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A null or empty result
                // falls back to base.message.
                val fallbackMessage = errors
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(base.message)

                val errorMessage = fallbackMessage.joinToString("\n")
                // Every non-success response is reported here, including a 401 that may later
                // succeed on retry.
                CrashReport.sendException(
                    "Api Error : $errorMessage",
                    Exception()
                )

                try {
                    // HTTP 401 未經授權
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        // 非同步多重請求處理，當重新整理token 其餘request自動等待完成，並帶入bearer token繼續原請求
                        val koin = KoinPlatform.getKoin()
                        val mMemberApiService = koin.scopeRegistry.rootScope.get<MemberApiService>()

                        // 取得第一次請求時的  token
                        val oldToken = PreferenceManager.token
                        // Only the first caller still holding the old token refreshes inside the
                        // lock. Later callers see a changed token and skip straight to the retry,
                        // so concurrent 401s trigger one refresh.
                        ApiResponseHandler.refreshMutex.withLock {
                            // 檢查目前的 token 是否還是舊的（第一次請求時取得的 token）
                            if (oldToken == PreferenceManager.token) {
                                // token 還是舊的，代表尚未有其他請求刷新過 Token，現在才需要刷新
                                try {
                                    val response = mMemberApiService.refreshToken(
                                        request = TokenRequest()
                                    )
                                    if (response.status.isSuccess()) {
                                        // 更新 token
                                        val json = this@AuthRepository.json
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(response.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // 後續的人到這裡，拿到 mutex 時發現 token 已經變成別人刷新後的新值了
                        // 所以直接拿新 token 重試原本的請求即可
                        return try {
                            // The request is retried once. A second 401 is returned as an error
                            // without another refresh.
                            val retryResponse = apiService.bioLogin(
                                bioToken,
                                LoginRequest(
                                    type = LoginType.BIOMETRIC
                                )
                            )

                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<LoginResponse>(retryBodyText)
                                )
                            } else {
                                val retryBase = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrors = retryBase.errors
                                    ?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }

                                val retryMessage = (retryErrors
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryBase.message))
                                    .joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $retryMessage",
                                    Exception()
                                )

                                try {
                                    // The error body may still decode as LoginResponse. If it does
                                    // not, the error is returned without it. No error code is
                                    // passed on this path.
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<LoginResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // 自定義網路 timeout錯誤
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code is the exception's hash, not an HTTP status.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    }

                    // This is reached only for non-401 failures, because the 401 branch always
                    // returns. If the body does not decode as LoginResponse, the catch below keeps
                    // base.code without it.
                    ApiResult.Error(
                        errorMessage,
                        statusCode,
                        base.code,
                        json.decodeFromString<LoginResponse>(bodyText)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(errorMessage, statusCode, base.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // 自定義網路 timeout錯誤
            CrashReport.sendException("Api Exception : $e", e)
            // The code is the exception's hash, not an HTTP status.
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure lands here and is reported as no internet with 503. That includes
            // an error body that does not decode as BaseResponse, because that decode sits outside
            // the inner try.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
