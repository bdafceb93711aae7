package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class LibraryRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {
    /**
     * Reserves a book: checks connectivity, sends the request, parses success or error bodies,
     * refreshes an expired token on 401 and retries, and maps failures to error results.
     */
    suspend fun reserveBook(params: ReserveBookRequest): ApiResult<BaseResponse> {
        return when {
            !isInternetConnected() -> {
                // When offline, no request is sent, and 503 is returned as the status.
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
            else -> {
                try {
                    val result = apiService.reserveBook(params)
                    val status = result.status.value
                    // The body is read before the status check because both branches decode it.
                    val body = result.bodyAsText()
                    if (result.status.isSuccess()) {
                        return ApiResult.Success(
                            json.decodeFromString<BaseResponse>(body)
                        )
                    } else {
                        // Error bodies are decoded as BaseResponse too. A body that is not JSON
                        // throws and is reported by the final catch as no internet with 503.
                        val errorBody = json.decodeFromString<BaseResponse>(body)
                        // Every value in errors must be a JSON array of primitives, and all of
                        // them are flattened in order. For example, {"a":["x","y"],"b":["z"]}
                        // gives "x\ny\nz". If errors is null or yields nothing, message is used
                        // instead.
                        val errorMessages = errorBody.errors?.values?.flatMap { array ->
                            array.jsonArray.map { it.jsonPrimitive.content }
                        }.orEmpty().ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                        CrashReport.sendException("Api Error : $errorMessages", Exception())

                        // 401 Unauthorized handling
                        if (status == 401) {
                            try {
                                val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                                // The token is read before waiting on the lock. If another caller
                                // refreshes while this one waits, the check inside sees a
                                // different token and skips a second refresh.
                                val oldToken = PreferenceManager.token
                                // refreshMutex is in ApiResponseHandler
                                refreshMutex.withLock {
                                    // Only refresh if no other caller has already replaced the token
                                    if (oldToken == PreferenceManager.token) {
                                        try {
                                            val refreshResult = memberService.refreshToken(
                                                TokenRequest()
                                            )
                                            // A non-success refresh response is ignored without a
                                            // report. The retry then runs with the token as it
                                            // stands.
                                            if (refreshResult.status.isSuccess()) {
                                                val refreshJson = refreshResult.bodyAsText()
                                                val tokenData = json.decodeFromString<LoginResponse>(refreshJson).data
                                                Utils.setTokenData(tokenData)
                                            }
                                        } catch (e: Exception) {
                                            CrashReport.sendException("Refresh Token Failed: $e", e)
                                        }
                                    }
                                }
                                // Retry original request
                                return try {
                                    // The request is retried exactly once, even when the refresh
                                    // failed or was skipped. A second 401 becomes an error here
                                    // instead of refreshing again.
                                    val retryResult = apiService.reserveBook(params)
                                    val retryStatus = retryResult.status.value
                                    val retryJson = retryResult.bodyAsText()
                                    if (retryResult.status.isSuccess()) {
                                        ApiResult.Success(json.decodeFromString<BaseResponse>(retryJson))
                                    } else {
                                        val retryErrorBody = json.decodeFromString<BaseResponse>(retryJson)
                                        val retryMessages = retryErrorBody.errors?.values?.flatMap { array ->
                                            array.jsonArray.map { it.jsonPrimitive.content }
                                        }.orEmpty().ifEmpty { listOf(retryErrorBody.message) }.joinToString("\n")
                                        CrashReport.sendException("Api Error : $retryMessages", Exception())
                                        ApiResult.Error(retryMessages, retryStatus, null, retryErrorBody)
                                    }
                                } catch (e: HttpRequestTimeoutException) {
                                    CrashReport.sendException("Api Exception : $e", e)
                                    ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                                } catch (e: Exception) {
                                    CrashReport.sendException("Api Exception : $e", e)
                                    ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                                }
                            } catch (e: Exception) {
                                // This catches failures outside the retry's own handlers, such as
                                // the Koin lookup. It returns the first error's messages and code
                                // but leaves out the decoded body.
                                return ApiResult.Error(errorMessages, status, errorBody.code)
                            }
                        }

                        return ApiResult.Error(errorMessages, status, errorBody.code, errorBody)
                    }
                } catch (e: HttpRequestTimeoutException) {
                    CrashReport.sendException("Api Exception : $e", e)
                    // The code passed here is the exception's hashCode, not an HTTP status.
                    return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                } catch (e: Exception) {
                    CrashReport.sendException("Api Exception : $e", e)
                    return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                }
            }
        }
    }
}
