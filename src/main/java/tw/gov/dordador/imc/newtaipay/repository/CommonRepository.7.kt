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
import tw.gov.dordador.imc.newtaipay.model.EventSerialRequest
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

class CommonRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Requests the reward for an event serial. On 401 the login token is refreshed
    // and the request is retried; network, timeout and server failures are mapped
    // to an ApiResult.
    suspend fun getReward(serial: String): ApiResult<BaseResponse> {
        // With no connection this returns early with code 503 and makes no request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet), 503
            )
        }

        return try {
            val response = apiService.getReward(EventSerialRequest(serial))
            val status = response.status.value

            // The body is read once here because both the success and error branches decode it.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            } else {
                // If the error body is not a BaseResponse, decoding throws and the outer catch
                // reports it as the 503 no-internet error.
                val baseResponse = json.decodeFromString<BaseResponse>(body)
                // Extract error details from `errors` first, fallback to `message`
                val errorMessage = baseResponse.errors?.entries?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty { listOf(baseResponse.message) }.joinToString("\n")

                // Every non-success status is reported, including a 401 that the retry may then
                // recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (status == 401) {
                    try {
                        val member: MemberApiService = KoinPlatform.getKoin().get()

                        // Synchronize refresh token call
                        val tokenBeforeCall = PreferenceManager.token
                        // The token is read before taking refreshMutex so the check inside the
                        // lock can tell whether a refresh happened during the wait.
                        refreshMutex.withLock {
                            // Another caller may have refreshed the token while this one waited
                            // for the lock. If so, the stored token differs and the refresh is
                            // skipped, so one expired token causes only one refresh.
                            if (tokenBeforeCall == PreferenceManager.token) {
                                // Token has not changed during the suspension, proceed with refresh
                                try {
                                    val refreshResponse = member.refreshToken(TokenRequest())

                                    // A non-success refresh leaves the stored token unchanged.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // Refresh errors are reported and swallowed so the retry below
                                    // still runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry original request with new token
                        try {
                            // The request is retried exactly once, even if the refresh failed or
                            // was skipped. A second 401 is returned as an error, not retried
                            // again.
                            val retryResponse = apiService.getReward(EventSerialRequest(serial))
                            val retryStatus = retryResponse.status.value

                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryMessage = retryBaseResponse.errors?.entries?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().ifEmpty { listOf(retryBaseResponse.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryMessage", Exception())

                                try {
                                    ApiResult.Error(
                                        retryMessage, retryStatus, null,
                                        json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout), e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet), 503
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure outside the inner handlers, such as the MemberApiService
                        // lookup, returns the original 401 details.
                        ApiResult.Error(errorMessage, status, baseResponse.code)
                    }
                } else {
                    try {
                        ApiResult.Error(
                            errorMessage, status, baseResponse.code,
                            json.decodeFromString<BaseResponse>(body)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, status, baseResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout), e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),503
            )
        }
    }
}
