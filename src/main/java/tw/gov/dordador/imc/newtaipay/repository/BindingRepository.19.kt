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
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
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

class BindingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Sends the ESG point exchange request. On a 401 the token is refreshed
     * once and the request is sent again.
     */
    suspend fun exchangeEsgPoint(
        params: HgExchangeRequest
    ): ApiResult<BaseResponse> {
        lateinit var response: HttpResponse

        // When offline, the request is never sent and the result is 503 with the no-internet
        // message.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                errorMessage = getString(Res.string.alert_api_no_internet),
                errorCode = HttpStatusCode.ServiceUnavailable.value,
            )
        }

        try {
            response = apiService.exchangeEsgPoint(params)

            val displayedStatusCode = response.status.value
            // The body is read once here and serves as both the success payload and the error
            // payload.
            val errorResponse = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(
                    json.decodeFromString(
                        BaseResponse.serializer(),
                        errorResponse
                    )
                )
            } else {
                // A body that does not decode as BaseResponse throws outside the inner try, so it
                // is also reported as no internet (503).
                val errorListDecode = json.decodeFromString(
                    BaseResponse.serializer(),
                    errorResponse
                )
                val errors = errorListDecode.errors
                // Each value in errors must be a JSON array of primitives. Any other shape throws
                // before the inner try, so it ends in the outer catch as the no-internet error.
                // For example, {"a":["x","y"],"b":["z"]} gives ["x","y","z"].
                val errorMessage = errors?.entries?.flatMap { entry ->
                    val value = entry.value
                    // 假設 value 是一個包含字串陣列的 JsonElement
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // With no field errors, the top-level message is used instead. Otherwise the
                // messages are joined by newlines, e.g. "x\ny\nz".
                val displayedMessage = errorMessage
                    .ifEmpty { listOf(errorListDecode.message) }
                    .joinToString("\n")

                // This is reported for every failed status, including a 401 that the retry may
                // later recover.
                CrashReport.sendException("Api Error : $displayedMessage", Exception())
                try {
                    // Handle different status codes
                    when (displayedStatusCode) {
                        // Only 401 gets special handling. Every other status falls through to the
                        // error result below.
                        401 -> { // Unauthorized
                            // 在背景使用 Service 做 Login 取得 Token 後再重新 request 原來的 api
                            val service = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before taking the lock so that a caller that
                            // waited while another one refreshed sees a different token and skips
                            // its own refresh. This gives at most one refresh call per token
                            // value.
                            val token = PreferenceManager.getToken()
                            refreshMutex.withLock {
                                // The refresh runs only if no other caller replaced the token
                                // meanwhile. Otherwise the stored token is already new and the
                                // retry below uses it.
                                if (token == PreferenceManager.getToken()) {
                                    try {
                                        val responseRefreshToken = service.refreshToken(TokenRequest())
                                        if (responseRefreshToken.status.isSuccess()) {
                                            val refreshToken = json.decodeFromString(
                                                LoginResponse.serializer(),
                                                responseRefreshToken.bodyAsText()
                                            )
                                            // The new token is stored only on a successful refresh
                                            // response. On failure the old token stays in place.
                                            Utils.setTokenData(refreshToken.data)
                                        }
                                    } catch (e: Exception) {
                                        // Refresh errors are swallowed here so that the retry
                                        // below still runs.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // 原來的 api 重新 request
                            return try {
                                // The request is retried exactly once, whether or not the refresh
                                // succeeded. A second 401 is returned as an error and is not
                                // refreshed again.
                                val responseAgain = apiService.exchangeEsgPoint(params)
                                val statusCodeAgain = responseAgain.status.value
                                val errorResponseAgain = responseAgain.bodyAsText()

                                if (responseAgain.status.isSuccess()) {
                                    ApiResult.Success(
                                        json.decodeFromString(
                                            BaseResponse.serializer(),
                                            errorResponseAgain
                                        )
                                    )
                                } else {
                                    val errorListDecodeAgain = json.decodeFromString(
                                        BaseResponse.serializer(),
                                        errorResponseAgain
                                    )
                                    val errorMessageAgain = errorListDecodeAgain.errors?.entries?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val displayedMessageAgain = errorMessageAgain
                                        .ifEmpty { listOf(errorListDecodeAgain.message) }
                                        .joinToString("\n")

                                    CrashReport.sendException("Api Error : $displayedMessageAgain", Exception())
                                    try {
                                        ApiResult.Error(
                                            errorMessage = displayedMessageAgain,
                                            errorCode = statusCodeAgain,
                                            errorStringJson = json.decodeFromString(
                                                BaseResponse.serializer(),
                                                errorResponseAgain
                                            )
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            errorMessage = displayedMessageAgain,
                                            errorCode = statusCodeAgain,
                                        )
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    errorMessage = getString(Res.string.alert_api_timeout),
                                    errorCode = e.hashCode(),
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    errorMessage = getString(Res.string.alert_api_no_internet),
                                    errorCode = HttpStatusCode.ServiceUnavailable.value,
                                )
                            }
                        }
                    }

                    // This is reached for any non-success status other than 401. It carries the
                    // server's inner code and the decoded body.
                    return ApiResult.Error(
                        errorMessage = displayedMessage,
                        errorCode = displayedStatusCode,
                        innerCode = errorListDecode.code,
                        errorStringJson = json.decodeFromString(
                            BaseResponse.serializer(),
                            errorResponse
                        )
                    )
                } catch (e: Exception) {
                    // Falls back to the first error without the decoded body
                    return ApiResult.Error(
                        errorMessage = displayedMessage,
                        errorCode = displayedStatusCode,
                        innerCode = errorListDecode.code,
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)

            // The error code is the exception's hash code, not an HTTP status, so callers cannot
            // compare it against status values.
            return ApiResult.Error(
                errorMessage = getString(Res.string.alert_api_timeout),
                errorCode = e.hashCode(),
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                errorMessage = getString(Res.string.alert_api_no_internet),
                errorCode = HttpStatusCode.ServiceUnavailable.value,
            )
        }
    }

}
