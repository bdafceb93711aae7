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
import tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest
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

/**
 * Every path of checkInEvent ends in an ApiResult. Exceptions are reported to CrashReport and
 * turned into ApiResult.Error, not thrown.
 */
class EventRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /**
     * Checks in to an event; on 401 the token is refreshed and the check-in is retried once.
     */
    suspend fun checkInEvent(
        municipalityId: Int,
        lat: Double,
        lng: Double,
        qrcode: String
    ): ApiResult<EventPrizeResponse> {
        return try {
            if (!isInternetConnected()) {
                // 503 marks "no connection" locally. No request is sent in this case.
                return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
            val response = apiService.checkInEvent(municipalityId, EventCheckInRequest(lat, lng, qrcode))
            val statusCode = response.status.value
            val responseBodyStr: String = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(
                    json.decodeFromString(EventPrizeResponse.serializer(), responseBodyStr)
                )
            }

            // If the body is not a BaseResponse, this decode throws and the outer catch reports it
            // as 503 with the no-internet text.
            val errorBody: BaseResponse = json.decodeFromString(BaseResponse.serializer(), responseBodyStr)
            // Each value in errors must be a JSON array of strings. For example
            // {"qrcode":["a","b"],"lat":["c"]} becomes "a\nb\nc".
            val totalErrorsMessage = errorBody.errors?.let { error ->
                error.flatMap { (_, jsonElement) -> jsonElement.jsonArray.map { it.jsonPrimitive.content } }
            } ?: emptyList()
            // The top-level message is used only when there are no field errors.
            val errorMsg = totalErrorsMessage.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
            CrashReport.sendException("Api Error : $errorMsg", Exception())

            if (statusCode == 401) {
                try {
                    val koin = KoinPlatform.getKoin()
                    val memberApiService = koin.scopeRegistry.rootScope.get<MemberApiService>()

                    // The token is read before waiting on the mutex. Comparing it after the lock
                    // is taken shows whether another caller refreshed it in the meantime.
                    val currentToken = PreferenceManager.getToken()
                    refreshMutex.withLock {
                        // Skip the refresh if another request already replaced the token
                        if (currentToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    val refreshBody =
                                        json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        )
                                    // The token is stored only on a successful refresh. A failed
                                    // refresh leaves the old token, and the retry still runs with
                                    // it.
                                    Utils.setTokenData(refreshBody.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    try {
                        // The retry runs exactly once, whether or not the refresh succeeded. A
                        // second 401 is returned as an error without another refresh.
                        val retryResponse = apiService.checkInEvent(municipalityId, EventCheckInRequest(lat, lng, qrcode))
                        val retryStatusCode = retryResponse.status.value
                        val retryResponseBodyStr: String = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(
                                json.decodeFromString(EventPrizeResponse.serializer(), retryResponseBodyStr)
                            )
                        }

                        val errorBody: BaseResponse = json.decodeFromString(BaseResponse.serializer(), retryResponseBodyStr)
                        val totalErrorsMessage = errorBody.errors?.let { error ->
                            error.flatMap { (_, jsonElement) -> jsonElement.jsonArray.map { it.jsonPrimitive.content } }
                        } ?: emptyList()
                        val errorMsg = totalErrorsMessage.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $errorMsg", Exception())
                        // An error body may still carry prize data. If it does not decode as
                        // EventPrizeResponse, the error is returned without it.
                        try {
                            return ApiResult.Error(
                                msg = errorMsg,
                                errorCode = retryStatusCode,
                                practicalData = json.decodeFromString(EventPrizeResponse.serializer(), retryResponseBodyStr)
                            )
                        } catch (e: Exception) {
                            return ApiResult.Error(msg = errorMsg, errorCode = retryStatusCode)
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The error code here is the exception's hash, not an HTTP status.
                        return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                    // Reached when the Koin lookup or token read throws, or when building an error
                    // inside the retry's catch blocks throws. The first response's error is
                    // returned.
                    return ApiResult.Error(
                        msg = errorMsg,
                        errorCode = statusCode,
                        errorItemCode = errorBody.code
                    )
                }
            } else {
                // Only non-401 failures reach this branch. They are not retried.
                try {
                    return ApiResult.Error(
                        msg = errorMsg,
                        errorCode = statusCode,
                        errorItemCode = errorBody.code,
                        practicalData = json.decodeFromString(EventPrizeResponse.serializer(), responseBodyStr)
                    )
                } catch (e: Exception) {
                    return ApiResult.Error(
                        msg = errorMsg,
                        errorCode = statusCode,
                        errorItemCode = errorBody.code
                    )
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
