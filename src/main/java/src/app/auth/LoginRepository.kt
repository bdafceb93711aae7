/*
 * Exchanges a code for a URL through the API and turns every outcome into an ApiSuccess or
 * ErrorResult; only cancellation is rethrown. A request goes out only while connectivity is
 * reported. A success body is decoded as ExchangeUrlResponse, while a failure body is read as
 * BaseResponse, whose field errors are flattened into one message. On 401 the token is refreshed
 * under the shared ScopeHolder.mutex, and the request is then resent once. An ApiException maps to
 * 408 and any other exception to 503.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.api.ApiService2
import app.bridge.logCrash
import app.bridge.resolveString
import app.error2.ApiException
import app.location.AppPrefs
import app.location.AppServices
import app.network.ConnectivityChecker
import app.ui5.ErrorMessages
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * 負責處理與 Auth 相關的 API。
 * 它依賴於 [ApiService2]。
 */
class LoginRepository(
    val api: ApiService2
) : ScopeHolder() {

    /**
     * 以 [code] 向 API 交換網址。
     * 收到 401 時會先嘗試 refresh token，再重送一次請求。
     */
    suspend fun exchangeUrl(
        code: ExchangeUrlCode
    ): ApiResult {
        // The offline check returns before any request is made, so no token is read or refreshed
        // in that case.
        if (!ConnectivityChecker.isConnected()) {
            return ErrorResult(msg = resolveString(ErrorMessages.serviceUnavailable()), code = 503)
        }
        return try {
            val sentToken = AppPrefs.getToken()
            val response = api.exchangeUrl(request = ExchangeUrlRequest(code))
            /** 取得 http status code */
            val statusCode = response.status.value
            val rawJson = response.bodyAsText()
            if(response.status.isSuccess()) {
                return ApiSuccess(data = json.decodeFromString(ExchangeUrlResponse.serializer(), rawJson))
            }
            val errorResponse = json.decodeFromString(BaseResponse.serializer(), rawJson)
            val errorCode = errorResponse.code
            // Each error value must be a JSON array of primitives. For example,
            // {"email":["a","b"],"name":["c"]} yields "a\nb\nc". A non-array value makes jsonArray
            // throw, and the outer catch then returns 503.
            val errorMessages = errorResponse.errors?.entries
                ?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
            // When the errors map is null or empty, the top-level message is used alone.
            val errorMessage = (if (errorMessages.isEmpty()) listOf(errorResponse.message) else errorMessages)
                .joinToString("\n")

            // The fresh Exception carries only the current stack into the crash log; nothing is
            // thrown.
            logCrash("Api Error : $errorMessage", Exception())

            // This inner try catches a failure to decode the error body as ExchangeUrlResponse in
            // the non-401 branch and falls back to a result without data.
            try {
                if(statusCode == 401) {
                    // The refresh call takes its ApiService2 from the Koin global context rather
                    // than from api, so Koin must already be started.
                    val tokenApi = GlobalContext.get().get<ApiService2>()
                    // The token the first request was sent with. If another request refreshed it
                    // since, the check inside the lock fails and no second refresh
                    // is made.
                    val tokenStored = sentToken
                    // The mutex belongs to ScopeHolder rather than to this instance, so concurrent
                    // 401s are handled one at a time. A caller that waited sees the new token and
                    // skips its own refresh.
                    ScopeHolder.mutex.withLock {
                        // 只有在送出請求後 token 未被其他請求更新時才 refresh
                        if (tokenStored == AppPrefs.getToken()) {
                            try {
                                val tokenResponse = tokenApi.requestToken(request = TokenRequest())
                                // A non-success refresh saves nothing and logs nothing, and the
                                // retry below still runs.
                                if (tokenResponse.status.isSuccess()) {
                                    val loginData = json.decodeFromString(
                                        LoginResponse.serializer(),
                                        tokenResponse.bodyAsText()
                                    ).data
                                    AppServices.saveLoginData(data = loginData)
                                }
                            } catch (e: Exception) {
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // 不論 refresh 成功與否，都重送一次請求
                    try {
                        // There is exactly one retry. A second 401 is returned as an ErrorResult
                        // without another refresh.
                        val retryResponse = api.exchangeUrl(request = ExchangeUrlRequest(code))
                        val retryStatusCode = retryResponse.status.value
                        val retryJson = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(data = json.decodeFromString(ExchangeUrlResponse.serializer(), retryJson))
                        }
                        val retryErrorResponse = json.decodeFromString(BaseResponse.serializer(), retryJson)
                        val retryErrorMessages = retryErrorResponse.errors?.entries
                            ?.flatMap { entry ->
                                entry.value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                        // The retry message is built the same way as for the first response: field
                        // errors if any, otherwise the message.
                        val retryErrorMessage = (if (retryErrorMessages.isEmpty()) listOf(retryErrorResponse.message) else retryErrorMessages)
                            .joinToString("\n")

                        logCrash("Api Error : $retryErrorMessage", Exception())

                        try {
                            // Attaches the error body decoded as ExchangeUrlResponse when it fits
                            // that shape. Otherwise the fallback below returns the status and
                            // server code only.
                            ErrorResult(
                                msg = retryErrorMessage,
                                code = retryStatusCode,
                                retryErrorResponse.code,
                                json.decodeFromString(ExchangeUrlResponse.serializer(), retryJson)
                            )
                        } catch (e: Exception) {
                            ErrorResult(msg = retryErrorMessage, code = retryStatusCode, retryErrorResponse.code)
                        }
                    } catch (e: ApiException) {
                        logCrash("Api Exception : $e", e)
                        // An ApiException on the retry maps to 408, the same as on the first
                        // request.
                        ErrorResult(msg = resolveString(ErrorMessages.requestTimeout()), code = 408)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that a cancelled coroutine is not reported
                        // as a 503.
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        ErrorResult(msg = resolveString(ErrorMessages.serviceUnavailable()), code = 503)
                    }
                } else {
                    // Non-401 failures return as is. For example, a 400 carrying field errors
                    // yields code 400, the body's code and, if decodable, the body as data.
                    ErrorResult(
                        msg = errorMessage,
                        code = statusCode,
                        errorCode,
                        json.decodeFromString(ExchangeUrlResponse.serializer(), rawJson)
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ErrorResult(msg = errorMessage, code = statusCode, errorCode)
            }
        } catch (e: ApiException) {
            // An ApiException from the first request maps to 408 with the localized timeout
            // message.
            logCrash("Api Exception : $e", e)
            ErrorResult(msg = resolveString(ErrorMessages.requestTimeout()), code = 408)
        } catch (e: Exception) {
            // This outer catch also receives parse failures from the first response's body, such
            // as a non-JSON error page, and reports them as 503.
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ErrorResult(msg = resolveString(ErrorMessages.serviceUnavailable()), code = 503)
        }
    }
}
