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
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest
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
 * Wraps invoice API calls into ApiResult values, reading the JSON body itself rather than relying
 * on a typed body.
 */
class InvoiceRepository : ApiResponseHandler() {
    private val apiService: ApiService = KoinPlatform.getKoin().get()

    // Sends the donation unit; on 401 refreshes the token once and retries the call.
    suspend fun setDonateUnit(code: String): ApiResult<BaseResponse> {
        // Fails fast with 503 and makes no request when there is no connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.setDonateUnit(DonateUnitRequest(code))
            val status = response.status.value

            // Read once as text so the success and error branches can both decode the same body.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString(BaseResponse.serializer(), responseText)

                ApiResult.Success(data)
            } else {
                // 解析錯誤內容
                val errorBody = json.decodeFromString(BaseResponse.serializer(), responseText)
                // Flattens every field's message array into one list, e.g.
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A value that is not an array throws,
                // and the last catch handles it.
                val errorList = errorBody.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // The top-level message is used only when no field errors were returned.
                val finalErrorMessage = (if (errorList.isNotEmpty()) {
                    errorList
                } else {
                    listOf(errorBody.message)
                }).joinToString(separator = "\n")
                CrashReport.sendException(
                    "Api Error : $finalErrorMessage",
                    Exception()
                )

                // Only a 401 takes this path, and it always returns. Every other status falls
                // through to the final error.
                if (status == HttpStatusCode.Unauthorized.value) {
                    return try {
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured before taking the lock. If the stored token differs once the
                        // lock is held, another call has already refreshed it and this one skips a
                        // second refresh.
                        val malformedToken = PreferenceManager.getToken()
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh if another call already replaced the token
                            if (malformedToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = service.refreshToken(
                                        TokenRequest()
                                    )

                                    // The token is replaced only on a successful refresh. A failed
                                    // refresh is reported but not returned, so the retry below
                                    // still runs.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshText = refreshResponse.bodyAsText()

                                        val loginResponse =
                                            json.decodeFromString(LoginResponse.serializer(), refreshText)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried exactly once, whatever the refresh outcome. A second
                        // 401 here is returned as an error and is not refreshed again.
                        try {
                            val retryResponse = apiService.setDonateUnit(DonateUnitRequest(code))
                            val retryStatus = retryResponse.status.value

                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val data = json.decodeFromString(BaseResponse.serializer(), retryText)

                                ApiResult.Success(data)
                            } else {
                                val retryErrorBody =
                                    json.decodeFromString(BaseResponse.serializer(), retryText)
                                val retryErrorList = retryErrorBody.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryErrorMessage = (if (retryErrorList.isNotEmpty()) {
                                    retryErrorList
                                } else {
                                    listOf(retryErrorBody.message)
                                }).joinToString(separator = "\n")
                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage",
                                    Exception()
                                )
                                ApiResult.Error(retryErrorMessage, retryStatus, data = retryErrorBody)
                            }
                        } catch (timeoutEx: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $timeoutEx", timeoutEx)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                code = timeoutEx.hashCode()
                            )
                        } catch (ex: Exception) {
                            CrashReport.sendException("Api Exception : $ex", ex)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Returns the original 401 message, with the body's code but without the
                        // body as data.
                        ApiResult.Error(finalErrorMessage, status, errorBody.code)
                    }
                }
                ApiResult.Error(finalErrorMessage, status, errorBody.code, errorBody)
            }
        } catch (timeoutEx: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $timeoutEx", timeoutEx)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = timeoutEx.hashCode()
            )
        } catch (ex: Exception) {
            // Any other failure, including decode errors, is reported as no connection with 503.
            CrashReport.sendException("Api Exception : $ex", ex)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

}
