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
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Fetches hospital data through MemberApiService and maps each outcome to an ApiResult.
 */
class HospitalRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {

    suspend fun getDoctorAvailableTime(
        deptId: String,
        doctorId: String? = null
    ): ApiResult<DoctorAvailableTimeResponse> {
        // When offline, this returns 503 without sending any request.
        if (!isInternetConnected())
            return ApiResult.Error<DoctorAvailableTimeResponse>(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )

        return try {
            val response = apiService.getDoctorAvailableTime(deptId, doctorId)
            // The body is read before the status check because both the success and error branches
            // decode it.
            val responseBody = response.bodyAsText()
            val code = response.status.value
            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<DoctorAvailableTimeResponse>(responseBody)
                )
            } else {
                // An error body that is not BaseResponse JSON throws here and ends in the general
                // catch below, which returns the no-internet 503.
                val baseResponse = json.decodeFromString<BaseResponse>(responseBody)
                // Each value in errors must be a JSON array of primitives. For example,
                // {"deptId":["a","b"],"doctorId":["c"]} gives "a\nb\nc". A null or empty map falls
                // back to the top-level message.
                val errorMessage = (baseResponse.errors?.entries?.flatMap {
                    it.value.jsonArray.map { item -> item.jsonPrimitive.content }
                } ?: emptyList())
                    .ifEmpty { listOf(baseResponse.message) }
                    .joinToString(separator = "\n")
                // Every non-2xx response is reported before branching on the status, including a
                // 401 that may succeed on retry.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                when (code) {
                    401 -> {
                        // 刷新 token（若其他請求尚未刷新），之後重送原本請求一次
                        try {
                            val koin = KoinPlatform.getKoin()
                            // This resolves MemberApiService from the root scope for the refresh.
                            // The retry below reaches the constructor's instance through this.
                            val apiService = koin.scopeRegistry.rootScope.get<MemberApiService>()
                            // The token is captured before taking the lock. If another request
                            // refreshed while this one waited, the stored token no longer matches
                            // and the refresh is skipped, so concurrent 401s cause one refresh
                            // rather than one each.
                            val existingToken = PreferenceManager.token
                            refreshMutex.withLock {
                                if (existingToken == PreferenceManager.token) {
                                    try {
                                        // A failed or non-2xx refresh leaves the stored token as
                                        // it was. The retry below still runs once either way.
                                        val refreshResponse = apiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val loginBody = refreshResponse.bodyAsText()
                                            val decoded = json.decodeFromString<LoginResponse>(loginBody)
                                            Utils.setTokenData(decoded.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // The request is retried exactly once. A second 401 is returned as an
                            // error and triggers no further refresh.
                            try {
                                val retryResponse = this.apiService.getDoctorAvailableTime(deptId, doctorId)
                                val retryCode = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(
                                        json.decodeFromString<DoctorAvailableTimeResponse>(retryBody)
                                    )
                                } else {
                                    val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryMessage = (retryBaseResponse.errors?.entries?.flatMap {
                                        it.value.jsonArray.map { item -> item.jsonPrimitive.content }
                                    } ?: emptyList())
                                        .ifEmpty { listOf(retryBaseResponse.message) }
                                        .joinToString(separator = "\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    // The retry error carries data only when its body also decodes
                                    // as DoctorAvailableTimeResponse.
                                    try {
                                        ApiResult.Error(
                                            message = retryMessage,
                                            code = retryCode,
                                            data = json.decodeFromString<DoctorAvailableTimeResponse>(retryBody),
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            message = retryMessage,
                                            code = retryCode,
                                        )
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error<DoctorAvailableTimeResponse>(
                                    message = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode()
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error<DoctorAvailableTimeResponse>(
                                    message = getString(Res.string.alert_api_no_internet),
                                    code = 503
                                )
                            }
                        } catch (e: Exception) {
                            // This is reached only when something outside the inner handlers
                            // throws, such as the Koin lookup. It returns the original 401 error
                            // with the server's code.
                            ApiResult.Error(
                                message = errorMessage,
                                code = code,
                                errorCode = baseResponse.code,
                            )
                        }
                    }
                    else -> {
                        // 錯誤內容若可解析為 DoctorAvailableTimeResponse，一併帶回
                        try {
                            ApiResult.Error(
                                message = errorMessage,
                                code = code,
                                errorCode = baseResponse.code,
                                data = json.decodeFromString<DoctorAvailableTimeResponse>(responseBody),
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(
                                message = errorMessage,
                                code = code,
                                errorCode = baseResponse.code,
                            )
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // The timeout is caught before Exception so it gets its own message and is not treated
            // as a lost connection.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error<DoctorAvailableTimeResponse>(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error<DoctorAvailableTimeResponse>(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }
}
