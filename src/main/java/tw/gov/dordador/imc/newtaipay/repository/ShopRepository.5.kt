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
import tw.gov.dordador.imc.newtaipay.model.ShopOrderResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class ShopRepository(private val apiService: ApiService): ApiResponseHandler() {

    suspend fun getShopOrder(serial: String): ApiResult<ShopOrderResponse> {
        // Returns before any network call, so offline results never reach CrashReport.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
        return try {
            val response = apiService.getShopOrder(serial)
            val status = response.status.value
            // The body is read once and reused, both for decoding and for the error branch.
            val responseBodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                val shopOrder = json.decodeFromString<ShopOrderResponse>(responseBodyString)
                ApiResult.Success(shopOrder)
            }else {
                // A body that is not a BaseResponse throws here and ends in the outer generic
                // catch, returning 503.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBodyString)
                // Flattens every array in errors into one message, e.g. {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz"; a null or empty errors falls back to message.
                val errorResponseJsonList = (errorResponse.errors
                    ?.entries
                    ?.flatMap { (_, values) -> values.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList())
                    .ifEmpty { listOf(errorResponse.message) }
                    .joinToString("\n")
                CrashReport.sendException("Api Error : ${errorResponseJsonList}", Exception())
                try {
                    if (status == 401) {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock, so a request that waited while
                        // another one refreshed sees a changed token and skips its own refresh.
                        val oldToken = PreferenceManager.getToken()
                        // refreshMutex belongs to ApiResponseHandler, so refreshes are serialized
                        // across every handler that uses it, not just this repository.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when another request already replaced the token
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: ${e}", e)
                                }
                            }
                        }
                        // Request again once, without another token refresh
                        try {
                            val retryResponse = apiService.getShopOrder(serial)
                            val retryStatus = retryResponse.status.value
                            val retryBodyString = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<ShopOrderResponse>(retryBodyString))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyString)
                                val retryErrorMessage = (retryErrorResponse.errors
                                    ?.entries
                                    ?.flatMap { (_, values) -> values.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList())
                                    .ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : ${retryErrorMessage}", Exception())
                                try {
                                    val retryErrorBody =
                                        json.decodeFromString<ShopOrderResponse>(retryBodyString)
                                    ApiResult.Error(retryErrorMessage, retryStatus, errorBody = retryErrorBody)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        // Error bodies may carry ShopOrderResponse fields; when they don't decode,
                        // the catch below returns the error without errorBody.
                        val errorResponseBody =
                            json.decodeFromString<ShopOrderResponse>(responseBodyString)
                        ApiResult.Error(errorResponseJsonList, status, errorResponse.code, errorResponseBody)
                    }
                } catch (e: Exception) {
                    // Also reached if the MemberApiService lookup throws, in which case no retry
                    // happens.
                    ApiResult.Error(errorResponseJsonList, status, errorResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // The timeout catch must stay before the generic one, which would otherwise match it
            // too.
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
