package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest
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
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Sends a library change to the API and maps the outcome to an ApiResult.
     * On a 401 the token is refreshed once under the shared refresh mutex and
     * the call is retried.
     */
    suspend fun changeLibrary(
        transactionId: String,
        libraryId: String
    ): ApiResult<BaseResponse> {
        // This returns before any request is made, using 503 so callers handle it like a lost
        // connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        try {
            val response: HttpResponse = apiService.changeLibrary(
                transactionId,
                request = ChangeLibraryRequest(libraryId)
            )

            val responseCode = response.status.value
            val responseBody: String = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // A non-success body that does not decode as BaseResponse throws into the outer
                // catch. The caller then sees the no-internet message with code 503 rather than
                // the real status.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
                // Every array in errors is flattened in map order, e.g. {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz". When errors is null or yields nothing, the top-level message is
                // used instead.
                val errorMessage: String = (errorResponse.errors
                    ?.entries
                    ?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList())
                    .ifEmpty { listOf(errorResponse.message) }
                    .joinToString(separator = "\n")
                // Every non-success response is reported here, including a 401 that later succeeds
                // on retry.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                if(responseCode==401){
                    try {
                        // MemberApiService is resolved from Koin only when a 401 occurs, not
                        // passed in through the constructor.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock, so the comparison inside
                        // can tell whether another caller refreshed it while this one waited. In
                        // that case the refresh is skipped and the retry uses the newer token.
                        val oldToken=PreferenceManager.token
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if(oldToken==PreferenceManager.token){
                                try {
                                    val checkToken = memberApiService.refreshToken(TokenRequest())
                                    if (checkToken.status.isSuccess()){
                                        val checkBody: String = checkToken.bodyAsText()
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(checkBody).data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is reported but not rethrown, so the retry
                                    // still runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried exactly once, whether or not the refresh succeeded.
                        // A second 401 is returned as an ordinary error and triggers no further
                        // refresh.
                        return try {
                            val backgroundResponse: HttpResponse = apiService.changeLibrary(transactionId, request = ChangeLibraryRequest(libraryId))
                            val backgroundCode = backgroundResponse.status.value
                            val backgroundBody: String = backgroundResponse.bodyAsText()
                            if(backgroundResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(backgroundBody))
                            } else {
                                val backgroundError = json.decodeFromString<BaseResponse>(backgroundBody)
                                val backgroundMessage: String = (backgroundError.errors
                                    ?.entries
                                    ?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList())
                                    .ifEmpty { listOf(backgroundError.message) }
                                    .joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $backgroundMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        message = backgroundMessage,
                                        code = backgroundCode,
                                        errorData = json.decodeFromString<BaseResponse>(backgroundBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(message = backgroundMessage, code = backgroundCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                    } catch (e: Exception) {
                        // Fall back to the original error below
                    }
                } else {
                    try {
                        return ApiResult.Error(
                            message = errorMessage,
                            code = responseCode,
                            errors = errorResponse.code,
                            errorData = json.decodeFromString<BaseResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                        // Fall back to the error without data below
                    }
                }

                // This is reached for a 401 only when an exception escapes the refresh block, such
                // as the Koin lookup failing. For other codes it is reached only when decoding
                // errorData throws.
                return ApiResult.Error(
                    message = errorMessage,
                    code = responseCode,
                    errors = errorResponse.code
                )
            }

            // A success body that fails to decode is also caught below and reported as 503.
            val data = json.decodeFromString<BaseResponse>(responseBody)
            return ApiResult.Success(data = data)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)

            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }
}
