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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest
import tw.gov.dordador.imc.newtaipay.model.VersionResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class CommonRepository(
        private val apiService: ApiService,
) : ApiResponseHandler() {

        /**
         * 檢查 App 版本
         */
        suspend fun checkVersion(): ApiResult<VersionResponse> {
                // Returns 503 without sending any request when the device reports no connection.
                if (!isInternetConnected()) {
                        return ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                        )
                }
                return try {
                        val platform = BuildInfo.platform.name.lowercase()
                        val request = VersionCheckRequest(
                                platform,
                                BuildInfo.bundleId,
                                BuildInfo.version
                        )
                        val response = apiService.checkVersion(request)
                        val httpCode = response.status.value
                        // The body is read once into a string, so the success decode, the error
                        // decode and the payload decode all use the same text.
                        val responseBodyString = response.bodyAsText()

                        if (response.status.isSuccess()) {
                                val data = json.decodeFromString<VersionResponse>(responseBodyString)
                                ApiResult.Success(data)
                        } else {
                                val errorResponse = json.decodeFromString<BaseResponse>(responseBodyString)
                                // errors maps a field to a JSON array of strings, and all arrays
                                // are flattened in map order. For example,
                                // {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". A value that is not
                                // an array or holds non-primitives throws and ends in the generic
                                // catch at the bottom.
                                val errorDetails = errorResponse.errors?.entries?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                // Falls back to the top-level message when errors is null, empty
                                // or holds only empty arrays.
                                val finalMessage = errorDetails.ifEmpty { listOf(errorResponse.message) }
                                        .joinToString(separator = "\n")
                                // Every non-2xx response is reported, including a 401 that the
                                // refresh below may recover from.
                                CrashReport.sendException("Api Error : $finalMessage", Exception())
                                if (httpCode == 401) {
                                        try {
                                                val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                                                // The token is read before taking the lock on
                                                // purpose. Reading it inside would always equal
                                                // newToken, and every concurrent caller would
                                                // refresh again.
                                                val currentToken = PreferenceManager.token
                                                // The mutex lets only one caller run the refresh at
                                                // a time. Others wait here and then skip the refresh
                                                // if the token already changed.
                                                refreshMutex.withLock {
                                                        val newToken = PreferenceManager.token
                                                        // 重新檢查當前 token 是否與進入鎖前的 token 相同。如果不同
                                                        // 代表刷新工作已經由另一個併發呼叫完成了，這裡就不需要再去呼叫刷新 API。
                                                        if (currentToken == newToken) {
                                                                try {
                                                                        val refreshTokenResponse = memberApiService.refreshToken(
                                                                                TokenRequest()
                                                                        )

                                                                        if (refreshTokenResponse.status.isSuccess()) {
                                                                                val tokenResponse =
                                                                                        json.decodeFromString<LoginResponse>(
                                                                                                refreshTokenResponse.bodyAsText()
                                                                                        )
                                                                                // Token data is stored only on a 2xx refresh
                                                                                // response. Otherwise the retry goes out with the
                                                                                // existing token.
                                                                                Utils.setTokenData(tokenResponse.data)
                                                                        }
                                                                } catch (e: Exception) {
                                                                        // A failed refresh is only reported. Flow still
                                                                        // falls through to the retry with whatever token is
                                                                        // stored.
                                                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                                                }
                                                        }
                                                }

                                                // 刷新後重新呼叫一次版本檢查
                                                try {
                                                        // The retry runs exactly once, whether the refresh
                                                        // succeeded, failed or was skipped because another
                                                        // caller already refreshed. A second 401 is returned
                                                        // as an error below and never triggers another
                                                        // refresh, so this cannot loop.
                                                        val retryResponse = apiService.checkVersion(
                                                                VersionCheckRequest(
                                                                        BuildInfo.platform.name.lowercase(),
                                                                        BuildInfo.bundleId,
                                                                        BuildInfo.version
                                                                )
                                                        )
                                                        val retryHttpCode = retryResponse.status.value
                                                        val retryBodyString = retryResponse.bodyAsText()

                                                        if (retryResponse.status.isSuccess()) {
                                                                val data =
                                                                        json.decodeFromString<VersionResponse>(retryBodyString)

                                                                ApiResult.Success(data)
                                                        } else {
                                                                val retryErrorResponse =
                                                                        json.decodeFromString<BaseResponse>(retryBodyString)
                                                                val retryErrorDetails = retryErrorResponse.errors?.entries?.flatMap { (_, value) ->
                                                                        value.jsonArray.map { it.jsonPrimitive.content }
                                                                } ?: emptyList()
                                                                val retryMessage = retryErrorDetails.ifEmpty { listOf(retryErrorResponse.message) }
                                                                        .joinToString(separator = "\n")
                                                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                                                try {
                                                                        // Mirrors the first-call error handling but passes
                                                                        // null as the backend code. Neither retry error path
                                                                        // carries errorResponse.code.
                                                                        ApiResult.Error(
                                                                                retryMessage,
                                                                                retryHttpCode,
                                                                                null,
                                                                                json.decodeFromString<VersionResponse>(retryBodyString)
                                                                        )
                                                                } catch (e: Exception) {
                                                                        ApiResult.Error(
                                                                                retryMessage,
                                                                                retryHttpCode
                                                                        )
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
                                                        // Any non-timeout failure of the retry is reported
                                                        // to the caller as no internet with 503, even though
                                                        // the first request reached the server.
                                                        ApiResult.Error(
                                                                getString(Res.string.alert_api_no_internet),
                                                                503
                                                        )
                                                }
                                        } catch (e: Exception) {
                                                // Reached only if something outside the inner try
                                                // blocks throws, such as resolving MemberApiService
                                                // from Koin. The caller then gets the original 401
                                                // error and backend code, with no retry.
                                                ApiResult.Error(
                                                        finalMessage,
                                                        httpCode,
                                                        errorResponse.code
                                                )
                                        }
                                } else {
                                        try {
                                                // The error body may still parse as a
                                                // VersionResponse, so the caller gets the payload
                                                // along with the error. If it does not parse, the
                                                // error is returned without it.
                                                ApiResult.Error(
                                                        finalMessage,
                                                        httpCode,
                                                        errorResponse.code,
                                                        json.decodeFromString<VersionResponse>(responseBodyString)
                                                )
                                        } catch (e: Exception) {
                                                ApiResult.Error(
                                                        finalMessage,
                                                        httpCode,
                                                        errorResponse.code
                                                )
                                        }
                                }

                        }
                } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The code here is the exception's hash, not an HTTP status.
                        ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                        )
                } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // Any other failure, including JSON decode errors of a response that did
                        // arrive, is reported as no internet with 503.
                        ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                        )
                }
        }
}
