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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.OPDListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Fetches the current OPD list for an area and maps every outcome to an ApiResult, so callers
 * never receive a thrown exception from the request itself.
 */
class HospitalRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    suspend fun getCurrentOPDList(areaCode: String): ApiResult<OPDListResponse> {
        if (!isInternetConnected()) {
            // Returns before any request is made. 503 stands for no connection here, not a server
            // reply.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val httpResponse: HttpResponse = apiService.getCurrentOPDList(areaCode)
            val statusCode = httpResponse.status.value
            val bodyText = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<OPDListResponse>(bodyText))
            } else {
                // If the error body is not a BaseResponse, this throws and the outer catch returns
                // the no-internet error with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(bodyText)
                val errorMessages = errorResponse.errors
                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                // Field errors are flattened in order, and the message is used only when there are
                // none. For example, {"a":["x","y"]} gives "x\ny".
                val msg = errorMessages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $msg", Exception())

                try {
                    // 401 : Refresh Token
                    if (statusCode == 401) {
                        val api = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting on the lock. If another call refreshed
                        // it while this one waited, the values differ and the refresh is skipped.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other call has refreshed the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported. The retry below still
                                    // runs, using whatever token is stored.
                                    val refreshRes = api.refreshToken(TokenRequest())
                                    if (refreshRes.status.isSuccess()) {
                                        val responseBody = refreshRes.bodyAsText()
                                        val data = json.decodeFromString<LoginResponse>(responseBody).data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request once, without another token refresh
                        return try {
                            // The retry calls apiService directly rather than recursing, so a
                            // second 401 becomes an Error and cannot loop.
                            val retryResponse: HttpResponse = apiService.getCurrentOPDList(areaCode)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<OPDListResponse>(retryBodyText))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorMessages = retryErrorResponse.errors
                                    ?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryMsg = retryErrorMessages.ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    // Some error bodies still decode as OPDListResponse. When they
                                    // do not, the error is returned without data.
                                    ApiResult.Error(
                                        message = retryMsg, code = retryStatusCode,
                                        data = json.decodeFromString<OPDListResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // This code is the exception's hash, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    }

                    // This also catches failures outside the retry's own try, such as the Koin
                    // lookup, and returns the error without data.
                    return ApiResult.Error(
                        message = msg, code = statusCode,
                        errorCode = errorResponse.code,
                        data = json.decodeFromString<OPDListResponse>(bodyText)
                    )
                } catch (e: Exception) {
                    return ApiResult.Error(
                        message = msg, code = statusCode,
                        errorCode = errorResponse.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
