/*
 * Sends a logout request and turns every result into an ApiResponse, decoding success and error
 * bodies as BaseResponse. Error bodies are reduced to one message, either the joined field errors
 * or the top-level message, and logged. A 401 triggers a token refresh that is guarded by a mutex
 * and the token that was sent with the request, followed by one retry. The retry's outcome is
 * returned directly. Connectivity loss and thrown exceptions map to fixed 503 or 408 failures.
 */
package app.auth

import app.api.ApiClient
import app.api.ApiResponse
import app.api.ApiService
import app.error2.ApiException
import app.network.TaipayNetworkPlugin
import app.resources.Res
import app.location.AppServices
import app.session.getToken
import app.ui5.StringResolver
import app.util.ErrorChecker
import app.util.ResponseReader
import app.util.logCrash
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext

import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * Repository for the logout call. Every outcome, including thrown exceptions, is returned as an
 * ApiResponse; only a cancellation is rethrown.
 */
class LoginRepository(
    private val api: ApiService
) : ApiClient() {

    suspend fun callApi(): ApiResponse {
        return try {
            // When offline, no request is made and a 503 no_internet failure is returned at once.
            if (TaipayNetworkPlugin.isConnected()) {
                // The token is read before the request so that, after a 401, it can be compared
                // with the token that is current at that point.
                val sentToken = getToken()
                val apiResponse = api.logout()
                val httpCode = apiResponse.status.value
                val body  = ResponseReader.read(apiResponse)

                if (ErrorChecker.isSuccess(apiResponse.status)) {
                    val data = getJson().decodeFromString(BaseResponse.serializer(), body)
                    ApiResponse.Success(data)
                } else {
                    val json = getJson().decodeFromString(BaseResponse.serializer(), body)
                    // Each errors value is read as a JSON array of primitives and flattened;
                    // {"email":["a","b"],"name":["c"]} yields a, b, c, joined as "a\nb\nc". A null
                    // errors map, or one with no entries, falls back to json.message.
                    val errorMessages = json.errors?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()

                    val finalMessage = errorMessages.ifEmpty {
                        listOf(json.message)
                    }.joinToString(separator = "\n")

                    "Api Error : $finalMessage".logCrash(Exception())

                    try {
                        if(httpCode==401){
                            // The token service is taken from the Koin global context rather than
                            // from the injected api, so Koin must already be started.
                            val result = GlobalContext.get().get<ApiService>()
                            // The token the first call was sent with, so a caller whose 401 came
                            // late can see whether another caller already refreshed it.
                            val oldToken = sentToken
                            // Concurrent 401s queue here. The first caller refreshes and saves.
                            // Later callers see a token different from the one they sent and skip
                            // the refresh.
                            refreshMutex.withLock {
                                // Refresh only if no other call has replaced the token meanwhile
                                val currentToken = getToken()
                                if (currentToken == oldToken) {
                                    try {
                                        // A failed or non-success refresh is only logged; nothing
                                        // is saved and execution falls through to the retry.
                                        val response = result.requestToken(TokenRequest())
                                        if(ErrorChecker.isSuccess(response.status)){
                                            val loginResponse = getJson().decodeFromString(
                                                LoginResponse.serializer(),
                                                ResponseReader.read(response)
                                            )
                                            // Nothing is saved when the refresh response is not a
                                            // success, so the retry below then runs with whatever
                                            // token is current.
                                            AppServices.saveLoginData(loginResponse.data)
                                        }
                                    } catch (e: Exception) {
                                        "Refresh Token Failed: $e".logCrash(e)
                                    }

                                }
                            }

                            // Repeat the call once with the refreshed token
                            return try {
                                // The retry runs whether the refresh succeeded, failed or was
                                // skipped. Because its result is returned from callApi directly, a
                                // 401 never reaches the Fail built further down, and a second 401
                                // becomes an ordinary Fail with no further refresh.
                                val retryResponse = api.logout()
                                val retryCode = retryResponse.status.value
                                val retryBody = ResponseReader.read(retryResponse)

                                if (ErrorChecker.isSuccess(retryResponse.status)) {
                                    val data = getJson().decodeFromString(BaseResponse.serializer(), retryBody)
                                    ApiResponse.Success(data)
                                } else {
                                    val retryJson = getJson().decodeFromString(BaseResponse.serializer(), retryBody)
                                    val retryErrors = retryJson.errors?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()

                                    val retryMessage = retryErrors.ifEmpty {
                                        listOf(retryJson.message)
                                    }.joinToString(separator = "\n")

                                    "Api Error : $retryMessage".logCrash(Exception())

                                    // The body is decoded again to attach it to the failure. If
                                    // that throws, the Fail without the body is used instead.
                                    try {
                                        ApiResponse.Fail(
                                            retryMessage,
                                            retryCode,
                                            retryJson.code,
                                            getJson().decodeFromString(BaseResponse.serializer(), retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResponse.Fail(retryMessage, retryCode, retryJson.code)
                                    }
                                }
                            } catch (e: ApiException) {
                                "Api Exception : $e".logCrash(e)
                                // An ApiException maps to unknown_error with 408. Any other
                                // exception but cancellation maps to no_internet with 503.
                                ApiResponse.Fail(StringResolver.getString(Res.string.unknown_error), 408)
                            } catch (e: Exception) {
                                // Cancellation must propagate so the coroutine stops. It passes
                                // through the enclosing catch, which rethrows it again.
                                if (e is CancellationException) throw e
                                "Api Exception : $e".logCrash(e)
                                ApiResponse.Fail(StringResolver.getString(Res.string.no_internet), 503)
                            }
                        }

                        // Only non-401 errors reach this point. It carries the joined message, the
                        // HTTP status, the body's code and the decoded body.
                        ApiResponse.Fail(
                            finalMessage,
                            httpCode,
                            json.code,
                            getJson().decodeFromString(BaseResponse.serializer(), body)
                        )
                    } catch (e: Exception) {
                        // Any other exception thrown in this block, including one from token
                        // lookup inside the lock, yields a failure without the decoded body.
                        if (e is CancellationException) throw e
                        ApiResponse.Fail(finalMessage, httpCode, json.code)
                    }
                }
            } else {
                val text = StringResolver.getString(Res.string.no_internet)
                ApiResponse.Fail(text, 503)
            }
        } catch (e: ApiException) {
            "Api Exception : $e".logCrash(e)
            ApiResponse.Fail(StringResolver.getString(Res.string.unknown_error), 408)
        } catch (e: Exception) {
            // Cancellation is rethrown before logging so it is never reported as a network
            // failure.
            if (e is CancellationException) throw e
            "Api Exception : $e".logCrash(e)
            // Every other exception, including a body that fails to decode on the first response,
            // is reported as no_internet with 503.
            val text = StringResolver.getString(Res.string.no_internet)
            ApiResponse.Fail(text, 503)
        }
    }

}
