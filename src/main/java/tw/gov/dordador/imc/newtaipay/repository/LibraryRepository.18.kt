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
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse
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

class LibraryRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Loads the library list. On a 401 the token is refreshed once (under the shared
     * refresh mutex) and the request is retried a single time.
     */
    suspend fun getLibraryList(): ApiResult<LibraryListResponse> {

        // 檢查網路連線
        if (!isInternetConnected()) {
            // 503 is also the code for generic request or parse failures, so callers cannot tell
            // those apart from being offline by the code alone.
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getLibraryList()
            val httpCode = response.status.value

            // The body is read once as text so it can be decoded as either the success type or the
            // error type.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val success = json.decodeFromString<LibraryListResponse>(bodyText)

                ApiResult.Success(success)
            } else {
                // If the error body does not decode as BaseResponse, the outer catch returns the
                // no-internet message with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(bodyText)
                val errors = errorResponse.errors?.flatMap { (_, value) ->
                    // value 是 JsonArray
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field errors are flattened, and the top-level message is used only when there
                // are none. For example, {"a":["x","y"],"b":["z"]} becomes "x\ny\nz".
                var errorMsg = if (errors.isEmpty()) {
                    listOf(errorResponse.message)
                } else {
                    errors
                }.joinToString(separator = "\n")

                // Every non-2xx response is reported, including a 401 that is about to be retried.
                CrashReport.sendException("Api Error : $errorMsg", Exception())

                if(httpCode == 401){
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.token
                        // The token is captured before waiting on the lock. If another caller has
                        // already replaced it, the refresh is skipped and only the retry runs.
                        refreshMutex.withLock {
                            if (PreferenceManager.token == oldToken) {
                                try {
                                    val response = memberApiService.refreshToken(
                                        TokenRequest(
                                            accessToken = null,
                                            accessTokenExpire = null,
                                            refreshToken = null,
                                            refreshTokenExpire = null
                                        )
                                    )
                                    // 檢查 Refresh Token 是否成功
                                    if (response.status.isSuccess()) {
                                        val bodyText = response.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(bodyText)
                                        // Tokens are stored only on a successful refresh. A
                                        // non-2xx refresh leaves the old token in place, and the
                                        // retry below sends it.
                                        Utils.setTokenData(loginResponse.data)

                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry still runs.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)

                                }
                            }
                        }

                        // Retry the request once with the refreshed token
                        try {
                            // The request is retried exactly once. A second 401 comes back as an
                            // error without another refresh.
                            val retryResponse = apiService.getLibraryList()
                            val retryCode = retryResponse.status.value

                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val success = json.decodeFromString<LibraryListResponse>(retryBody)

                                ApiResult.Success(success)
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryError.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMsg = if (retryErrors.isEmpty()) {
                                    listOf(retryError.message)
                                } else {
                                    retryErrors
                                }.joinToString(separator = "\n")

                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    val retryData = json.decodeFromString<LibraryListResponse>(retryBody)
                                    ApiResult.Error(retryMsg, retryCode, data = retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)

                            ApiResult.Error(getString(Res.string.alert_api_timeout), httpCode = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)

                            ApiResult.Error(getString(Res.string.alert_api_no_internet), httpCode = 503)
                        }
                    } catch (e: Exception) {
                        // This catches failures outside the inner try blocks, such as resolving
                        // MemberApiService, and falls back to the original 401 error.
                        ApiResult.Error(errorMsg, httpCode, errorResponse.code)
                    }

                }
                else{

                    try {
                        // Error bodies may also carry list data. When they don't decode as
                        // LibraryListResponse, the error is returned without data.
                        val errorData = json.decodeFromString<LibraryListResponse>(bodyText)

                        ApiResult.Error(errorMsg, httpCode, errorResponse.code, errorData)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMsg, httpCode, errorResponse.code)
                    }
                }
            }

        } catch (e: HttpRequestTimeoutException) {
            // Timeout 錯誤
            CrashReport.sendException("Api Exception : $e", e)

            // The code slot here holds the exception's hash, not an HTTP status.
            ApiResult.Error(getString(Res.string.alert_api_timeout), httpCode = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)

            // 其他網路或解析錯誤
            ApiResult.Error(getString(Res.string.alert_api_no_internet), httpCode = 503)
        }

    }
}
