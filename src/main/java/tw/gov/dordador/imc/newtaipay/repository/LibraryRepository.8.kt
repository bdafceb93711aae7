package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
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
import org.koin.core.Koin
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.BookResponse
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

/**
 * Fetches a library book and maps every outcome to an ApiResult. On a 401 it may refresh the token
 * once and retry once.
 */
class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getBook(id: String): ApiResult<BookResponse> {
        // Skips the request when offline and reports it with status 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getLibraryBook(id)
            val code = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data = json.decodeFromString(BookResponse.serializer(), body)
                ApiResult.Success(data)
            } else {
                val errorData = json.decodeFromString(BaseResponse.serializer(), body)
                // Flattens every string in each errors array into one line each. For example
                // {"id":["a","b"]} gives "a\nb". A null or empty result falls back to message.
                val errorMessages = errorData.errors
                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                    .orEmpty()
                    .ifEmpty { listOf(errorData.message) }
                    .joinToString("\n")
                // This exception is created only to carry a stack trace into the crash report.
                val error = Exception()
                CrashReport.sendException("Api Error : $errorMessages", error)
                if (code == HttpStatusCode.Unauthorized.value) {
                    try {
                        val koin: Koin = KoinPlatform.getKoin()
                        val memberService: MemberApiService = koin.get()
                        // The token is read before taking the lock. If it differs once the lock is
                        // held, another call has already refreshed it, so concurrent 401s cause
                        // one refresh.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only refresh when no other call has replaced the token meanwhile
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberService.refreshToken(TokenRequest())
                                    // A failed or unsuccessful refresh does not stop the retry;
                                    // the request is simply sent again with whatever token is
                                    // stored.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the current token
                        val retryResult: ApiResult<BookResponse> = try {
                            // The retry is not refreshed again on a second 401, so a request can
                            // loop at most once.
                            val response = apiService.getLibraryBook(id)
                            val code = response.status.value
                            val body = response.bodyAsText()
                            if (response.status.isSuccess()) {
                                val data = json.decodeFromString(BookResponse.serializer(), body)
                                ApiResult.Success(data)
                            } else {
                                val retryErrorData = json.decodeFromString(BaseResponse.serializer(), body)
                                val retryErrorMessages = retryErrorData.errors
                                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                                    .orEmpty()
                                    .ifEmpty { listOf(retryErrorData.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessages", Exception())
                                try {
                                    // An error body may still carry book data; it is attached when
                                    // it decodes.
                                    val data = json.decodeFromString(BookResponse.serializer(), body)
                                    ApiResult.Error(retryErrorMessages, code, null, data)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessages, code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                        // Any exception escaping the lookup or retry block falls through to the
                        // first response's error below.
                        return retryResult
                    } catch (e: Exception) {
                        // Fall back to the error of the first response
                    }
                } else {
                    try {
                        // A non-401 error body may still carry book data; it is attached when it
                        // decodes, otherwise it is dropped.
                        val data = json.decodeFromString(BookResponse.serializer(), body)
                        return ApiResult.Error(errorMessages, code, errorData.code, data)
                    } catch (e: Exception) {
                        // Body has no book data; return the error without it
                    }
                }
                ApiResult.Error(errorMessages, code, errorData.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // Catches any other failure, including a body that does not decode, and reports it as
            // no internet with status 503.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }
}
