package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.SearchBookQuery
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse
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

    // Builds the query list, checks connectivity, sends the request and maps the
    // success, error, timeout and token-refresh outcomes to an ApiResult.
    // On 401 the token is refreshed once and the request is retried.
    suspend fun searchBook(keyword: String, keywordType: String, libraryName: String?, sort: String, page: Int): ApiResult<SearchBookResponse> {
        val queryList = mutableListOf<SearchBookQuery>()
        // A blank keyword and a null library add no query, so the list may be empty.
        if (keyword.isNotBlank())
            queryList.add(
                SearchBookQuery(
                    field = keywordType,
                    word = keyword
                )
            )
        if (libraryName != null) {
            queryList.add(SearchBookQuery(field = "library", word = libraryName))
        }

        // When offline, no request is sent and 503 is returned.
        if (!isInternetConnected()) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }
        return try {
            val response: HttpResponse = apiService.searchBook(SearchBookRequest(sort, page, queryList))
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either SearchBookResponse or
            // BaseResponse.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString<SearchBookResponse>(bodyText)
                ApiResult.Success(data)
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of primitives, or the exception lands
                // in the outer catch. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With
                // no errors the server message is used alone.
                val errorList = baseResponse.errors?.entries?.flatMap { it.value.jsonArray.map { msg -> msg.jsonPrimitive.content } } ?: listOf()
                val message = errorList.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // Every non-success response is reported, including a 401 that the retry later
                // recovers from.
                CrashReport.sendException("Api Error : $message", Exception())
                when (statusCode) {
                    401 -> {
                        try {
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before taking the lock. A coroutine that waited
                            // while another one refreshed will then see a different token and skip
                            // a second refresh.
                            val currentToken = PreferenceManager.token
                            refreshMutex.withLock {
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val loginResponse = memberApiService.refreshToken(TokenRequest())

                                        if (loginResponse.status.isSuccess()) {
                                            val bodyText = loginResponse.bodyAsText()
                                            val loginData = json.decodeFromString<LoginResponse>(bodyText)
                                            Utils.setTokenData(loginData.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // This return leaves searchBook itself. The request is retried even
                            // when the refresh failed or was skipped, and there is no second
                            // retry.
                            return try {
                                val response: HttpResponse = apiService.searchBook(SearchBookRequest(sort, page, queryList))
                                val statusCode = response.status.value
                                val bodyText = response.bodyAsText()
                                if (response.status.isSuccess()) {
                                    val data = json.decodeFromString<SearchBookResponse>(bodyText)
                                    ApiResult.Success(data)
                                } else {
                                    val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                                    val errorList = baseResponse.errors?.entries?.flatMap { it.value.jsonArray.map { msg -> msg.jsonPrimitive.content } } ?: listOf()
                                    val message = errorList.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $message", Exception())
                                    try {
                                        val searchBookResponse = json.decodeFromString<SearchBookResponse>(bodyText)
                                        // Unlike the first attempt, the retry's error passes null
                                        // instead of the server's code.
                                        ApiResult.Error(message, statusCode, null, searchBookResponse)
                                    } catch (e: Exception) {
                                        ApiResult.Error(message, statusCode)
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
                            // Falls back to the error of the first response below
                        }
                        // This is reached only if something before the retry throws, such as the
                        // Koin lookup. It then returns the first 401 error.
                        ApiResult.Error(message, statusCode, baseResponse.code)
                    }

                    else -> {
                        try {
                            // An error body may still carry search data. If it does not parse as
                            // SearchBookResponse, the error is returned without it.
                            val searchBookResponse = json.decodeFromString<SearchBookResponse>(bodyText)
                            ApiResult.Error(message, statusCode, baseResponse.code, searchBookResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(message, statusCode, baseResponse.code)
                        }
                    }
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
    }
}
