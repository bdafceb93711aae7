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
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.BookOPDResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Wraps bookOPD into an ApiResult: the expected failures (offline, error status, timeout, other
 * exceptions) become ApiResult.Error rather than being thrown to the caller.
 */
class HospitalRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    suspend fun bookOPD(data: BookOPDRequest): ApiResult<BookOPDResponse> {
        // Checked before any request is made, so an offline device gets a 503 result without a
        // network call.
        if (!isInternetConnected()) return ApiResult.Error(
            message = getString(Res.string.alert_api_no_internet),
            statusCode = 503
        )
    
        return try {
            val response = apiService.bookOPD(data)
            val statusCode = response.status.value
            // The body is read once as text so it can be decoded as either the success shape or
            // the error shape.
            val bodyString = response.bodyAsText()
    
            if (response.status.isSuccess()) {
                val parsedInfo = json.decodeFromString<BookOPDResponse>(bodyString)
                ApiResult.Success(parsedInfo)
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(bodyString)
                // Joins every string from every errors entry, one per line, and falls back to
                // message when errors is null or empty. For example, {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val fullMessage = errorResponse.errors?.flatMap { (_, elements) ->
                    elements.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                // Every non-success response is reported, including a 401 that may succeed on
                // retry.
                CrashReport.sendException("Api Error : $fullMessage", Exception())
                when (statusCode) {
                    401 -> try {
                        val service: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock so the check inside can tell
                        // whether another caller refreshed it while this one waited.
                        val currentToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only refresh if no other caller has refreshed the token meanwhile
                            if (currentToken == PreferenceManager.getToken()) {
                                    try {
                                        val response = service.refreshToken(TokenRequest())
                                        // A failed refresh is only reported; the retry still runs
                                        // with whatever token is stored.
                                        if (response.status.isSuccess()) {
                                            val bodyString = response.bodyAsText()
                                            val data = json.decodeFromString<LoginResponse>(bodyString).data
                                            Utils.setTokenData(data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            try {
                                // Retried exactly once; a second 401 is returned as an error, not
                                // refreshed again.
                                val retryResponse = apiService.bookOPD(data)
                                val retryStatusCode = retryResponse.status.value
                                val retryBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    val data = json.decodeFromString<BookOPDResponse>(retryBody)
                                    ApiResult.Success(data)
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                    val retryMessage = retryError.errors?.flatMap { (_, elements) ->
                                        elements.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty().ifEmpty { listOf(retryError.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    // The error body may also decode as BookOPDResponse; if it
                                    // does not, the error is returned without that payload.
                                    try {
                                        ApiResult.Error(
                                            retryMessage,
                                            retryStatusCode,
                                            null,
                                            json.decodeFromString<BookOPDResponse>(retryBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            message = retryMessage,
                                            statusCode = retryStatusCode
                                        )
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_timeout),
                                    statusCode = e.hashCode()
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_no_internet),
                                    statusCode = 503
                                )
                            }
                        } catch (e: Exception) {
                            ApiResult.Error(fullMessage, statusCode, errorResponse.code)
                        }
                        else -> try {
                            ApiResult.Error(
                                fullMessage,
                                statusCode,
                                errorResponse.code,
                                json.decodeFromString<BookOPDResponse>(bodyString)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(fullMessage, statusCode, errorResponse.code)
                        }
                    }
                }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                statusCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = 503
            )
        }
    }
    
}
