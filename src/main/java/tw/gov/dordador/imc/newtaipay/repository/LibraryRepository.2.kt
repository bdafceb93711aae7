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
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse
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

    // Checks connectivity, requests the library bookmarks and handles error bodies.
    // On a 401 the token is refreshed under the shared mutex and the request is retried once;
    // every failure is mapped to an ApiResult.Error.
    suspend fun getBookmarks(): ApiResult<BookmarkListResponse> {
        // Offline is reported as 503 without sending any request.
        if (!isInternetConnected()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet), 503
        )

        return try {
            val response = apiService.getLibraryBookmarks()
            val statusCode = response.status.value
            // The body is read once and reused for error parsing and success decoding.
            val bodyText = response.bodyAsText()

            if (!response.status.isSuccess()) {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyText)

                // Each value in errors must be a JSON array of primitives, e.g. {"name":["a","b"]}
                // gives ["a","b"]; anything else throws and ends in the outer 503 result.
                val errorMessages = baseResponse.errors?.flatMap { (_, element) ->
                    element.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // Field errors are joined with newlines; the top-level message is used only when
                // there are none.
                val combinedErrorString = (if (errorMessages.isEmpty()) listOf(baseResponse.message)
                else errorMessages).joinToString("\n")

                CrashReport.sendException("Api Error : $combinedErrorString", Exception())

                if (statusCode == 401) {
                    return try {
                        // The token is captured before waiting on the lock, so a change seen
                        // inside it means another caller already refreshed and this one only
                        // retries.
                        val currentToken = PreferenceManager.token
                        val refreshToken = KoinPlatform.getKoin().get<MemberApiService>()
                        // Concurrent 401s queue here, and only the first of them sends a refresh
                        // request.
                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val res = refreshToken.refreshToken(TokenRequest())
                                    if (res.status.isSuccess()) Utils.setTokenData(
                                        json.decodeFromString<LoginResponse>(res.bodyAsText()).data
                                    )
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whichever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        try {
                            // There is exactly one retry; a second 401 comes back as an error
                            // without another refresh.
                            val retryResponse = apiService.getLibraryBookmarks()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()

                            if (!retryResponse.status.isSuccess()) {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBodyText)

                                val retryErrorMessages = retryBaseResponse.errors?.flatMap { (_, element) ->
                                    element.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryErrorString = (if (retryErrorMessages.isEmpty()) listOf(retryBaseResponse.message)
                                else retryErrorMessages).joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorString", Exception())

                                try {
                                    ApiResult.Error(
                                        retryErrorString,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<BookmarkListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorString, retryStatusCode)
                                }
                            } else {
                                ApiResult.Success(json.decodeFromString<BookmarkListResponse>(retryBodyText))
                            }
                        } catch (timeout: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $timeout", timeout)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                timeout.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception escaping the refresh-and-retry path falls back to the
                        // original 401 error, without the parsed body.
                        ApiResult.Error(
                            combinedErrorString,
                            statusCode,
                            baseResponse.code
                        )
                    }
                }

                // An error body may still parse as a bookmark list; it is attached when it does
                // and dropped otherwise.
                return try {
                    ApiResult.Error(
                        combinedErrorString,
                        statusCode,
                        baseResponse.code,
                        json.decodeFromString<BookmarkListResponse>(bodyText)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        combinedErrorString,
                        statusCode,
                        baseResponse.code
                    )
                }
            }

            ApiResult.Success(json.decodeFromString<BookmarkListResponse>(bodyText))

        } catch (timeout: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $timeout", timeout)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                timeout.hashCode()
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
