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
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse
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
    suspend fun getHgPoint(): ApiResult<HgPointResponse> {
        // Returns 503 without sending a request when there is no connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
        return try {
            val httpResponse = apiService.getHgPoint()
            val code = httpResponse.status.value
            // The body is read once here and reused for both the success decode and the error
            // decode.
            val responseText = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val decoded = json.decodeFromString<HgPointResponse>(responseText)
                ApiResult.Success(decoded)
            } else {
                // A non-success body must still decode as BaseResponse. If it does not, the
                // exception reaches the outer catch and is reported as a 503 no-internet error.
                val errorData = json.decodeFromString<BaseResponse>(responseText)

                // Each value in errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} gives ["x","y","z"].
                val messages = errorData.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { item ->
                        item.jsonPrimitive.content
                    }
                } ?: emptyList()
                // Falls back to the top-level message only when errors is null or yields nothing.
                // For example, ["x","y"] becomes "x\ny".
                val errorMessage = messages.ifEmpty { listOf(errorData.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (code == 401) {
                    try {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock so that, after waiting, this
                        // coroutine can tell whether another one has already refreshed it. Moving
                        // this read inside withLock would make the comparison always true.
                        val stored = PreferenceManager.token

                        // 確保只有一個協程可以執行 token 更新，避免同時多次呼叫 API
                        refreshMutex.withLock {
                            // Another coroutine may already have replaced the token while this one waited
                            if (stored == PreferenceManager.token) {
                                try {
                                    val response = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (response.status.isSuccess()) {
                                        val logInResponse = json.decodeFromString<LoginResponse>(response.bodyAsText())
                                        Utils.setTokenData(logInResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Repeat the request once after the token refresh
                        try {
                            // The request is retried exactly once, whether or not the refresh
                            // succeeded or ran at all. A second 401 comes back as an error and
                            // does not trigger another refresh.
                            val retryResponse = apiService.getHgPoint()
                            val retryCode = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val decoded = json.decodeFromString<HgPointResponse>(retryText)
                                ApiResult.Success(decoded)
                            } else {
                                val retryErrorData = json.decodeFromString<BaseResponse>(retryText)

                                val retryMessages = retryErrorData.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { item ->
                                        item.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMessage =
                                    retryMessages.ifEmpty { listOf(retryErrorData.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    val decoded = json.decodeFromString<HgPointResponse>(retryText)
                                    ApiResult.Error(retryErrorMessage, retryCode, null, decoded)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)

                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            // Any failure other than a timeout is reported to the caller as no
                            // internet with code 503.
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } catch (e: Exception) {
                        // Used if the Koin lookup or anything outside the inner try blocks throws.
                        // The caller then gets the original 401 error instead.
                        ApiResult.Error(errorMessage, code, errorData.code)
                    }
                } else {
                    try {
                        // The error body may also fit HgPointResponse, so it is attached to the
                        // error when it decodes.
                        val decoded = json.decodeFromString<HgPointResponse>(responseText)
                        ApiResult.Error(errorMessage, code, errorData.code, decoded)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorData.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)

            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }
}
