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
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class InvoiceRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {
    /**
     * Updates the carrier password. On a 401 response the token is refreshed
     * (unless another caller already did) and the request is sent once more.
     */
    suspend fun updateCarrierPassword(pwd: String): ApiResult<CarrierResponse> {
        if (!isInternetConnected()) {
            // 503 is returned without sending any request.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        val uploadRequest = UpdateCarrierPasswordRequest(pwd = pwd)

        return try {
            val response = apiService.updateCarrierPassword(uploadRequest)
            val statusCode = response.status.value
            val rawBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A success body that fails to decode also reaches the outer catch and becomes the
                // no-internet 503 error.
                ApiResult.Success(json.decodeFromString<CarrierResponse>(rawBody))
            } else {
                // If this body is not a valid `BaseResponse`, the exception falls to the outer
                // catch and is returned as the no-internet 503 error.
                val baseResponse = json.decodeFromString<BaseResponse>(rawBody)
                val errorList = baseResponse.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Every message in each `errors` entry is flattened in order. For example,
                // {"pwd":["a","b"]} gives "a\nb". When `errors` is absent or empty, `message` is
                // used instead.
                val combinedMsg = errorList.ifEmpty { listOf(baseResponse.message) }
                    .joinToString("\n")


                // This is reported for every non-success status, including a 401 that is then
                // retried.
                CrashReport.sendException("Api Error : ${combinedMsg}", Exception())

                try {
                    if (statusCode == 401) {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another caller refreshed
                        // while this one waited, the stored token no longer matches and the
                        // refresh is skipped.
                        val lastToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh if another caller already replaced the token
                            if (lastToken == PreferenceManager.token) {
                                try {
                                    val tokenRequest = TokenRequest()
                                    val refreshResponse = memberApi.refreshToken(tokenRequest)
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshResponseRawBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshResponseRawBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // The retry is sent whether or not the refresh succeeded. A failed
                            // refresh is only reported, so this call uses whatever token is
                            // stored. A second 401 is returned as an error with no further retry.
                            val newResponse = apiService.updateCarrierPassword(UpdateCarrierPasswordRequest(pwd = pwd))
                            val newStatusCode = newResponse.status.value
                            val newRawBody = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<CarrierResponse>(newRawBody))
                            } else {
                                val newBaseResponse = json.decodeFromString<BaseResponse>(newRawBody)
                                val newErrorList = newBaseResponse.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val newCombinedMsg = newErrorList.ifEmpty { listOf(newBaseResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : ${newCombinedMsg}", Exception())
                                try {
                                    ApiResult.Error(
                                        newCombinedMsg,
                                        newStatusCode,
                                        errorData = json.decodeFromString<CarrierResponse>(newRawBody)
                                    )
                                } catch (e: Exception) {
                                    // Errors from the retry never carry a `code` from the body.
                                    ApiResult.Error(newCombinedMsg, newStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            // The code here is the exception's hash, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        ApiResult.Error(
                            combinedMsg, statusCode, baseResponse.code,
                            json.decodeFromString<CarrierResponse>(rawBody)
                        )
                    }
                } catch (e: Exception) {
                    // This path is reached when the error body cannot be decoded as
                    // `CarrierResponse`. The result keeps the status and `baseResponse.code` but
                    // has no `errorData`.
                    ApiResult.Error(combinedMsg, statusCode, baseResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
