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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * The broad catches turn every failure into ApiResult.Error instead of throwing to the caller.
 */
@Suppress("TooGenericExceptionCaught")
class HospitalRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    /**
     * 查詢已預約掛號列表
     */
    suspend fun getBookingList(): ApiResult<OPDBookingListResponse> {
        // The return statements inside this inline run block leave getBookingList directly.
        return run {
            // Connectivity is checked before any request. Being offline is reported with code 503.
            if (!isInternetConnected()) {
                return ApiResult.Error(
                    message = getString(Res.string.alert_api_no_internet),
                    code = 503
                )
            }

            try {
                val response = apiService.getOPDBookingList()
                val status = response.status.value
                // The body is read once as text, because it is decoded either as the success model
                // or as BaseResponse depending on the status.
                val bodyText = response.bodyAsText()

                if (response.status.isSuccess()) {
                    val data = json.decodeFromString<OPDBookingListResponse>(bodyText)
                    ApiResult.Success(data = data)
                } else {
                    // If the error body is not valid BaseResponse JSON, the outer catch reports it
                    // as a 503 no-internet error.
                    val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                    // Each value in errors must be a JSON array of primitives. For example,
                    // {"a":["x","y"],"b":["z"]} becomes "x\ny\nz". When errors is null or every
                    // array is empty, the top-level message is used instead.
                    val messages = baseResponse.errors?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                    val responseMessage = if (messages.isEmpty()) {
                        listOf(baseResponse.message)
                    } else {
                        messages
                    }.joinToString("\n")
                    // Every non-success response is reported, including a 401 that the retry later
                    // recovers.
                    CrashReport.sendException("Api Error : $responseMessage", Exception())
                    if (status == 401) {
                        try {
                            val service: MemberApiService = KoinPlatform.getKoin().get()
                            // The token is read before taking the lock and compared inside it, so
                            // when several calls get 401 at once, only the first refreshes. The
                            // others find the token already replaced and go straight to the retry.
                            val oldToken = PreferenceManager.token
                            refreshMutex.withLock {
                                // Only refresh when no other caller has already replaced the token
                                if (oldToken == PreferenceManager.token) {
                                    try {
                                        val refreshResponse = service.refreshToken(
                                            tokenRequest = TokenRequest()
                                        )
                                        if (refreshResponse.status.isSuccess()) {
                                            val refreshData = refreshResponse.bodyAsText()
                                            val response = json.decodeFromString<LoginResponse>(refreshData)
                                            Utils.setTokenData(response.data)
                                        }
                                    } catch (e: Exception) {
                                        // A refresh failure is only reported here. The retry below
                                        // still runs with whatever token is stored.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            // The retry runs exactly once, whether or not the refresh succeeded. A
                            // second 401 is returned as an error and starts no further refresh, so
                            // there is no loop.
                            return try {
                                val retryResponse = apiService.getOPDBookingList()
                                val retryStatus = retryResponse.status.value
                                val retryBodyText = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    val retryData = json.decodeFromString<OPDBookingListResponse>(retryBodyText)
                                    ApiResult.Success(data = retryData)
                                } else {
                                    val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBodyText)
                                    val retryMessages = retryErrorResponse.errors?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                    val retryMessage = if (retryMessages.isEmpty()) {
                                        listOf(retryErrorResponse.message)
                                    } else {
                                        retryMessages
                                    }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())
                                    try {
                                        // The error body may not fit OPDBookingListResponse. In
                                        // that case the error is returned without errorResponse.
                                        ApiResult.Error(
                                            message = retryMessage,
                                            code = retryStatus,
                                            errorResponse = json.decodeFromString<OPDBookingListResponse>(retryBodyText)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            message = retryMessage,
                                            code = retryStatus
                                        )
                                    }
                                }
                            } catch (timeout: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $timeout", timeout)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_timeout),
                                    code = timeout.hashCode()
                                )
                            } catch (ex: Exception) {
                                CrashReport.sendException("Api Exception : $ex", ex)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_no_internet),
                                    code = 503
                                )
                            }
                        } catch (e: Exception) {
                            // Falls back to the original error below
                        }
                    } else {
                        try {
                            return ApiResult.Error(
                                message = responseMessage,
                                code = status,
                                errorCode = baseResponse.code,
                                errorResponse = json.decodeFromString<OPDBookingListResponse>(bodyText)
                            )
                        } catch (e: Exception) {
                            // Falls back to the original error below
                        }
                    }
                    // This is reached when the 401 handling throws before returning, or when
                    // decoding errorResponse fails for a non-401 status.
                    ApiResult.Error(
                        message = responseMessage,
                        code = status,
                        errorCode = baseResponse.code
                    )
                }
            } catch (timeout: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $timeout", timeout)
                ApiResult.Error(
                    message = getString(Res.string.alert_api_timeout),
                    code = timeout.hashCode()
                )
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(
                    message = getString(Res.string.alert_api_no_internet),
                    code = 503
                )
            }
        }
    }

}
