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
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse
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

class BindingRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    suspend fun getEsgVendorPoint(): ApiResult<EsgVendorPointResponse> {
        // When offline, return a 503 error without sending any request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
        return try {
            val response = apiService.getEsgVendorPoint()
            val statusCode = response.status.value
            // The body is read once and reused for both the success and error decodes.
            val rawBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<EsgVendorPointResponse>(rawBody))
            } else {
                // If an error body does not decode as BaseResponse, this throws and ends in the
                // generic 503 result at the bottom.
                val errorResponse = json.decodeFromString<BaseResponse>(rawBody)
                val messages = errorResponse.errors?.let { errorsJson ->
                    errorsJson.entries.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()
                // Each entry in errors maps to an array of strings, flattened in order. For
                // example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no such strings, the
                // top-level message is used instead.
                val finalMessage = (messages.ifEmpty { listOf(errorResponse.message) })
                    .joinToString(separator = "\n")
                CrashReport.sendException("Api Error : $finalMessage", Exception())

                if (statusCode == 401) {
                    // Refresh the token once (unless another request already did) and retry the call
                    try {
                        // Resolved from Koin only when a 401 arrives. If the lookup fails, the
                        // outer catch returns the first response's error.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured before waiting on the lock. If another caller refreshed in the
                        // meantime, the token will differ and the refresh is skipped.
                        val oldToken = PreferenceManager.token
                        // The mutex is shared through ApiResponseHandler, so concurrent 401s run
                        // at most one refresh at a time.
                        ApiResponseHandler.refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // Retried exactly once. A second 401 is returned as an ordinary error,
                            // without apiCode.
                            val retryResponse = apiService.getEsgVendorPoint()
                            val retryStatusCode = retryResponse.status.value
                            val retryRawBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<EsgVendorPointResponse>(retryRawBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryRawBody)
                                val retryMessages = retryErrorResponse.errors?.let { errorsJson ->
                                    errorsJson.entries.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                } ?: emptyList()
                                val retryFinalMessage = (retryMessages.ifEmpty { listOf(retryErrorResponse.message) })
                                    .joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryFinalMessage", Exception())
                                // The error body may also carry EsgVendorPointResponse fields.
                                // Attach them when it decodes, and drop them otherwise.
                                try {
                                    ApiResult.Error(
                                        message = retryFinalMessage,
                                        httpCode = retryStatusCode,
                                        data = json.decodeFromString<EsgVendorPointResponse>(retryRawBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryFinalMessage,
                                        httpCode = retryStatusCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                httpCode = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                httpCode = 503
                            )
                        }
                    } catch (e: Exception) {
                        // Anything escaping the refresh-and-retry path falls back to the original
                        // 401 message, status and api code.
                        ApiResult.Error(
                            message = finalMessage,
                            httpCode = statusCode,
                            apiCode = errorResponse.code
                        )
                    }
                } else {
                    // Attach the body as data when it also decodes as EsgVendorPointResponse.
                    // Otherwise return the error without data.
                    try {
                        ApiResult.Error(
                            message = finalMessage,
                            httpCode = statusCode,
                            apiCode = errorResponse.code,
                            data = json.decodeFromString<EsgVendorPointResponse>(rawBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message = finalMessage,
                            httpCode = statusCode,
                            apiCode = errorResponse.code
                        )
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                httpCode = e.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure, including decode errors, is reported to the user as no internet
            // with 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
    }
}
