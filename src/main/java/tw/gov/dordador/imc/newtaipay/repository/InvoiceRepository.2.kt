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
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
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

class InvoiceRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    // Binds a carrier; handles connectivity, timeouts, error bodies and token refresh.
    suspend fun bindCarrier(
        body: BindCarrierRequest,
    ): ApiResult<CarrierResponse> {
        if (!isInternetConnected()) {
            val errorMsg = getString(Res.string.alert_api_no_internet)
            // With no connection, no request is sent. 503 marks the offline case, the same code
            // used for generic failures below.
            return ApiResult.Error(errorMsg, 503)
        }

        return try {
            val response = apiService.bindCarrier(body)

            val errorCode = response.status.value
            val errorBody: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<CarrierResponse>(errorBody))
            } else {
                val errorResponse =
                    json.decodeFromString<BaseResponse>(errorBody)
                // Field errors are flattened into one list, keeping map order. For example,
                // {"a":["x"],"b":["y","z"]} gives x, y and z.
                val errorList = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // When there are no field errors, whether the map is null or empty, the top-level
                // message is shown instead.
                val errorMessage = (if (errorList.isEmpty()) listOf(errorResponse.message) else errorList)
                    .joinToString("\n")
                // Reported for every failed status, including a 401 that later succeeds on retry.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                when (errorCode) {
                    401 -> {
                        // Refresh the token once (unless another caller already did), then retry.
                        try {
                            // The member service is fetched only on this path, so other calls
                            // never need it resolved.
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            val oldToken = PreferenceManager.getToken()
                            // Token is read before taking the lock. If another caller refreshed
                            // while this one waited, the stored token has changed and the refresh
                            // is skipped, so concurrent 401s trigger one refresh.
                            ApiResponseHandler.refreshMutex.withLock {
                                if (oldToken == PreferenceManager.getToken()) {
                                    try {
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            Utils.setTokenData(
                                                json.decodeFromString<LoginResponse>(
                                                    refreshResponse.bodyAsText()
                                                ).data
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
                                // Retried exactly once. A second 401 is returned as an error and
                                // does not trigger another refresh.
                                apiService.bindCarrier(body).let {
                                    val tokenErrorBody: String =
                                        it.bodyAsText()
                                    if (it.status.isSuccess()) {
                                        ApiResult.Success(
                                            json.decodeFromString<CarrierResponse>(tokenErrorBody)
                                        )
                                    } else {
                                        val retryErrorResponse =
                                            json.decodeFromString<BaseResponse>(tokenErrorBody)
                                        val retryErrorList = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                            entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                        } ?: emptyList()
                                        val retryErrorMessage =
                                            (if (retryErrorList.isEmpty()) listOf(retryErrorResponse.message) else retryErrorList)
                                                .joinToString("\n")
                                        CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                        try {
                                            ApiResult.Error(
                                                retryErrorMessage,
                                                it.status.value,
                                                null,
                                                json.decodeFromString<CarrierResponse>(tokenErrorBody)
                                            )
                                        } catch (e: Exception) {
                                            ApiResult.Error(retryErrorMessage, it.status.value)
                                        }
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                val errorMsg = getString(Res.string.alert_api_timeout)
                                ApiResult.Error(errorMsg, e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                val errorMsg = getString(Res.string.alert_api_no_internet)
                                ApiResult.Error(errorMsg, 503)
                            }
                        } catch (e: Exception) {
                            // Reached when something outside the inner handlers throws, such as
                            // the Koin lookup. Returns the original 401 error with the server's
                            // code.
                            ApiResult.Error(errorMessage, errorCode, errorResponse.code)
                        }
                    }

                    else -> try {
                        // The error body may also carry carrier data, so decoding it is attempted.
                        // If the shape does not fit, the error is returned without it.
                        ApiResult.Error(
                            errorMessage,
                            errorCode,
                            errorResponse.code,
                            json.decodeFromString<CarrierResponse>(errorBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, errorCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_timeout)
            ApiResult.Error(errorMsg, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val errorMsg = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(errorMsg, 503)
        }
    }
}
