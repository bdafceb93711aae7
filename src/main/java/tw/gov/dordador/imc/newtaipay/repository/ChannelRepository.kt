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
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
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

class ChannelRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Fetches the store categories; on 401 the token is refreshed once and the request retried.
    suspend fun getStoreCategory(): ApiResult<CategoryResponse> {
        return if (isInternetConnected()) {
            try {
                val response = apiService.getStoreCategory()
                val code = response.status.value
                val responseText = response.bodyAsText()

                if (response.status.isSuccess()) {
                    val successResponse = json.decodeFromString<CategoryResponse>(responseText)
                    ApiResult.Success(successResponse)
                } else {
                    val base = json.decodeFromString<BaseResponse>(responseText)
                    val errors = base.errors
                    // jsonArray throws if a field value is not an array. That exception lands in
                    // the outer catch and is reported as no internet with 503.
                    val messageList = errors?.flatMap { field ->
                        field.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()

                    // Each errors field holds an array of strings, flattened in order. For
                    // example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no field messages,
                    // base.message is used.
                    val finalMessage = messageList.ifEmpty { listOf(base.message) }
                        .joinToString("\n")

                    // Sent for every non-success status, including a 401 that the retry may then
                    // recover.
                    CrashReport.sendException("Api Error : $finalMessage", Exception())

                    if (code == 401) {
                        try {
                            // The Koin lookup is inside the outer try, so if it fails the code
                            // falls through to the plain error at the end.
                            val scope = KoinPlatform.getKoin().scopeRegistry.rootScope
                            val memberApiService = scope.get<MemberApiService>()

                            // Captured before waiting on the mutex so a refresh done by another
                            // caller meanwhile can be detected. Reading it inside the lock would
                            // always match.
                            val oldToken = PreferenceManager.getToken()

                            refreshMutex.withLock {
                                // Only refresh if no other caller has replaced the token meanwhile
                                if (oldToken == PreferenceManager.getToken()) {
                                    try {
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            // The token is stored only on a success status.
                                            // Otherwise the retry below runs with the old token.
                                            Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // This return leaves the function, so the request is retried exactly
                            // once whether or not the refresh succeeded. A second 401 comes back
                            // as an error and is never refreshed again.
                            return try {
                                val retryResponse = apiService.getStoreCategory()
                                val retryCode = retryResponse.status.value
                                val retryText = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<CategoryResponse>(retryText))
                                } else {
                                    val retryBase = json.decodeFromString<BaseResponse>(retryText)
                                    val retryMessageList = retryBase.errors?.flatMap { field ->
                                        field.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()

                                    val retryMessage = retryMessageList.ifEmpty { listOf(retryBase.message) }
                                        .joinToString("\n")

                                    CrashReport.sendException("Api Error : $retryMessage", Exception())

                                    try {
                                        ApiResult.Error(retryMessage, retryCode, null, json.decodeFromString<CategoryResponse>(retryText))
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessage, retryCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // The code is the exception's hash code, not an HTTP status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (e: Exception) {
                            // Falls back to the plain error below
                        }
                    } else {
                        try {
                            // The error body is also tried as a CategoryResponse. If that decode
                            // fails, the plain error below is returned.
                            return ApiResult.Error(finalMessage, code, base.code, json.decodeFromString<CategoryResponse>(responseText))
                        } catch (e: Exception) {
                            // Falls back to the plain error below
                        }
                    }

                    ApiResult.Error(finalMessage, code, base.code)
                }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                // Any other failure, including decode errors, is reported as no internet with 503.
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
