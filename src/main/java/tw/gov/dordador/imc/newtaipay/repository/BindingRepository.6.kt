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
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse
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

    // Fetches the HG point record; on 401 the token is refreshed once and the request retried.
    suspend fun getHgPointRecord(): ApiResult<HgPointRecordResponse> {
        // No request is made while offline. The same 503 result is used for any unexpected
        // exception below.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
        return try {
            val response = apiService.getHgPointRecord()
            val httpCode = response.status.value
            // The body is read once, before the status check, so both the success and the error
            // decoding use the same text.
            val rawJson = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString<HgPointRecordResponse>(rawJson)
                return ApiResult.Success(data)
            }
            val baseResponse = json.decodeFromString<BaseResponse>(rawJson)
            // Each value in `errors` must be a JSON array of primitives, and all values are
            // flattened into one list. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If
            // there are no entries, `message` is used.
            val errMsg = (baseResponse.errors?.entries?.flatMap { (_, messages) ->
                messages.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList())
                .ifEmpty { listOf(baseResponse.message) }
                .joinToString("\n")
            // This is reported before the 401 handling, so a failure that the refresh later
            // recovers is still reported.
            CrashReport.sendException(
                "Api Error : $errMsg",
                Exception()
            )
            // If decoding the error body as `HgPointRecordResponse` fails, or resolving
            // `MemberApiService` throws, the error falls back to the one built from the first
            // response, without `exception`.
            try {
                if (httpCode == 401) {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock, so a caller that waited while
                    // another caller refreshed sees a different token and skips its own refresh.
                    val oldToken = PreferenceManager.token
                    refreshMutex.withLock {
                        // Only refresh if no other caller has refreshed the token meanwhile
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val tokenRequest = TokenRequest()
                                val newResponse =
                                    memberApiService.refreshToken(tokenRequest)
                                if (newResponse.status.isSuccess()) {
                                    val body =
                                        json.decodeFromString<LoginResponse>(newResponse.bodyAsText())
                                    Utils.setTokenData(body.data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The request is retried exactly once, whether or not the refresh succeeded. A
                    // second 401 is returned as an error without another refresh.
                    try {
                        val newResponse = apiService.getHgPointRecord()
                        val newHttpCode = newResponse.status.value
                        val newRawJson = newResponse.bodyAsText()
                        if (newResponse.status.isSuccess()) {
                            val data =
                                json.decodeFromString<HgPointRecordResponse>(newRawJson)
                            ApiResult.Success(data)
                        } else {
                            val newBaseResponse =
                                json.decodeFromString<BaseResponse>(newRawJson)
                            val newErrMsg = (newBaseResponse.errors?.entries?.flatMap { (_, messages) ->
                                messages.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList())
                                .ifEmpty { listOf(newBaseResponse.message) }
                                .joinToString("\n")
                            CrashReport.sendException(
                                "Api Error : $newErrMsg",
                                Exception()
                            )
                            // When the error body also decodes as `HgPointRecordResponse`, it is
                            // attached as `exception`. Otherwise only the message and code are
                            // returned.
                            try {
                                ApiResult.Error(
                                    message = newErrMsg,
                                    httpCode = newHttpCode,
                                    exception = json.decodeFromString<HgPointRecordResponse>(newRawJson)
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    message = newErrMsg,
                                    httpCode = newHttpCode
                                )
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            message = getString(Res.string.alert_api_timeout),
                            httpCode = e.hashCode()
                        )
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(
                            message = getString(Res.string.alert_api_no_internet),
                            httpCode = 503
                        )
                    }
                } else {
                    ApiResult.Error(
                        message = errMsg,
                        httpCode = httpCode,
                        code = baseResponse.code,
                        exception = json.decodeFromString<HgPointRecordResponse>(rawJson)
                    )
                }
            } catch (e: Exception) {
                ApiResult.Error(
                    message = errMsg,
                    httpCode = httpCode,
                    code = baseResponse.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            // This handler comes before the general `Exception` handler so that timeouts get their
            // own message.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                httpCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
    }
}
