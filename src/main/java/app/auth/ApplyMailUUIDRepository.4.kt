/*
 * Fetches the "ntpc/cases/terms" endpoint through the injected ApiService2 client and reports
 * every outcome as a returned response object instead of throwing. A success is wrapped in a
 * BookApiResponse holding the decoded TermsResponse, and an error becomes an ApiResponse with a
 * message and an HTTP status. On a 401 it takes the shared ApiClient.tokenMutex, refreshes the
 * login only if the stored token is still the one that was sent, and then repeats the request
 * exactly once. Being offline, ApiException and other exceptions map to 503 or 408 responses,
 * while coroutine cancellation is rethrown.
 */
package app.auth

import api.call.ApiClient
import api.call.ApiResponse
import api.call.BookApiResponse
import app.api.ApiService2
import app.error2.ApiException
import app.location.AppPrefs
import app.location.AppServices
import app.logging.logFailure
import app.logging.logFailureResult
import app.network.Suspension
import app.resources.LangKeysJ
import app.ui5.StringResolver
import app.ui5.logCrash
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.util.r7_2
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TermsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

class ApplyMailUUIDRepository(
    val repository: ApiService2
) : ApiClient() {

    // Loads the terms; on 401 refreshes the token once and repeats the request.
    suspend fun loadTerms(): Any {
        r7_2.b()
        // Checked before any request, so being offline returns a localized 503 without touching
        // the HTTP client.
        if (!Suspension.isNetworkAvailable()) {
            return ApiResponse(StringResolver.getString(LangKeysJ.str_no_internet_v2), 503)
        }

        try {
            val sentToken = AppPrefs.getToken()
            val res = this.repository.client.get("ntpc/cases/terms")

            val code = res.status.value
            // The body is read once as text because it may be decoded either as TermsResponse or
            // as BaseResponse.
            val body = res.bodyAsText()

            return if (res.status.isSuccess())
                BookApiResponse(json.decodeFromString(TermsResponse.serializer(), body))
            else
                json.decodeFromString(BaseResponse.serializer(), body).let {
                    // Each errors entry must be a JSON array of strings, and they are flattened in
                    // map order. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A null
                    // map, or only empty arrays, falls back to the message. A non-array value
                    // throws here, outside the inner try, so the catch at the end returns 503.
                    val error = it.errors?.entries?.flatMap { el ->
                        el.value.jsonArray.map { s -> s.jsonPrimitive.content }
                    } ?: emptyList()
                    val errorMessage = error.ifEmpty { listOf(it.message) }.joinToString("\n")
                    logCrash("Api Error : $errorMessage", Exception())
                    try {
                        // Even a non-401 error body is decoded as TermsResponse so its data can
                        // travel with the error. If that decode fails, the catch below returns the
                        // response without data.
                        if (code != 401)
                            ApiResponse(
                                errorMessage,
                                code,
                                it.code,
                                json.decodeFromString(TermsResponse.serializer(), body)
                            )
                        else {
                            val response = GlobalContext.get().get<ApiService2>()
                            // The token the first request was sent with, so after the lock we can
                            // tell whether another coroutine refreshed it since.
                            val token = sentToken
                            // Concurrent 401s queue on this lock. The first one refreshes, and the
                            // later ones see a changed token and skip straight to the retry, so
                            // there is a single refresh call.
                            ApiClient.tokenMutex.lock()
                            try {
                                if (token == AppPrefs.getToken()) {
                                    try {
                                        val res =
                                            response.requestToken(
                                                TokenRequest()
                                            )
                                        // A failed refresh status or exception leaves the stored
                                        // login data unchanged. The retry below still runs either
                                        // way.
                                        if (res.status.isSuccess()) {
                                            val tokenRes = res.bodyAsText()
                                            val login =
                                                json.decodeFromString(
                                                    LoginResponse.serializer(),
                                                    tokenRes
                                                )
                                            AppServices.saveLoginData(login.data)
                                        }
                                    } catch (e3: Exception) {
                                        logCrash("Refresh Token Failed: $e3", e3)
                                    }
                                }
                            } finally {
                                ApiClient.tokenMutex.unlock(null)
                            }
                            // The retry repeats the first-pass handling without any 401 branch. A
                            // second 401 is returned as an ordinary error, so there is never more
                            // than one retry.
                            try {
                                val res = this.repository.client.get("ntpc/cases/terms")

                                val code = res.status.value
                                val body = res.bodyAsText()

                                if (res.status.isSuccess())
                                    BookApiResponse(
                                        json.decodeFromString(
                                            TermsResponse.serializer(),
                                            body
                                        )
                                    )
                                else
                                    json.decodeFromString(
                                        BaseResponse.serializer(),
                                        body
                                    ).let {
                                        val error = it.errors?.entries?.flatMap { el ->
                                            el.value.jsonArray.map { s -> s.jsonPrimitive.content }
                                        } ?: emptyList()
                                        val errorMessage =
                                            error.ifEmpty { listOf(it.message) }.joinToString("\n")
                                        logCrash("Api Error : $errorMessage", Exception())
                                        try {
                                            ApiResponse(
                                                errorMessage,
                                                code,
                                                it.code,
                                                json.decodeFromString(
                                                    TermsResponse.serializer(),
                                                    body
                                                )
                                            )
                                        } catch (e: Exception) {
                                            // Used when the retried error body does not decode as
                                            // TermsResponse. It keeps the message, the HTTP status
                                            // and the body's own code.
                                            ApiResponse(errorMessage, code, it.code)
                                        }
                                    }
                            } catch (e: ApiException) {
                                logCrash("Api Exception : $e", e)
                                ApiResponse(StringResolver.getString(LangKeysJ.str_request_timeout), 408)
                            } catch (e: Exception) {
                                // Cancellation is rethrown so that a cancelled coroutine is not
                                // reported as a 503 response.
                                if (e is CancellationException) throw e
                                logCrash("Api Exception : $e", e)
                                ApiResponse(StringResolver.getString(LangKeysJ.str_no_internet_v2), 503)
                            }
                        }
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        // Reached mainly when a non-401 error body is not a TermsResponse.
                        // Cancellation from waiting on the mutex is rethrown just above instead.
                        ApiResponse(errorMessage, code, it.code)
                    }
                }
        } catch (e: ApiException) {
            // The string key for the 408 message comes from the value logFailure returns.
            return ApiResponse(StringResolver.getString(logFailure("Api Exception : ", e, e)), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Covers failures before the inner try, such as a request error or an error body that
            // is not a valid BaseResponse.
            return ApiResponse(StringResolver.getString(logFailureResult("Api Exception : ", e, e)), 503)
        }
    }

}
