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
import tw.gov.dordador.imc.newtaipay.model.PregnancyResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.model.TrackRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MemberCommonRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    suspend fun sendClickEvent(code: TrackClickCode): ApiResult<PregnancyResponse> {
        // Nothing is sent when offline, and 503 stands for no connectivity throughout this method.
        if (!isInternetConnected()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            503
        )
        try {
            val response =
                apiService.sendTrack(
                    TrackRequest(
                        code = code
                    )
                )
            val status = response.status.value
            val jsonData = response.bodyAsText()
            // Every branch below is an expression, so the value of the nested 401 try block is
            // what this method returns.
            return if (response.status.isSuccess()) {
                ApiResult.Success(
                    data = json.decodeFromString<PregnancyResponse>(jsonData)
                )
            } else {
                // The error body must parse as BaseResponse. If it doesn't, the exception reaches
                // the outer catch and the caller gets the no-internet message with 503.
                val errorDto = json.decodeFromString<BaseResponse>(jsonData)
                // Each errors value must be a JSON array of primitives, or jsonArray throws. The
                // arrays are flattened in map order, so {"a":["x","y"],"b":["z"]} gives x, y, z.
                val mergedErrors = errorDto.errors
                    ?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                // The top-level message is used only when there are no field errors. Several field
                // errors are joined one per line.
                val message = mergedErrors
                    .ifEmpty { listOf(errorDto.message) }
                    .joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                if (status == 401) {
                    try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock. Comparing it again inside
                        // the lock lets callers that queued behind another caller's refresh skip a
                        // second one.
                        val requestedToken = PreferenceManager.token
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token
                            // Only refresh if no other caller has already replaced the token
                            if (requestedToken == currentToken) {
                                try {
                                    // A failed or non-success refresh is only reported. The retry
                                    // still goes out with whatever token is stored.
                                    val refreshResponse = service.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginBody = refreshResponse.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(loginBody)
                                        val data = loginResponse.data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $e", e
                                    )
                                }
                            }
                        }

                        // The request is retried exactly once, whether or not the refresh
                        // succeeded. A second 401 is returned as an error without another refresh.
                        try {
                            val newResponse = apiService.sendTrack(
                                TrackRequest(
                                    code = code
                                )
                            )
                            val newStatus = newResponse.status.value
                            val newJsonData = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    data = json.decodeFromString<PregnancyResponse>(newJsonData)
                                )
                            } else {
                                val newErrorDto = json.decodeFromString<BaseResponse>(newJsonData)
                                val newMergedErrors = newErrorDto.errors
                                    ?.entries
                                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList()
                                val newMessage = newMergedErrors
                                    .ifEmpty { listOf(newErrorDto.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $newMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        newMessage,
                                        newStatus,
                                        data = json.decodeFromString<PregnancyResponse>(newJsonData)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        newMessage,
                                        newStatus
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode(),
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503,
                            )
                        }
                    } catch (e: Exception) {
                        // This runs if anything in the 401 path throws outside the inner catches,
                        // such as the Koin lookup. The caller then gets the original error.
                        ApiResult.Error(
                            message,
                            status,
                            errorDto.code
                        )
                    }
                } else {
                    // Some error bodies also parse as PregnancyResponse and are passed to the
                    // caller as data. If parsing fails, the error is returned without data.
                    try {
                        ApiResult.Error(
                            message,
                            status,
                            errorDto.code,
                            data = json.decodeFromString<PregnancyResponse>(jsonData)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message,
                            status,
                            errorDto.code
                        )
                    }
                }

            }

        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode(),
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503,
            )
        }
    }

}
