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
import tw.gov.dordador.imc.newtaipay.model.StoreDetailResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class ChannelRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {
    suspend fun getStoreDetail(
        id: Int,
        latitude: Double,
        longitude: Double,
    ): ApiResult<StoreDetailResponse> {
        return try {
            if (!isInternetConnected()) {
                // 503 is set locally when there is no connection. No request is sent in that case.
                return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
            val response = apiService.getStoreDetail(id, latitude, longitude)
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString(StoreDetailResponse.serializer(), body)
                ApiResult.Success(data)
            } else {
                // A body that does not decode as BaseResponse throws here and ends in the outer
                // catch as the no-internet 503 result.
                val errBody = json.decodeFromString(BaseResponse.serializer(), body)
                // Each value of errors is a JSON array of strings, and all of them are flattened
                // in map order. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If errors
                // is null or yields nothing, the top-level message is used instead.
                val errMsg = errBody.errors?.values?.flatMap { errorArray ->
                    errorArray.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val sMessage = errMsg.let {
                    it.ifEmpty { listOf(errBody.message) }
                }.joinToString("\n")
                // Every non-2xx response is reported, including a 401 that may then succeed on
                // retry.
                CrashReport.sendException("Api Error : $sMessage", Exception())
                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so a coroutine that waited on
                        // it can tell whether another request already stored a new token.
                        val currentToken = PreferenceManager.getToken()
                        // Refresh only if no other request has replaced the token meanwhile
                        ApiResponseHandler.refreshMutex.withLock {
                            // If the token has changed, another request finished a refresh while
                            // this one waited, so no second refresh call is made.
                            if (currentToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshResponseBody = refreshResponse.bodyAsText()
                                        val refreshData = json.decodeFromString(LoginResponse.serializer(), refreshResponseBody)
                                        Utils.setTokenData(refreshData.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs, with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once after the refresh
                        try {
                            // The request is retried only once. A second 401 becomes an Error
                            // result and does not trigger another refresh.
                            val retryResponse = apiService.getStoreDetail(id, latitude, longitude)
                            val retryStatusCode = retryResponse.status.value
                            val refreshBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val data = json.decodeFromString(StoreDetailResponse.serializer(), refreshBody)
                                ApiResult.Success(data)
                            } else {
                                val retryErrBody = json.decodeFromString(BaseResponse.serializer(), refreshBody)
                                val retryErrMsg = retryErrBody.errors?.values?.flatMap { errorArray ->
                                    errorArray.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrMsg.let {
                                    it.ifEmpty { listOf(retryErrBody.message) }
                                }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    val retryErrorData = json.decodeFromString(StoreDetailResponse.serializer(), refreshBody)
                                    ApiResult.Error(retryMessage, retryStatusCode, null, retryErrorData)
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
                        // Any exception not caught by the inner handlers ends here and returns the
                        // original 401 message and code.
                        ApiResult.Error(sMessage, statusCode, errBody.code)
                    }
                } else {
                    try {
                        // Some error bodies also decode as StoreDetailResponse and are attached to
                        // the error. When that decode fails, the error carries no payload.
                        val posErrorBody = json.decodeFromString(StoreDetailResponse.serializer(), body)
                        ApiResult.Error(sMessage, statusCode, errBody.code, posErrorBody)
                    } catch (e: Exception) {
                        ApiResult.Error(sMessage, statusCode, errBody.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
