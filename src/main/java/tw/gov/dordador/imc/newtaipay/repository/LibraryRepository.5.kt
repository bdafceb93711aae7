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
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse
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

class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getBookListFromBookmark(id: String): ApiResult<BookmarkBookResponse> {
        // Offline short-circuits before any request and reports 503, the same code used for other
        // transport failures below.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                errorMessage = getString(Res.string.alert_api_no_internet),
                errorCode = 503
            )
        }
        return try {
            val originalResponse = apiService.getBookListFromBookmark(id)
            val responseCode = originalResponse.status.value
            // The body is read once as text so it can be decoded as several types: the error
            // envelope and the optional error payload.
            val responseString = originalResponse.bodyAsText()
            if (!originalResponse.status.isSuccess()) {
                var errorMsg = ""
                // A non-success body that is not a BaseResponse JSON object throws here and ends
                // in the generic 503 result at the bottom.
                val err = json.decodeFromString<BaseResponse>(responseString)
                // Each value in errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
                val errorDetails = err.errors?.flatMap { it.value.jsonArray.map { v -> v.jsonPrimitive.content } }.orEmpty()
                val displayMessages = errorDetails.ifEmpty { listOf(err.message) }
                errorMsg = displayMessages.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                if (responseCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before waiting on the lock. Reading it inside
                        // would make the comparison always true and refresh once per waiting
                        // caller.
                        val currentToken = PreferenceManager.token

                        refreshMutex.withLock {
                            // 重要：雙重檢查。如果在等鎖的過程中，別的執行緒已經把 token 刷新完了
                            if (PreferenceManager.token == currentToken) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshResponseString = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponseString)
                                        // The token is stored only on a successful refresh. On
                                        // failure the old token stays and the retry below uses it.
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The request is retried exactly once, whether or not the refresh ran or
                        // succeeded. A second 401 is returned as an error with no further refresh,
                        // so this never loops.
                        try {
                            val reTryResponse = apiService.getBookListFromBookmark(id)
                            val reTryResponseString = reTryResponse.bodyAsText()
                            if (reTryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BookmarkBookResponse>(reTryResponseString))
                            } else {
                                val rerr = json.decodeFromString<BaseResponse>(reTryResponseString)
                                val rerrorDetails = rerr.errors?.flatMap { it.value.jsonArray.map { v -> v.jsonPrimitive.content } }.orEmpty()
                                val rdisplayMessages = rerrorDetails.ifEmpty { listOf(rerr.message) }
                                val reTryErrorMsg = rdisplayMessages.joinToString("\n")
                                CrashReport.sendException("Api Error : $reTryErrorMsg", Exception())
                                try {
                                    // The error body may also fit BookmarkBookResponse. If it does
                                    // not, the fallback drops errorData.
                                    ApiResult.Error(
                                        errorMessage = reTryErrorMsg,
                                        errorCode = reTryResponse.status.value,
                                        errorData = json.decodeFromString<BookmarkBookResponse>(reTryResponseString)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        errorMessage = reTryErrorMsg,
                                        errorCode = reTryResponse.status.value
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                errorMessage = getString(Res.string.alert_api_timeout),
                                errorCode = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                errorMessage = getString(Res.string.alert_api_no_internet),
                                errorCode = 503
                            )
                        }
                    } catch (e: Exception) {
                        // This is reached only when resolving MemberApiService, reading the token
                        // or taking the lock throws. It falls back to the original 401 and its
                        // proxy code.
                        ApiResult.Error(
                            errorMessage = errorMsg,
                            errorCode = responseCode,
                            proxyErrorCode = err.code
                        )
                    }
                } else {
                    try {
                        // Unlike the 401 path, this result keeps proxyErrorCode from the first
                        // error envelope.
                        ApiResult.Error(
                            errorMessage = errorMsg,
                            errorCode = responseCode,
                            proxyErrorCode = err.code,
                            errorData = json.decodeFromString<BookmarkBookResponse>(responseString)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            errorMessage = errorMsg,
                            errorCode = responseCode,
                            proxyErrorCode = err.code
                        )
                    }
                }
            } else {
                ApiResult.Success(
                    json.decodeFromString<BookmarkBookResponse>(responseString)
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                errorMessage = getString(Res.string.alert_api_timeout),
                errorCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                errorMessage = getString(Res.string.alert_api_no_internet),
                errorCode = 503
            )
        }
    }

}
