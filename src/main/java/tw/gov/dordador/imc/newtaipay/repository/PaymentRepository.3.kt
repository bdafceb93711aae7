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
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse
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
 * Payment API calls, returning ApiResult instead of throwing. A 401 triggers one token refresh and
 * one retry.
 */
class PaymentRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getPaymentQrCode(
        point: Int,
        walletToken: String
    ): ApiResult<PaymentQrCodeResponse> {

        // Without connectivity, no request is sent and 503 is returned with the no-internet
        // message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getPaymentQrCode(
                point,
                walletToken
            )

            val responseStatusCode: Int = response.status.value ?: 0

            // The body is read before the status check because both branches decode it.
            val responseStrValue = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<PaymentQrCodeResponse>(responseStrValue)
                )
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(responseStrValue)
                // Every value in `errors` must be a JSON array of primitives. All of them are
                // flattened and joined with newlines, so {"point":["a","b"]} gives "a\nb". If
                // `errors` is null or yields nothing, `message` is used instead.
                val errorMessage = (errorResponse.errors?.entries?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().takeIf { it.isNotEmpty() } ?: listOf(errorResponse.message))
                    .joinToString("\n")

                // Every non-success response is reported here, including a 401 whose retry later
                // succeeds.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (responseStatusCode == 401) {
                    // Refresh the token unless another request already did, then retry once.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If it has changed by the time
                        // the lock is held, another request has already refreshed it, so this one
                        // skips the refresh and just retries. Concurrent 401s then cause one
                        // refresh, not one each.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val tokenResponse =
                                        memberApiService.refreshToken(
                                            TokenRequest()
                                        )

                                    if (tokenResponse.status.isSuccess()) {
                                        val responseStr = tokenResponse.bodyAsText()
                                        val model =
                                            json.decodeFromString<LoginResponse>(responseStr)
                                        Utils.setTokenData(model.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs even if the refresh failed or was skipped. It happens
                        // only once: a second 401 is returned as an error without another refresh.
                        try {
                            val retryResponse = apiService.getPaymentQrCode(
                                point,
                                walletToken
                            )

                            val refreshResponseStr = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<PaymentQrCodeResponse>(refreshResponseStr)
                                )
                            } else {
                                val retryErrorResponse =
                                    json.decodeFromString<BaseResponse>(refreshResponseStr)
                                val retryErrorMessage = (retryErrorResponse.errors?.entries?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().takeIf { it.isNotEmpty() } ?: listOf(retryErrorResponse.message))
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                // An error body may still decode as PaymentQrCodeResponse. When it
                                // does, it is attached as data; otherwise the error is returned
                                // without it.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryResponse.status.value,
                                        data = json.decodeFromString<PaymentQrCodeResponse>(refreshResponseStr)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryResponse.status.value
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }

                    } catch (e: Exception) {
                        // This is reached only by exceptions not caught by the inner handlers,
                        // such as failing to resolve MemberApiService. The caller then gets the
                        // original 401 error.
                        ApiResult.Error(
                            errorMessage,
                            responseStatusCode,
                            errorResponse.code
                        )
                    }
                } else {
                    try {
                        ApiResult.Error(
                            errorMessage,
                            responseStatusCode,
                            errorResponse.code,
                            json.decodeFromString<PaymentQrCodeResponse>(responseStrValue)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            errorMessage,
                            responseStatusCode,
                            errorResponse.code
                        )
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // Any non-timeout exception, including a success body that fails to decode, is
            // returned as the no-internet message with 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }

}
