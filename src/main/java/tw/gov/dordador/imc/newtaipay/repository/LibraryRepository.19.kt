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
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse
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

class LibraryRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    suspend fun getReserveLibraryList(): ApiResult<LibraryListResponse> {
        // Offline devices never reach the API; the no-internet error is returned with 503.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        return try {
            val response = apiService.getReserveLibraryList()
            val statusCode = response.status.value
            // The body is read once and reused for both the success and the error decoding.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString(LibraryListResponse.serializer(), bodyText))
            } else {
                val errorBaseResponse = json.decodeFromString(BaseResponse.serializer(), bodyText)
                val msg = errorBaseResponse.errors?.let { errors ->
                    errors.entries.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }
                } ?: emptyList()

                // Field errors take priority over the top-level message. Example: errors
                // {"name":["a","b"]} gives "a\nb"; with no errors, the message alone is used.
                val errorMsg = if (msg.isNotEmpty()) msg else listOf(errorBaseResponse.message)
                val errorMessage = errorMsg.joinToString("\n")
                // Every non-2xx is reported, including a 401 that the retry may still recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if (statusCode == 401) {
                    // Refresh the token once (unless another caller already did) and retry the request.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.getToken()
                        // Compares the token read before waiting on the lock: if another caller
                        // already replaced it, this one skips the refresh and just retries with
                        // the new token, so concurrent 401s cause one refresh call.
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshRes = memberApiService.refreshToken(TokenRequest())
                                    if (refreshRes.status.isSuccess()) {
                                        val refreshBody = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshRes.bodyAsText()
                                        )
                                        Utils.setTokenData(refreshBody.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored, and its result is what
                                    // the caller gets.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Exactly one retry: a second 401 is not refreshed again but returned as
                        // an Error.
                        try {
                            val retryResponse = apiService.getReserveLibraryList()
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                return ApiResult.Success(
                                    json.decodeFromString(LibraryListResponse.serializer(), retryBodyText)
                                )
                            } else {
                                val retryErrorBase =
                                    json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                                val retryMsg = retryErrorBase.errors?.let { errors ->
                                    errors.entries.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                } ?: emptyList()
                                val retryErrorMessage = (retryMsg.ifEmpty { listOf(retryErrorBase.message) })
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // Same as the first attempt: attach the decoded body when it fits,
                                // else return the error alone.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString(LibraryListResponse.serializer(), retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (requestTimeoutException: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                requestTimeoutException.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Reached when the Koin lookup, token read or lock itself throws; the
                        // caller then gets the original 401 error.
                        ApiResult.Error(errorMessage, statusCode, errorBaseResponse.code)
                    }
                } else {
                    // A failed response may still carry a body that fits LibraryListResponse; it
                    // is attached when it decodes, otherwise the Error has no payload.
                    try {
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            errorBaseResponse.code,
                            json.decodeFromString(LibraryListResponse.serializer(), bodyText)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            errorBaseResponse.code,
                            null
                        )
                    }
                }
            }
        } catch (requestTimeoutException: HttpRequestTimeoutException) {
            // Must stay above the generic Exception catch, or timeouts would fall into the
            // no-internet branch.
            CrashReport.sendException("Api Exception : $requestTimeoutException", requestTimeoutException)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                requestTimeoutException.hashCode()
            )
        } catch (e: Exception) {
            // Also catches decoding failures, so a non-JSON error body ends up as the no-internet
            // 503 result.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
