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
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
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
     * Add a single book to user's bookmark list
     */
    suspend fun addBookToBookmark(
        bookmarkId: String,
        bookId: String
    ): ApiResult<BaseResponse> {
        return if (!isInternetConnected()) {
            // The connectivity check runs before any request. Offline callers get 503 without
            // touching the network.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        } else {
            try {
                // The endpoint takes a list of ids, so the single id is wrapped.
                val response = apiService.addBookToBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
                val statusCode = response.status.value
                val responseBody = response.bodyAsText()
                if (response.status.isSuccess()) {
                    val baseResponse = json.decodeFromString<BaseResponse>(responseBody)
                    ApiResult.Success(baseResponse)
                } else {
                    // If the error body is not a BaseResponse, this throws, and the outer catch
                    // reports it as the no-internet 503 error.
                    val error = json.decodeFromString<BaseResponse>(responseBody)
                    val messages = error.errors?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    // Field errors win over the top-level message. For example, errors
                    // {"bookId":["a","b"]} gives "a\nb". With no errors map, or only empty arrays,
                    // error.message alone is shown.
                    val displayMessages = messages.ifEmpty { listOf(error.message) }
                    val errorMessage = displayMessages.joinToString("\n")
                    // Every non-success status is reported, including a 401 that the refresh later
                    // recovers.
                    CrashReport.sendException("Api Error : $errorMessage", Exception())

                    if (statusCode == 401) {
                        try {
                            val api = KoinPlatform.getKoin().get<MemberApiService>()
                            val fetchToken = PreferenceManager.token
                            // Concurrent 401 handlers queue on the shared mutex. Comparing against
                            // the token read before locking means only the first one refreshes,
                            // and the rest reuse its new token.
                            refreshMutex.withLock {
                                // Only refresh if no other caller has refreshed the token meanwhile
                                if (PreferenceManager.token == fetchToken) {
                                    try {
                                        val resp = api.refreshToken(TokenRequest())
                                        if (resp.status.isSuccess()) {
                                            // The token is stored only on a successful refresh. On
                                            // failure the old token stays, and the retry below
                                            // still runs.
                                            Utils.setTokenData(json.decodeFromString<LoginResponse>(resp.bodyAsText()).data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // Retry the request once after the token refresh
                            try {
                                // Runs whether the refresh succeeded, failed or was skipped. A
                                // second 401 here is returned as an error, with no further
                                // refresh, so the call is retried at most once.
                                val retryResponse = apiService.addBookToBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
                                val retryStatusCode = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryMessages = retryError.errors?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = retryMessages.ifEmpty { listOf(retryError.message) }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        ApiResult.Error(
                                            retryMessage,
                                            retryStatusCode,
                                            null,
                                            json.decodeFromString<BaseResponse>(retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // Reached if resolving MemberApiService or the refresh step throws.
                            // The original 401 message and code are returned, without the decoded
                            // body.
                            ApiResult.Error(errorMessage, statusCode, error.code)
                        }
                    } else {
                        ApiResult.Error(errorMessage, statusCode, error.code, error)
                    }
                }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                // The code carried here is the exception's hash code, not an HTTP status.
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        }
    }

}
