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
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UrlResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class BillingRepository (
    private val apiService: ApiService
): ApiResponseHandler() {

    // Requests a one-time pay link, maps the HTTP and error outcomes to ApiResult,
    // and refreshes the token once when the server answers 401.
    suspend fun getOneTimePayLink(params: PayLinkRequest): ApiResult<UrlResponse> {
        // When offline, this returns 503 without making any request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {

            val response = apiService.getOneTimePayLink(params)
            val status = response.status.value
            // The body is read before the status check because both branches decode it.
            val rawJson = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<UrlResponse>(rawJson))
            } else {
                // If the error body does not decode as BaseResponse, the exception reaches the
                // outer catch and the caller gets the no-internet 503 result.
                val errorBody = json.decodeFromString<BaseResponse>(rawJson)

                // Each entry in errors maps to a JSON array of strings, and all of them are
                // flattened one per line. For example, {"a":["x","y"],"b":["z"]} becomes
                // "x\ny\nz". A null or empty result falls back to the single top-level message.
                val formattedErrorMessage = (errorBody.errors?.let { errorsObj ->
                    errorsObj.flatMap { (_, jsonElement) ->
                        jsonElement.jsonArray.map { it.jsonPrimitive.content }
                    }
                }?.takeIf { it.isNotEmpty() }
                    ?: listOf(errorBody.message))
                    .joinToString("\n")

                // Every non-success response is reported, including a 401 that may then succeed on
                // retry.
                CrashReport.sendException("Api Error : $formattedErrorMessage", Exception())

                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before taking the lock. If another coroutine
                        // refreshed while this one waited, the token will differ and the refresh
                        // is skipped, so concurrent 401s trigger only one refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (refreshResponse.status.isSuccess()) {
                                        val rawRefreshJson = refreshResponse.bodyAsText()
                                        val tokenData = json.decodeFromString<LoginResponse>(rawRefreshJson).data
                                        Utils.setTokenData(tokenData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry once with the refreshed token
                        try {
                            // The retry runs whether or not the refresh succeeded, and it happens
                            // only once. A second 401 here is returned as an ordinary error with
                            // no further refresh.
                            val retryResponse = apiService.getOneTimePayLink(params)
                            val retryStatus = retryResponse.status.value
                            val rawRetryJson = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UrlResponse>(rawRetryJson))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(rawRetryJson)

                                val retryErrorMessage = (retryErrorBody.errors?.let { errorsObj ->
                                    errorsObj.flatMap { (_, jsonElement) ->
                                        jsonElement.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                }?.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryErrorBody.message))
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    // The retry error passes null for the code, unlike the
                                    // first-attempt errors, which pass errorBody.code.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatus,
                                        null,
                                        json.decodeFromString<UrlResponse>(rawRetryJson)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: Exception) {
                        // This is reached only if something outside the inner try blocks throws,
                        // such as resolving MemberApiService from Koin. In that case the original
                        // 401 error is returned unchanged.
                        ApiResult.Error(formattedErrorMessage, status, errorBody.code)
                    }
                } else {
                    // Some error bodies also decode as UrlResponse, and when they do the payload
                    // is attached. Otherwise the error is returned without it.
                    try {
                        ApiResult.Error(
                            formattedErrorMessage,
                            status,
                            errorBody.code,
                            json.decodeFromString<UrlResponse>(rawJson)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(formattedErrorMessage, status, errorBody.code)
                    }
                }

            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

}
