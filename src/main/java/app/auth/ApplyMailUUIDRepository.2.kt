/*
 * Fetches one page of mail through ApiService2 and turns the HTTP outcome into an ApiResult: a
 * decoded MailResponse on success, or an ErrorResult carrying a message, a status and possibly a
 * payload. A non-2xx body is read as BaseResponse to build the message, and any status other than
 * 401 returns at once. On 401 the token is refreshed under the shared ApiClient.refreshMutex,
 * unless another caller has already changed TokenStore.accessToken, and the request is then
 * retried exactly once. Timeouts map to 408 and other failures to 503, while coroutine
 * cancellation is rethrown.
 */
package app.auth

import api.ApiClient
import api.call.ApiResult
import api.call.ErrorResult
import api.SuccessResult
import auth.SessionManager
import auth.TokenStore
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import network.NetworkUtils
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import resources.Res
import resources.network_error
import resources.request_timeout
import app.api.ApiService2
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginData
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.MailResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import util.CrashReportUtils

class ApplyMailUUIDRepository(
    val repository: ApiService2
) : ApiClient() {

    /**
     * When offline this returns 503 before any request is made; page is passed unchanged to both
     * getMail calls.
     */
    suspend fun getMailList(page: Int): ApiResult {
        if (!NetworkUtils.isNetworkAvailable()) {
            return ErrorResult(getString(Res.string.network_error), 503)
        }
        try {
            // Captured before the request so that the 401 path can compare it with the current
            // token after taking the refresh lock.
            val sentToken = TokenStore.accessToken
            val response = repository.getMail(page)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                return SuccessResult(json.decodeFromString(MailResponse.serializer(), body))
            }
            val baseResponse = json.decodeFromString(BaseResponse.serializer(), body)
            // Each errors value must be a JSON array of primitives:
            // {"email":["a","b"],"page":["c"]} flattens to three lines joined by newlines. If
            // errors is null or yields nothing, the single message field is used instead.
            val errorMessages = baseResponse.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val message = (if (errorMessages.isEmpty()) listOf(baseResponse.message) else errorMessages)
                .joinToString("\n")
            // A fresh Exception is logged, so the stack trace points here rather than at a thrown
            // error.
            CrashReportUtils.logCrash("Api Error : $message", Exception())
            if (statusCode != 401) {
                // The error body is also tried as a MailResponse so that callers get a payload
                // when it fits; if that decode throws, the result is returned without one.
                return try {
                    val mailResponse = json.decodeFromString(MailResponse.serializer(), body)
                    ErrorResult(message, statusCode, baseResponse.code, mailResponse)
                } catch (e: Exception) {
                    ErrorResult(message, statusCode, baseResponse.code)
                }
            }
            try {
                // Resolved from Koin's global container rather than taken from the constructor,
                // and used only for the token request.
                val apiService = GlobalContext.get().get<ApiService2>()
                // The token the first request was sent with: if another caller refreshed since,
                // the check inside sees a changed token and skips a second refresh.
                val previousToken = sentToken
                // Refresh the token only if no other caller has already replaced it, then retry once
                ApiClient.refreshMutex.withLock {
                    if (previousToken == TokenStore.accessToken) {
                        try {
                            val tokenResponse = apiService.requestToken(TokenRequest())
                            // A non-success refresh response is ignored without logging, and the
                            // retry below still runs with whatever token is current.
                            if (tokenResponse.status.isSuccess()) {
                                val loginData: LoginData = json.decodeFromString(
                                    LoginResponse.serializer(),
                                    tokenResponse.bodyAsText()
                                ).data
                                SessionManager.updateLoginData(loginData)
                            }
                        } catch (e: Exception) {
                            CrashReportUtils.logCrash("Refresh Token Failed: $e", e)
                        }
                    }
                }
                // The retry always runs after the lock, whether this caller refreshed, another
                // caller did, or the refresh failed. A second 401 is returned as an error instead
                // of starting another refresh.
                try {
                    val retryResponse = repository.getMail(page)
                    val retryStatusCode = retryResponse.status.value
                    val retryBody = retryResponse.bodyAsText()
                    if (retryResponse.status.isSuccess()) {
                        return SuccessResult(json.decodeFromString(MailResponse.serializer(), retryBody))
                    }
                    val retryBaseResponse = json.decodeFromString(BaseResponse.serializer(), retryBody)
                    val retryErrorMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    val retryMessage = (if (retryErrorMessages.isEmpty()) listOf(retryBaseResponse.message) else retryErrorMessages)
                        .joinToString("\n")
                    CrashReportUtils.logCrash("Api Error : $retryMessage", Exception())
                    return try {
                        val mailResponse = json.decodeFromString(MailResponse.serializer(), retryBody)
                        ErrorResult(retryMessage, retryStatusCode, retryBaseResponse.code, mailResponse)
                    } catch (e: Exception) {
                        ErrorResult(retryMessage, retryStatusCode, retryBaseResponse.code)
                    }
                } catch (e: HttpRequestTimeoutException) {
                    CrashReportUtils.logCrash("Api Exception : $e", e)
                    return ErrorResult(getString(Res.string.request_timeout), 408)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    CrashReportUtils.logCrash("Api Exception : $e", e)
                    return ErrorResult(getString(Res.string.network_error), 503)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                return ErrorResult(message, statusCode, baseResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReportUtils.logCrash("Api Exception : $e", e)
            return ErrorResult(getString(Res.string.request_timeout), 408)
        } catch (e: Exception) {
            // Also catches JSON decode failures of the first body, including a 2xx body that is
            // not a valid MailResponse, so these become 503 with the network_error text.
            if (e is CancellationException) throw e
            CrashReportUtils.logCrash("Api Exception : $e", e)
            return ErrorResult(getString(Res.string.network_error), 503)
        }
    }
}
