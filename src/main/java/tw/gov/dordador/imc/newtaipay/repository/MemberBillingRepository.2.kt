package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MemberBillingRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    suspend fun getFavoriteVehicleList() : ApiResult<VehicleListResponse> {
        // With no connection, nothing is sent, and the result uses 503 as its code.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            // isRetry limits the refresh-and-retry to one pass, so a second 401 takes the normal
            // error path instead of recursing.
            suspend fun handle(response: HttpResponse, isRetry: Boolean): ApiResult<VehicleListResponse> {
                val status = response.status.value
                val text = response.bodyAsText()

                return if (response.status.isSuccess()) {
                    ApiResult.Success(
                        json.decodeFromString(
                            VehicleListResponse.serializer(),
                            text
                        )
                    )
                } else {
                    // A non-JSON error body makes this throw, which the outer catch turns into the
                    // no-internet error.
                    val baseError = json.decodeFromString(BaseResponse.serializer(), text)
                    // Each errors entry is a JSON array of strings, flattened in map order; with
                    // none, the top-level message is used.
                    val errorMessages = (baseError.errors
                        ?.flatMap { vEntery ->
                            vEntery.value.jsonArray.map { it.jsonPrimitive.content }
                        }
                        ?: emptyList()
                            )
                        .ifEmpty {
                            listOf(baseError.message)
                        }

                    // Report the error
                    val errMsg = errorMessages.joinToString("\n")
                    // Every non-success response is reported, including a 401 that is then
                    // retried.
                    CrashReport.sendException("Api Error : $errMsg", Exception())

                    // Token refresh, then a single retry of the request
                    if (status == HttpStatusCode.Unauthorized.value && !isRetry) {
                        try {
                            val koin = KoinPlatform.getKoin()
                            val tempApi = koin.get<MemberApiService>()

                            val currentToken = PreferenceManager.token

                            refreshMutex.withLock {
                                // The token read before taking the lock is compared here, so when
                                // concurrent 401s queue up, only the first refreshes and later
                                // ones just retry with the token it stored.
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = tempApi.refreshToken(TokenRequest())
                                        // A failed or throwing refresh leaves the stored token as
                                        // it was, and the retry below still runs with it.
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshResponseBody = refreshResponse.bodyAsText()
                                            val refreshData = json.decodeFromString(LoginResponse.serializer(), refreshResponseBody).data

                                            Utils.setTokenData(refreshData)
                                        }
                                    }
                                    catch (e: Exception){
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            return try {
                                val newResponse = apiService.getFavoriteVehicleList()
                                handle(newResponse, true)
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                // The error code here is the exception's hash code, not an HTTP
                                // status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (e: Exception) {
                            // Fall back to the original error below
                        }
                        // Reached only when something before the retry throws, such as the Koin
                        // lookup; the retry's own failures are returned above.
                        return ApiResult.Error(errMsg, status, baseError.code)
                    }

                    // An error body may still decode as the list response; null when it doesn't
                    // fit.
                    val errorData = try {
                        json.decodeFromString(VehicleListResponse.serializer(), text)
                    } catch (e: Exception) {
                        null
                    }

                    // The business code is dropped on the retried response.
                    ApiResult.Error(
                        errorMessages.joinToString("\n"),
                        status,
                        if (isRetry) null else baseError.code,
                        errorData
                    )
                }
            }

            // First request
            val response = apiService.getFavoriteVehicleList()
            handle(response, isRetry = false)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
