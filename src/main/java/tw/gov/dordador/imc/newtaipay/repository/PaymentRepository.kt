package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.content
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
import tw.gov.dordador.imc.newtaipay.model.UrlResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Calls into this repository return an ApiResult instead of throwing; request and parse exceptions
 * are reported and turned into Error.
 */
class PaymentRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Fetches the payment URL. On a 401 the token is refreshed and the request is retried once.
     */
    suspend fun getPaymentUrl(
        url: String,
        uuid: String,
        verifyPass: String
    ): ApiResult<UrlResponse> {

        // Without a connection, no request is sent and a 503 Error is returned at once.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response = apiService.getPaymentUrl(url, uuid, verifyPass)
            val statusCode = response.status.value
            val body = response.bodyAsText()

            val payment: ApiResult<UrlResponse> = if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<UrlResponse>(body))
            } else {
                // A non-2xx body that does not parse as BaseResponse throws to the outer catch and
                // is reported as the no-internet 503.
                val apiError = json.decodeFromString<BaseResponse>(body)
                // Every message of every field is flattened in map order, e.g.
                // {"a":["x","y"],"b":["z"]} gives x, y, z.
                val errorMessages = apiError.errors?.let { errors ->
                    errors.entries.flatMap { (_, messages) ->
                        messages.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()

                // With no field errors, the top-level message is used alone; several messages are
                // joined one per line, e.g. "x\ny\nz".
                val errorMessage = (if (errorMessages.isEmpty()) {
                    listOf(apiError.message)
                } else {
                    errorMessages
                }).joinToString("\n")

                CrashReport.sendException(
                    "Api Error : $errorMessage",
                    Exception()
                )

                // A body that does not decode as UrlResponse at the non-401 branch lands here,
                // giving the same Error without obj.
                try {
                    if (statusCode == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on refreshMutex, so a change made by
                        // another request while this one waited is seen as already refreshed.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            try {
                                // Only refresh if no other request refreshed the token meanwhile
                                if (oldToken == PreferenceManager.token) {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginBody = refreshResponse.bodyAsText()
                                        val loginResponseData =
                                            json.decodeFromString<LoginResponse>(loginBody)
                                        Utils.setTokenData(loginResponseData.data)
                                    }
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }

                        // The retry runs whether the refresh succeeded, failed or was skipped; a
                        // second 401 comes back as an Error and does not trigger another refresh.
                        try {
                            val retryResponse = apiService.getPaymentUrl(url, uuid, verifyPass)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<UrlResponse>(retryBody))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryMessages = retryError.errors?.let { errors ->
                                    errors.entries.flatMap { (_, messages) ->
                                        messages.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                } ?: emptyList()

                                val retryMessage = (if (retryMessages.isEmpty()) {
                                    listOf(retryError.message)
                                } else {
                                    retryMessages
                                }).joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryMessage",
                                    Exception()
                                )

                                // Unlike the non-401 branch, retry errors carry no error_code; obj
                                // is added only when the body also decodes as UrlResponse.
                                try {
                                    ApiResult.Error(
                                        message = retryMessage,
                                        code = retryStatusCode,
                                        obj = json.decodeFromString<UrlResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryMessage,
                                        code = retryStatusCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash code, not an HTTP status.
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
                    } else {
                        ApiResult.Error(
                            message = errorMessage,
                            code = statusCode,
                            error_code = apiError.code,
                            obj = json.decodeFromString<UrlResponse>(body)
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(
                        message = errorMessage,
                        code = statusCode,
                        error_code = apiError.code
                    )
                }
            }
            payment
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // As in the retry path, a timeout yields the exception's hash code as code.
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
