package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.decodeFromString
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class PaymentRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /*
     * Asks the API for the payment status of an order, handling connectivity,
     * timeouts and errors. On 401 the token is refreshed and the request is
     * retried once.
     */
    suspend fun getPaymentStatus(orderId: String): ApiResult<PaymentStatusResponse> {
        // No request is sent while offline. 503 stands for lack of connection here and in the
        // general catch.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
        return try {
            val response: HttpResponse = apiService.getPaymentStatus(orderId)
            val statusCode = response.status.value
            val resultJson = response.bodyAsText()
            if (response.status.isSuccess()) {
                val parsedObj = json.decodeFromString<PaymentStatusResponse>(resultJson)
                ApiResult.Success(parsedObj)
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(resultJson)
                // Joins every value of every errors entry, one per line. For example, errors
                // {"a":["x","y"]} gives "x\ny". Null errors, or errors with no values, fall back
                // to message.
                val errorMsg = baseResponse.errors?.flatMap { (_, values) ->
                    values.jsonArray.map { it.jsonPrimitive.content }
                }?.ifEmpty { null }?.joinToString("\n") ?: listOf(baseResponse.message).joinToString("\n")
                // Every non-2xx response is reported, including a 401 that the retry may then
                // resolve.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                when {
                    response.status.value == 401 -> try {
                        val api = KoinPlatform.getKoin().get<MemberApiService>()
                        // Read before taking the lock, so a caller that waited while another
                        // refreshed sees a different token and skips a second refresh. Reading it
                        // inside the lock would always match.
                        val tokenBeforeRefresh = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already renewed the token
                            if (tokenBeforeRefresh == PreferenceManager.token) {
                                try {
                                    val refreshResponse = api.refreshToken(TokenRequest())
                                    // A non-success refresh response leaves the stored token as it
                                    // was, and nothing is reported.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshJson = refreshResponse.bodyAsText()
                                        val parseBase = json.decodeFromString<LoginResponse>(refreshJson).data
                                        Utils.setTokenData(parseBase)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The request is retried exactly once, whether the refresh succeeded,
                        // failed or was skipped. A second 401 comes back as an error without
                        // another refresh.
                        try {
                            val retryResponse: HttpResponse = apiService.getPaymentStatus(orderId)
                            val retryStatusCode = retryResponse.status.value
                            val retryJson = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<PaymentStatusResponse>(retryJson))
                            } else {
                                val retryBase = json.decodeFromString<BaseResponse>(retryJson)
                                val retryMsg = (retryBase.errors?.flatMap { (_, values) ->
                                    values.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()).ifEmpty { listOf(retryBase.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    ApiResult.Error(
                                        retryMsg,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString<PaymentStatusResponse>(retryJson)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatusCode)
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
                        // If getting MemberApiService or anything else in the refresh path throws,
                        // the caller gets the original 401 message and code.
                        ApiResult.Error(errorMsg, statusCode, baseResponse.code)
                    }
                    else -> try {
                        // The error body is also passed along as a PaymentStatusResponse when it
                        // fits that shape. Otherwise the error goes out without it.
                        ApiResult.Error(
                            errorMsg,
                            statusCode,
                            baseResponse.code,
                            json.decodeFromString<PaymentStatusResponse>(resultJson)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMsg, statusCode, baseResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // This catch must stay ahead of the general catch, which would otherwise take timeouts
            // too. The error code is the exception's hash code, not an HTTP status.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // This also catches a success body that fails to decode, which is then shown as the
            // no-internet message with 503.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }
}
