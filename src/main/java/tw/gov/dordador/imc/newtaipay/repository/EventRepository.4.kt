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
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse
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

class EventRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun completeQA(municipalityId: Int): ApiResult<EventPrizeResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(code = HttpStatusCode.ServiceUnavailable.value, message = getString(Res.string.alert_api_no_internet))
        }
        try {
            val response = apiService.completeQA(municipalityId)

            val status = response.status.value

            // The body is read once as text so it can be decoded as either the success or the
            // error shape.
            val responseBody: String = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString(EventPrizeResponse.serializer(), responseBody))
            }
            val baseResponse: BaseResponse = json.decodeFromString(BaseResponse.serializer(), responseBody)
            // Every string in every errors array is flattened into one list, falling back to
            // message when there are none. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz".
            val errorMessage = (baseResponse.errors?.flatMap { it.value.jsonArray.map { item -> item.jsonPrimitive.content } }
                ?: emptyList())
                .ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
            CrashReport.sendException("Api Error : $errorMessage", Exception())
            if (status == 401) {
                // Refresh the token unless another call already did, then retry the request once
                try {
                    val memberApiService: MemberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before waiting on the lock. If another coroutine refreshed
                    // it meanwhile, the tokens differ and this call skips its own refresh, so
                    // concurrent 401s cause one refresh.
                    val oldToken = PreferenceManager.getToken()
                    ApiResponseHandler.refreshMutex.withLock {
                        val currentToken = PreferenceManager.getToken()

                        if (oldToken == currentToken) {
                            try {
                                // A failed refresh is only reported, and a non-success response
                                // leaves the stored token unchanged.
                                val data = memberApiService.refreshToken(request = TokenRequest())

                                if (data.status.isSuccess()) {
                                    val loginJson = data.bodyAsText()
                                    val loginResponse = json.decodeFromString(LoginResponse.serializer(), loginJson)
                                    Utils.setTokenData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The retry runs after the lock is released, so waiting callers are not held
                    // up by it. It runs only once, even if the refresh failed or was skipped.
                    try {
                        val retryResponse = apiService.completeQA(municipalityId)

                        val retryStatus = retryResponse.status.value

                        val retryBody: String = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(json.decodeFromString(EventPrizeResponse.serializer(), retryBody))
                        }
                        val retryBaseResponse: BaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryMessage = (retryBaseResponse.errors?.flatMap { it.value.jsonArray.map { item -> item.jsonPrimitive.content } }
                            ?: emptyList())
                            .ifEmpty { listOf(retryBaseResponse.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $retryMessage", Exception())
                        // The retry error keeps the decoded body when it parses, but it never
                        // carries an apiHeaderCode.
                        return try {
                            ApiResult.Error(retryMessage, retryStatus, null, json.decodeFromString(EventPrizeResponse.serializer(), retryBody))
                        } catch (e: Exception) {
                            ApiResult.Error(code = retryStatus, message = retryMessage)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // On timeout the code is the exception's hash code, not an HTTP status.
                        return ApiResult.Error(code = e.hashCode(), message = getString(Res.string.alert_api_timeout))
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        return ApiResult.Error(code = HttpStatusCode.ServiceUnavailable.value, message = getString(Res.string.alert_api_no_internet))
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    return ApiResult.Error(errorMessage, status, baseResponse.code, json.decodeFromString(EventPrizeResponse.serializer(), responseBody))
                } catch (e: Exception) {
                }
            }
            // This is reached when the 401 recovery throws before returning, or when the error
            // body does not decode as EventPrizeResponse. It returns the first response's error
            // with no payload.
            return ApiResult.Error(code = status, apiHeaderCode = baseResponse.code, message = errorMessage)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(code = e.hashCode(), message = getString(Res.string.alert_api_timeout))
        } catch (e: Exception) {
            // Any other failure, including a success body that fails to decode, is reported as a
            // 503 with the no-internet message.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(code = HttpStatusCode.ServiceUnavailable.value, message = getString(Res.string.alert_api_no_internet))
        }
    }
}
