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
import tw.gov.dordador.imc.newtaipay.model.EventParamsResponse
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

/**
 * Fetches event parameters and turns every outcome into an ApiResult, with a single token refresh
 * and retry on 401.
 */
class EventRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * No exception escapes; timeouts, transport failures and unreadable bodies all come back as
     * ApiResult.Error.
     */
    suspend fun getEventParams(): ApiResult<EventParamsResponse> {
        if (!isInternetConnected()) {
            // Offline is reported as 503 without sending any request.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.getEventParams()
            val statusCode = response.status.value
            val text = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString(EventParamsResponse.serializer(), text)
                )
            } else {
                // A non-success body that is not a BaseResponse throws here and ends up in the
                // outer catch as the no-internet 503 result.
                val errorResp = json.decodeFromString(BaseResponse.serializer(), text)

                // Every value in errors must be a JSON array of primitives; they are flattened in
                // order, so {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
                val messageList = errorResp.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty()

                // The top-level message is used only when no field errors were listed.
                val errorMessage = messageList.ifEmpty { listOf(errorResp.message) }.joinToString("\n")

                // Reported for every failure status, including a 401 that the retry later recovers
                // from.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                try {
                    when {
                        statusCode == 401 -> {
                            val koin = KoinPlatform.getKoin()
                            val memberApi = koin.get<MemberApiService>()

                            // The token is read before waiting on the lock so a change made by
                            // another caller meanwhile can be detected.
                            val currentTokenBefore = PreferenceManager.token

                            // Refresh only if no other caller has replaced the token meanwhile
                            ApiResponseHandler.refreshMutex.withLock {
                                val latestToken = PreferenceManager.token
                                // A different token means someone else already refreshed, so this
                                // caller reuses it instead of refreshing again.
                                if (latestToken == currentTokenBefore) {
                                    try {
                                        val refreshResponse = memberApi.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshText = refreshResponse.bodyAsText()
                                            val newTokenData = json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshText
                                            ).data
                                            Utils.setTokenData(newTokenData)
                                        }
                                    } catch (e: Exception) {
                                        // A failed refresh is only reported; the retry below still
                                        // runs with whatever token is stored.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // Retry the request once with the current token
                            try {
                                // Exactly one retry, whatever the refresh result; a second 401 is
                                // returned as an error without another refresh.
                                val retryResponse = apiService.getEventParams()
                                val retryStatusCode = retryResponse.status.value
                                val retryText = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(
                                        json.decodeFromString(EventParamsResponse.serializer(), retryText)
                                    )
                                } else {
                                    val retryErrorResp = json.decodeFromString(BaseResponse.serializer(), retryText)

                                    val retryMessageList = retryErrorResp.errors?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty()

                                    val retryErrorMessage = retryMessageList
                                        .ifEmpty { listOf(retryErrorResp.message) }
                                        .joinToString("\n")

                                    CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                    // The error body may still carry event data; if it does not
                                    // decode, the error is returned without data.
                                    try {
                                        ApiResult.Error(
                                            retryErrorMessage,
                                            retryStatusCode,
                                            data = json.decodeFromString(
                                                EventParamsResponse.serializer(),
                                                retryText
                                            )
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryErrorMessage, retryStatusCode)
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
                        else -> {
                            // Same as the retry path: data is attached only if the error body also
                            // decodes as EventParamsResponse.
                            ApiResult.Error(
                                errorMessage,
                                statusCode,
                                errorResp.code,
                                json.decodeFromString(EventParamsResponse.serializer(), text)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Reached when that decode fails, so the error keeps its message, status and
                    // code but no data.
                    ApiResult.Error(errorMessage, statusCode, errorResp.code)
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
