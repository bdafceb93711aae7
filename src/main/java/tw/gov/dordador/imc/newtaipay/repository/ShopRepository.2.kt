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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class ShopRepository : ApiResponseHandler() {
    private val apiService: ApiService = KoinPlatform.getKoin().get()

    /**
     * Fetches a paginated list of shops from the target server.
     *
     * Automatically handles authorization errors by triggering a token refresh sequence if
     * an unauthorized response is encountered, then retries the request once.
     *
     * @param categoryId The ID representing the specific category type to filter the list.
     * @param sort The sort order to arrange shop items.
     * @param name An optional input string to filter shops by name.
     * @param page The target page index to retrieve data from.
     * @return An [ApiResult] wrapping a [ShopListResponse] containing shop metadata on success,
     * or an error message on failure.
     */
    suspend fun getShopList(
        categoryId: Int?,
        sort: ProductSortType?,
        name: String?,
        page: Int
    ): ApiResult<ShopListResponse> {
        // Returns 503 without contacting the server, so callers see the same code as for a failed
        // request.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            val request = ShopListRequest(categoryId, name, sort, page)

            val response = apiService.getShopList(request)
            val responseCode = response.status.value
            // The body is read before the status check because both branches parse it.
            val rawJson = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<ShopListResponse>(rawJson))
            } else {
                // A non-JSON error body throws here and also ends in the outer no-internet result
                // with 503.
                val baseError = json.decodeFromString<BaseResponse>(rawJson)
                val errors = baseError.errors
                // Each errors value must be a JSON array of primitives. Anything else throws, and
                // the outer catch reports it as a no-internet error. For example,
                // {"name":["a","b"],"page":["c"]} becomes "a\nb\nc".
                val errorMessages = errors?.entries?.flatMap { (_, element) ->
                    element.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList<String>()
                // With no per-field errors, the top-level message is used instead.
                val finalMessage = errorMessages.ifEmpty { listOf(baseError.message) }.joinToString("\n")
                // 上傳到Firebase的Non-fatal
                CrashReport.sendException("Api Error : $finalMessage", Exception())

                when (responseCode) {
                    HttpStatusCode.Unauthorized.value -> {
                        try {
                            val memberApi: MemberApiService = KoinPlatform.getKoin().get()
                            // The token is captured before waiting on the lock. If it were read
                            // inside the lock, the comparison below would always match, and every
                            // concurrent 401 would trigger its own refresh.
                            val currentToken = PreferenceManager.token
                            refreshMutex.withLock {
                                // Only refresh when no other request refreshed the token meanwhile
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = memberApi.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshBody = refreshResponse.bodyAsText()
                                            val refreshData = json.decodeFromString<LoginResponse>(refreshBody)
                                            // The token is stored only on a successful refresh. On
                                            // failure the old token stays, and the retry will
                                            // likely fail the same way.
                                            Utils.setTokenData(refreshData.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // Retry the request once after the token refresh
                            try {
                                // This runs whether the refresh succeeded, failed or was skipped.
                                // A second 401 here is returned as an error and never triggers
                                // another refresh.
                                val retryResponse = apiService.getShopList(ShopListRequest(categoryId, name, sort, page))
                                val retryCode = retryResponse.status.value
                                val retryJson = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<ShopListResponse>(retryJson))
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryJson)
                                    val retryMessages = retryError.errors?.entries?.flatMap { (_, element) ->
                                        element.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList<String>()
                                    val retryMessage = retryMessages.ifEmpty { listOf(retryError.message) }.joinToString("\n")
                                    // 上傳到Firebase的Non-fatal
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        // Unlike the first attempt, the server's error code is not
                                        // passed on for the retry.
                                        ApiResult.Error(
                                            retryMessage,
                                            retryCode,
                                            null,
                                            json.decodeFromString<ShopListResponse>(retryJson))
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                // 上傳到Firebase的Non-fatal
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                // 上傳到Firebase的Non-fatal
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: Exception) {
                            // Reached only if resolving MemberApiService, reading the token or
                            // taking the lock throws. It falls back to the original 401 error,
                            // since the refresh and retry catch their own exceptions.
                            ApiResult.Error(finalMessage, responseCode, baseError.code)
                        }
                    }
                    else -> {
                        try {
                            // An error body may still carry list data. If it does not decode as
                            // ShopListResponse, the error is returned without it.
                            ApiResult.Error(
                                finalMessage,
                                responseCode,
                                baseError.code,
                                json.decodeFromString<ShopListResponse>(rawJson))
                        } catch (e: Exception) {
                            ApiResult.Error(finalMessage, responseCode, baseError.code)
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // 上傳到Firebase的Non-fatal
            CrashReport.sendException("Api Exception : $e", e)
            // The code is the exception's hash, not an HTTP status, so it differs between
            // timeouts.
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            // 上傳到Firebase的Non-fatal
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

}
