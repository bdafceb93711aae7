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
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MemberCommonRepository : ApiResponseHandler() {
    private val apiService: MemberApiService = KoinPlatform.getKoin().get()

    /**
     * Fetches the home feature data, handling network errors, API error bodies
     * and, on 401, a token refresh followed by one retry.
     */
    suspend fun getHomeFeature(): ApiResult<HomeFeatureResponse> {
        // Checked before any request; 503 marks the offline case for callers.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.getHomeFeature()

            val statusCode = response.status
            // Read once up front because both the success and the error branches decode the same
            // text.
            val responseString = response.bodyAsText()

            if (statusCode.isSuccess()) {
                val responseData = json.decodeFromString(HomeFeatureResponse.serializer(), responseString)
                return ApiResult.Success(responseData)
            }
            // A body that does not parse as BaseResponse ends in the generic catch and is reported
            // as the 503 no-internet error.
            val errorMessage = json.decodeFromString(BaseResponse.serializer(), responseString)
            // Each errors entry must hold a JSON array of primitives; e.g.
            // {"email":["a","b"],"name":["c"]} yields "a\nb\nc". A non-array value throws into the
            // outer catch.
            val apiErrors = errorMessage.errors.orEmpty()
                .flatMap { entry -> entry.value.jsonArray }
                .map { it.jsonPrimitive.content }
            // Field errors take precedence; the top-level message is used only when none are
            // present.
            val errorString = (if (apiErrors.isEmpty()) {
                listOf(errorMessage.message)
            } else {
                apiErrors
            }).joinToString("\n")
            // Logged for every non-success status, including a 401 that the retry may still
            // recover.
            CrashReport.sendException("Api Error : $errorString", Exception())

            when (statusCode.value) {
                401 -> {
                    try {
                        val service: MemberApiService = KoinPlatform.getKoin().get()
                        // Captured before taking the lock so that, once inside, a changed token
                        // shows another caller already refreshed it; concurrent 401s then trigger
                        // only one refresh call.
                        val token = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other call has replaced the token meanwhile
                            if (token == PreferenceManager.token) {
                                try {
                                    val response =
                                        service.refreshToken(
                                            TokenRequest()
                                        )
                                    // A non-success refresh leaves the stored token untouched, so
                                    // the retry uses whatever token is current.
                                    if (response.status.isSuccess()) {
                                        val responseString = response.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(
                                                LoginResponse.serializer(), responseString
                                            )
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // Swallowed so a failed refresh still falls through to the
                                    // single retry below.
                                    CrashReport.sendException("Refresh Token Failed: " + e, e)
                                }
                            }
                        }
                        // Runs whether the refresh succeeded, failed or was skipped, and exactly
                        // once: a second 401 here is returned as an error, not refreshed again.
                        return try {
                            val retryResponse = apiService.getHomeFeature()
                            val retryStatusCode = retryResponse.status
                            val retryResponseString = retryResponse.bodyAsText()
                            if (retryStatusCode.isSuccess()) {
                                val responseData = json.decodeFromString(HomeFeatureResponse.serializer(), retryResponseString)
                                ApiResult.Success(responseData)
                            } else {
                                val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryResponseString)
                                val retryApiErrors = retryErrorResponse.errors.orEmpty()
                                    .flatMap { entry -> entry.value.jsonArray }
                                    .map { it.jsonPrimitive.content }
                                val retryErrorString = (if (retryApiErrors.isEmpty()) {
                                    listOf(retryErrorResponse.message)
                                } else {
                                    retryApiErrors
                                }).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorString", Exception())
                                try {
                                    val retryData = json.decodeFromString(HomeFeatureResponse.serializer(), retryResponseString)
                                    ApiResult.Error(retryErrorString, retryStatusCode.value, null, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorString, retryStatusCode.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : " + e.toString(), e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : " + e.toString(), e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // falls back to the error without response data
                    }
                }

                else -> {
                    // Error bodies may still carry feature data, so a full decode is attempted and
                    // dropped if it fails.
                    try {
                        val errorData = json.decodeFromString(HomeFeatureResponse.serializer(), responseString)
                        return ApiResult.Error(errorString, statusCode.value, errorMessage.code, errorData)
                    } catch (e: Exception) {
                        // falls back to the error without response data
                    }
                }
            }
            // Reached when the error body did not decode as HomeFeatureResponse or the 401 path
            // threw before returning.
            return ApiResult.Error(errorString, statusCode.value, errorMessage.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : " + e.toString(), e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : " + e.toString(), e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
