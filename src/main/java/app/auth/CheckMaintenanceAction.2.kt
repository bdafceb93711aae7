/*
 * Fetches the features list over the shared HTTP client and turns each outcome other than
 * cancellation into an ApiResult. Success decodes the body. A failed status becomes an ErrorResult
 * built from the response's error map or message. Timeouts map to 408, and other exceptions or no
 * network map to 503. A 401 calls refreshToken, which makes concurrent callers wait on
 * ScopeHolder.tokenMutex, and then the request is repeated exactly once.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.ui5.ErrorMessages
import common.logCrash
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import network.isNetworkAvailable
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import resources.StringResources
import app.api.ApiService2
import app.location.AppPrefs
import app.location.AppServices
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * Use case: call the features endpoint and return the typed result.
 * On a 401 the token is refreshed and the call is retried once.
 */
class CheckMaintenanceAction(val repository: ApiService2) : ScopeHolder() {

    suspend fun loadFeatures(): ApiResult {
        // When offline no request is sent, and the caller gets 503 with the localized network
        // error.
        if (!isNetworkAvailable()) {
            return ErrorResult(
                errorMessage = getString(StringResources.networkError()),
                errorCode = 503
            )
        }
        return try {
            // Captured before the request so that refreshToken can compare it with the stored
            // token under the lock. Reading it after the call could pick up a token that another
            // caller already refreshed, which would trigger a second refresh.
            val sentToken = AppPrefs.token
            val response = repository.client.get("ntpc/features")
            val statusCode = response.status.value

            val isSuccess = response.status.isSuccess()

            // The body is read once and reused for the success decode, the error decode and the
            // rawError attempt.
            val content = response.bodyAsText()

            if (isSuccess) {
                val data = apiScope().decodeFromString<HomeFeatureResponse>(content)
                ApiSuccess(result = data)
            } else {
                val error = apiScope().decodeFromString<BaseResponse>(content)

                // Each value in the errors map is read as a JSON array of strings and flattened in
                // map order, so {"a":["x"],"b":["y","z"]} yields "x\ny\nz". A null map or
                // all-empty arrays fall back to formatErrors(message). A non-array value throws
                // and ends in the outer 503 catch.
                val errorMessage = (error.errors?.let { errors ->
                    errors.entries.flatMap { (_, elem) ->
                        elem.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()).ifEmpty { ErrorMessages.formatErrors(error.message) }
                    .joinToString("\n")

                // Logged for every failed status, including a 401 that is about to be retried.
                logCrash("Api Error : $errorMessage", Exception())

                try {
                    if (statusCode == 401) {
                        // Refresh failures are only logged inside refreshToken, so the retry still
                        // runs with whatever token is stored.
                        refreshToken(sentToken)
                        // Retry once with the refreshed token
                        try {
                            // Only one retry is made. A second 401 is returned as an error without
                            // another refresh.
                            val retryResponse = repository.client.get("ntpc/features")
                            val retryStatusCode = retryResponse.status.value
                            val retryContent = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val data = apiScope().decodeFromString<HomeFeatureResponse>(retryContent)
                                return ApiSuccess(result = data)
                            }
                            val retryError = apiScope().decodeFromString<BaseResponse>(retryContent)

                            val retryMessage = (retryError.errors?.let { errors ->
                                errors.entries.flatMap { (_, elem) ->
                                    elem.jsonArray.map { it.jsonPrimitive.content }
                                }
                            } ?: emptyList()).ifEmpty { ErrorMessages.formatErrors(retryError.message) }
                                .joinToString("\n")

                            logCrash("Api Error : $retryMessage", Exception())

                            // rawError tries to decode the error body as HomeFeatureResponse. If
                            // that decode throws, the same result is returned without rawError.
                            return try {
                                ErrorResult(
                                    errorMessage = retryMessage,
                                    errorCode = retryStatusCode,
                                    breakingChange = retryError.code,
                                    rawError = apiScope().decodeFromString<HomeFeatureResponse>(retryContent)
                                )
                            } catch (e: Exception) {
                                ErrorResult(
                                    errorMessage = retryMessage,
                                    errorCode = retryStatusCode,
                                    breakingChange = retryError.code
                                )
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            // Timeouts and other failures of the retry map to 408 and 503, the
                            // same as the first attempt.
                            logCrash("Api Exception : $e", e)
                            return ErrorResult(
                                errorMessage = getString(StringResources.requestTimeout()),
                                errorCode = 408
                            )
                        } catch (e: Exception) {
                            // Cancellation is rethrown so that coroutine cancellation is never
                            // reported as a network error.
                            if (e is CancellationException) throw e
                            logCrash("Api Exception : $e", e)
                            return ErrorResult(
                                errorMessage = getString(StringResources.networkError()),
                                errorCode = 503
                            )
                        }
                    }

                    // Reached only for statuses other than 401, since the 401 branch returns on
                    // every path.
                    ErrorResult(
                        errorMessage = errorMessage,
                        errorCode = statusCode,
                        breakingChange = error.code,
                        rawError = apiScope().decodeFromString<HomeFeatureResponse>(content)
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown here too. Any other failure, such as the rawError
                    // decode, drops only rawError.
                    if (e is CancellationException) throw e
                    ErrorResult(
                        errorMessage = errorMessage,
                        errorCode = statusCode,
                        breakingChange = error.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // Covers timeouts from the first request and from reading its body.
            logCrash("Api Exception : $e", e)
            ErrorResult(
                errorMessage = getString(StringResources.requestTimeout()),
                errorCode = 408
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ErrorResult(
                errorMessage = getString(StringResources.networkError()),
                errorCode = 503
            )
        }
    }


    /**
     * [token] is the one the request was sent with; it is compared inside the shared lock. If a
     * concurrent caller already stored a new token since, the refresh is skipped
     * and the retry uses that token.
     */
    private suspend fun refreshToken(token: String?) {
        // The refresh uses the ApiService2 registered in Koin, not the constructor's repository.
        val authService = GlobalContext.get().get<ApiService2>()
        // The mutex lives on ScopeHolder, so concurrent refreshes from any holder run one after
        // another.
        ScopeHolder.tokenMutex.withLock {
            // Skip the refresh if another request already replaced the token since this one was sent
            if (token == AppPrefs.token) {
                try {
                    val tokenResponse = authService.refreshToken(TokenRequest())
                    // A non-success refresh leaves the stored login untouched and is not logged.
                    if (tokenResponse.status.isSuccess()) {
                        val data = apiScope().decodeFromString<LoginResponse>(tokenResponse.bodyAsText()).data
                        // Only a successful and decodable response saves a login. A decode error
                        // is caught and logged below.
                        AppServices.saveLogin(data)
                    }
                } catch (e: Exception) {
                    logCrash("Refresh Token Failed: $e", e)
                }
            }
        }
    }

}
