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

    /**
     * Fetches the pregnancy status. A 401 triggers at most one token refresh and one retry, and
     * every failure comes back as ApiResult.Error rather than being thrown.
     */
    suspend fun checkPregnancy(): ApiResult<PregnancyResponse> {
        if (!isInternetConnected()) {
            // Without a connection no request is sent, and 503 is reported as if it were the HTTP
            // status.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.checkPregnancy()
            val statusCode = response.status.value
            // The body is read once here because both the success and error branches decode it.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString(PregnancyResponse.serializer(), body))
            }
            // If the error body does not parse as BaseResponse, the outer catch turns this into
            // the 503 no-internet error.
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Each entry in errors is a JSON array of strings, and all of them are flattened in
            // order. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
            val errors = baseResponse.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // The top-level message is used only when errors is missing or yields no strings.
            val message = (if (errors.isEmpty()) listOf(baseResponse.message) else errors)
                .joinToString("\n")
            CrashReport.sendException("Api Error : $message", Exception())

            if (statusCode == 401) {
                try {
                    val service = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before waiting on the lock, so comparing it inside shows
                    // whether another caller has already refreshed it.
                    val oldToken = PreferenceManager.getToken()
                    ApiResponseHandler.refreshMutex.withLock {
                        // Refresh only if no other request has replaced the token meanwhile
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = service.refreshToken(TokenRequest())
                                // A failed or throwing refresh leaves the stored token unchanged,
                                // and the retry below still runs with it.
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        ).data
                                    )
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // Retry the call once after the token refresh
                    return try {
                        // A second 401 here is returned as is and never triggers another refresh.
                        val retryResponse = apiService.checkPregnancy()
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString(PregnancyResponse.serializer(), retryBody))
                        } else {
                            val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                            val retryErrors = retryBaseResponse.errors?.entries?.flatMap { (_, value) ->
                                value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryMessage =
                                (if (retryErrors.isEmpty()) listOf(retryBaseResponse.message) else retryErrors)
                                    .joinToString("\n")
                            CrashReport.sendException("Api Error : $retryMessage", Exception())
                            // The error body is also tried as PregnancyResponse so that any data
                            // can be attached. If that fails, the error is returned without data.
                            try {
                                ApiResult.Error(
                                    message = retryMessage,
                                    code = retryStatusCode,
                                    data = json.decodeFromString(PregnancyResponse.serializer(), retryBody)
                                )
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
                }
            } else {
                try {
                    return ApiResult.Error(
                        message = message,
                        code = statusCode,
                        apiCode = baseResponse.code,
                        data = json.decodeFromString(PregnancyResponse.serializer(), body)
                    )
                } catch (e: Exception) {
                }
            }
            // This is reached when the error body does not decode as PregnancyResponse, or when
            // the 401 path throws outside its inner handlers.
            return ApiResult.Error(message = message, code = statusCode, apiCode = baseResponse.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
