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
import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgVerifyRequest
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

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    suspend fun esgVerifyCards(outwardNo: String): ApiResult<EsgCardVerifyTimeResponse> {
        // When offline, no request is sent and a 503 is returned with the localized message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response = apiService.esgVerifyCards(EsgVerifyRequest(outwardNo))
            val httpStatusCode = response.status.value
            val responseBody = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // If the error body is not a BaseResponse, decoding throws and the outer catch
                // reports it as a no-internet 503.
                val errorBody = json.decodeFromString<BaseResponse>(responseBody)
                // Every value under errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". When errors is null or empty, the
                // top-level message is used alone.
                val errorMessages = errorBody.errors?.entries?.flatMap { (_, errorDetails) ->
                    val details = errorDetails.jsonArray
                    details.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val finalErrorMessage =
                    errorMessages.ifEmpty { listOf(errorBody.message) }
                        .joinToString("\n")

                CrashReport.sendException(
                    "Api Error : $finalErrorMessage",
                    Exception()
                )

                // The 401 branch always returns from inside its own try. Code below it runs only
                // for other failure statuses, and an exception here only means no data could be
                // attached.
                try {
                    if (httpStatusCode == 401) {
                        // MemberApiService is fetched from Koin here, so it is resolved only when
                        // a 401 occurs.
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock. If another request refreshes
                        // it while this one waits, the comparison inside the lock fails and no
                        // second refresh is sent.
                        val latestAccessToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other request has refreshed the token meanwhile
                            if (latestAccessToken == PreferenceManager.token) {
                                try {
                                    val tokenResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    // A failed refresh leaves the stored token unchanged, so the
                                    // retry sends the old one.
                                    if (tokenResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(tokenResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once after the token refresh
                        return try {
                            // This retry runs whether the refresh succeeded, failed or was
                            // skipped. A second 401 is returned as an error, with no further
                            // refresh.
                            val retryResponse = apiService.esgVerifyCards(EsgVerifyRequest(outwardNo))
                            val retryStatusCode = retryResponse.status.value
                            val retryResponseBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val apiResponse = json.decodeFromString<EsgCardVerifyTimeResponse>(retryResponseBody)
                                ApiResult.Success(apiResponse)
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryResponseBody)
                                val retryErrorMessages = retryErrorBody.errors?.entries?.flatMap { (_, errorDetails) ->
                                    val details = errorDetails.jsonArray
                                    details.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage =
                                    retryErrorMessages.ifEmpty { listOf(retryErrorBody.message) }
                                        .joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage",
                                    Exception()
                                )

                                try {
                                    // This decode can fail on a body that only fits BaseResponse;
                                    // the catch then returns the error without data.
                                    val errorData = json.decodeFromString<EsgCardVerifyTimeResponse>(retryResponseBody)
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        code = retryStatusCode,
                                        data = errorData
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        code = retryStatusCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                    }

                    // The error body is also decoded as the success type so any fields it shares
                    // can reach the caller. If that decode fails, the catch leads to the result
                    // without data below.
                    val errorData = json.decodeFromString<EsgCardVerifyTimeResponse>(responseBody)
                    return ApiResult.Error(
                        message = finalErrorMessage,
                        code = httpStatusCode,
                        subCode = errorBody.code,
                        data = errorData
                    )
                } catch (e: Exception) {
                    // Fall back to an error result without data
                }

                ApiResult.Error(
                    message = finalErrorMessage,
                    code = httpStatusCode,
                    subCode = errorBody.code
                )
            } else {
                val apiResponse = json.decodeFromString<EsgCardVerifyTimeResponse>(responseBody)
                ApiResult.Success(apiResponse)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }

}
