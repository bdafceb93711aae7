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
import tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse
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
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /**
     * 取得用戶所有已綁定電子票證資料。
     *
     * 呼叫 [ApiService.getEsgCards]；收到 401 時會先更新 token，再重新呼叫一次。
     *
     * @return 成功時為 [ApiResult.Success]，否則為 [ApiResult.Error]。
     */
    suspend fun getEsgCards(): ApiResult<EsgCardListResponse> {
        // When offline, the method returns before any request is sent.
        if (isInternetConnected().not()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }
        return try {
            val response = apiService.getEsgCards()
            val statusCode = response.status.value
            val bodyText = response.bodyAsText()
            if (!response.status.isSuccess()) {
                // If the error body is not a valid BaseResponse, or an errors value is not an
                // array of primitives, the exception reaches the generic catch and the caller gets
                // the no-internet message with 503.
                val errorBody = json.decodeFromString<BaseResponse>(bodyText)
                // Every string in every errors entry is joined with newlines, for example
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". The message field is used only when
                // errors is null or yields nothing.
                val errorMessage = errorBody.errors
                    ?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }
                    .orEmpty()
                    .ifEmpty { listOf(errorBody.message) }
                    .joinToString("\n")
                // This is reported before the 401 branch, so every 401 is logged even when the
                // retry succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == 401) {
                    try {
                        // A failure to resolve MemberApiService, or any other exception outside
                        // the retry's own try, is caught below and returns the first response's
                        // error.
                        val memberApiService = KoinPlatform.getKoin().scopeRegistry.rootScope.get<MemberApiService>()
                        // The token is read before taking the lock. A caller that waited while
                        // another caller refreshed will then see a different token and skip its
                        // own refresh.
                        val tokenBeforeLock = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other caller has replaced the token meanwhile
                            if (tokenBeforeLock == PreferenceManager.token) {
                                try {
                                    val refreshTokenResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshTokenResponse.status.isSuccess()) {
                                        val bodyText = refreshTokenResponse.bodyAsText()
                                        val tokenResponse = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            bodyText
                                        )
                                        // The token is stored only on a successful refresh, so any
                                        // other outcome keeps the old token for the retry.
                                        Utils.setTokenData(tokenResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // This retry runs once, whether the refresh succeeded, failed or was
                        // skipped. A second 401 is not refreshed again, so at most two requests
                        // are sent.
                        return try {
                            val retryResponse = apiService.getEsgCards()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<EsgCardListResponse>(retryBodyText))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessage = retryErrorBody.errors
                                    ?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                    .orEmpty()
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        code = retryStatusCode,
                                        data = json.decodeFromString<EsgCardListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(message, 503)
                        }
                    } catch (e: Exception) {
                        // Falls back to the error result of the first response
                    }
                } else {
                    // The error body is also decoded as EsgCardListResponse so data can be
                    // attached when its shape fits.
                    try {
                        return ApiResult.Error(
                            message = errorMessage,
                            code = statusCode,
                            apiCode = errorBody.code,
                            data = json.decodeFromString<EsgCardListResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        // Falls back to an error result without data
                    }
                }
                return ApiResult.Error(
                    message = errorMessage,
                    code = statusCode,
                    apiCode = errorBody.code
                )
            }
            val data = json.decodeFromString<EsgCardListResponse>(bodyText)
            ApiResult.Success(data)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_timeout)
            ApiResult.Error(message, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(message, 503)
        }
    }
}
