/*
 * Wraps two advertisement endpoints in one request routine that first waits on a suspension flag,
 * decodes successful bodies with a caller-supplied parser and turns failures into ApiResponse
 * values carrying a message and an HTTP status. On a 401 it refreshes the token under the shared
 * mutex and repeats the request exactly once through processresponse, which never refreshes again.
 * Coroutine cancellation is rethrown at every level, while other exceptions become 408 or 503
 * results, so callers receive either a BookApiResponse or an ApiResponse typed as Any.
 */
package app.auth

import app.api.ApiService
import app.api.ApiService2
import app.auth.client.ApiClient
import app.auth.client.ApiResponse
import app.auth.client.BookApiResponse
import app.location.AppPrefs
import app.location.AppServices
import app.network.Suspension
import app.resources.AccountAndAlertStrings
import app.ui5.ErrorMessages
import app.ui5.StringResolver
import app.ui5.logCrash
import app.error2.x0_2
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.AdResponse
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class AuthApiCaller(private val api: ApiService) : ApiClient() {

    suspend fun callApi(): Any =
        call(
            fetch = { api.getAdvertisements() },
            onResponse = { body -> jsonParser().decodeFromString(AdResponse.serializer(), body) })

    suspend fun callApiWithLogin(): Any =
        call(
            fetch = { api.markAdvertisementRead() },
            onResponse = { body -> jsonParser().decodeFromString(BaseResponse.serializer(), body) })

    private suspend fun call(
        fetch: suspend () -> HttpResponse,
        onResponse: (String) -> BaseResponse
    ): Any {
        // When the flag wait returns false, the call answers 503 without sending any request.
        if (!Suspension.awaitFlag()) return ApiResponse(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable()), 503)

        return try {
            // The token is read before sending so refreshToken can tell whether another caller has
            // already replaced it.
            val sentToken = AppPrefs.getToken()
            val first = fetch()
            val status = first.status.value
            val content = first.bodyAsText()

            if (first.status.isSuccess())
                return BookApiResponse(onResponse(content))

            // Every error body is decoded as BaseResponse; if that decoding throws, the outer
            // catch turns the call into a 503 result.
            val error = jsonParser().decodeFromString(BaseResponse.serializer(), content)
            val message = errorMessage(error)
            // Only a 401 leads to a refresh; every other failure status is returned as is.
            if (status != 401)
                return failResult(message, status, error, content, onResponse)

            // Unauthorized: refresh the token once, then repeat the request
            try {
                // refreshToken logs and swallows its own failures, so the retry below runs even
                // when no new token was saved, and a second 401 comes back as a plain failure.
                refreshToken(sentToken)
                processresponse(fetch, onResponse)
            } catch (e: Exception) {
                // Cancellation is rethrown so it is never turned into an ApiResponse.
                if (e is CancellationException) throw e
                ApiResponse(message, status, error.code)
            }
        } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            ApiResponse(StringResolver.resolve(AccountAndAlertStrings.requestTimeout()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable()), 503)
        }
    }

    /**
     * Makes one attempt with the same success, failure and exception mapping as call, but with no
     * 401 handling.
     */
    private suspend fun processresponse(
        fetch: suspend () -> HttpResponse,
        onResponse: (String) -> BaseResponse
    ): Any {
        try {
            val response = fetch()
            val status = response.status.value
            val content = response.bodyAsText()

            if (response.status.isSuccess())
                return BookApiResponse(onResponse(content))

            val error = jsonParser().decodeFromString(BaseResponse.serializer(), content)
            return failResult(errorMessage(error), status, error, content, onResponse)
        } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            return ApiResponse(StringResolver.resolve(AccountAndAlertStrings.requestTimeout()), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            return ApiResponse(StringResolver.resolve(AccountAndAlertStrings.serviceUnavailable()), 503)
        }
    }

    private suspend fun refreshToken(staleSnapshot: String?) {
        val api2 = GlobalContext.get().get<ApiService2>()
        // staleSnapshot is the token the request was sent with, so a refresh that another caller
        // finished since shows up as a changed value and is not repeated.
        mutex.withLock {
            // Another caller already refreshed the token while this one waited
            if (staleSnapshot != AppPrefs.getToken()) return@withLock
            try {
                // A non-success token response is ignored, leaving the stored token unchanged.
                val response = api2.requestToken(TokenRequest())
                if (response.status.isSuccess()) {
                    val body = response.bodyAsText()
                    val loginResponse =
                        jsonParser().decodeFromString(LoginResponse.serializer(), body)
                    AppServices.saveLoginData(loginResponse.data)
                }
            } catch (e: Exception) {
                logCrash("Refresh Token Failed: $e", e)
            }
        }
    }

    /**
     * Tries to parse the error body with the endpoint's own parser so the result can carry it, and
     * drops that payload if parsing throws.
     */
    private fun failResult(
        message: String,
        status: Int,
        response: BaseResponse,
        content: String,
        onResponse: (String) -> BaseResponse
    ): ApiResponse {
        return try {
            ApiResponse(message, status, response.code, onResponse(content))
        } catch (e: Exception) {
            ApiResponse(message, status, response.code)
        }
    }

    private fun errorMessage(response: BaseResponse): String {
        // Each errors entry holds a JSON array of strings, flattened in entry order; for example
        // {"name":["a","b"],"age":["c"]} renders as "a\nb\nc".
        val errorList = response.errors?.entries?.flatMap { entry ->
            entry.value.jsonArray.map { it.jsonPrimitive.content }
        } ?: emptyList()
        val renderedMessage =
            (if (errorList.isEmpty()) ErrorMessages.messagesOr(response.message) else errorList)
                .joinToString("\n")

        // A new Exception is passed only so the log entry carries a stack trace; the message is
        // logged before being returned.
        logCrash("Api Error : $renderedMessage", Exception())
        return renderedMessage
    }
}
