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
import tw.gov.dordador.imc.newtaipay.model.StepRecordResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

// Step-record request: checks the connection, calls the API, handles
// error bodies, and refreshes the token when the server answers 401.
class StepsRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    suspend fun getStepRecord(
        startDate: String,
        endDate: String
    ): ApiResult<StepRecordResponse> {
        if (!isInternetConnected()) {
            // When offline, no request is sent. The result mirrors a 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            val response = apiService.getStepRecord(startDate, endDate)
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either the error or the
            // success type.
            val bodyString = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // If the error body is not a BaseResponse, this throws and the outer catch returns
                // the no-internet error with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
                // Field errors are flattened in map order, e.g. {"email":["a","b"],"name":["c"]}
                // gives "a\nb\nc". With null or empty errors, the top-level message is used
                // instead.
                val totalErrors = errorResponse.errors?.flatMap { (_, jsonArray) ->
                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty {
                    listOf(errorResponse.message)
                }.joinToString("\n")

                // Every non-success status is reported, including a 401 that the refresh below may
                // recover.
                CrashReport.sendException("Api Error : $totalErrors", Exception())

                if (statusCode == 401) {
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another request refreshes
                        // it while this one waits, the values differ and the refresh is skipped.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            val latestToken = PreferenceManager.token
                            // Only refresh if no other request has refreshed the token meanwhile
                            if (oldToken == latestToken) {
                                try {
                                    val refreshTokenResult = memberApi.refreshToken(TokenRequest())
                                    if (refreshTokenResult.status.isSuccess()) {
                                        val tokenData = json.decodeFromString<LoginResponse>(refreshTokenResult.bodyAsText())
                                        // The token is stored only when the refresh succeeds.
                                        // Otherwise the retry below goes out with the old token.
                                        Utils.setTokenData(tokenData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried exactly once, whether or not the refresh ran or
                        // succeeded. A second 401 is returned as an error without another refresh.
                        return try {
                            val retryResponse = apiService.getStepRecord(startDate, endDate)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<StepRecordResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryErrorResponse.errors?.flatMap { (_, jsonArray) ->
                                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().ifEmpty {
                                    listOf(retryErrorResponse.message)
                                }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrors", Exception())

                                try {
                                    val retryErrorBody = json.decodeFromString<StepRecordResponse>(retryBody)
                                    ApiResult.Error(retryErrors, retryStatusCode, data = retryErrorBody)
                                } catch (e: Exception) {
                                    // Body is not a step record; report the error without it
                                    ApiResult.Error(retryErrors, retryStatusCode)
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
                        // Refresh or retry failed; fall back to the original error below
                    }
                } else {
                    try {
                        val errorBody = json.decodeFromString<StepRecordResponse>(bodyString)
                        return ApiResult.Error(totalErrors, statusCode, errorResponse.code, errorBody)
                    } catch (e: Exception) {
                        // Body is not a step record; fall back to the error without it
                    }
                }
                // This is reached for a 401 whose refresh path threw, or when a non-401 error body
                // doesn't decode as a step record.
                return ApiResult.Error(totalErrors, statusCode, errorResponse.code)
            }
            val data = json.decodeFromString<StepRecordResponse>(bodyString)
            ApiResult.Success(data)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
