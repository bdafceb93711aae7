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

    // Calls the unbinding API, handles error bodies, refreshes the token on a 401 and retries once,
    // and maps failures to error results.
    suspend fun unbindHg(): ApiResult<BaseResponse> {
        // Without a connection, no request is sent and the result is a 503 with the no-internet
        // text.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.unbindHappyGo()
            val status = response.status.value
            // The body is read once as text so both the success and error paths can decode it from
            // the same string.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(bodyText))
            } else {
                // An error body that isn't a BaseResponse throws here, outside the inner try, so
                // it ends in the outer catch as a 503.
                val errorRes = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of primitives. For example,
                // {"a":["x","y"],"b":["z"]} flattens to x, y, z, which is joined as "x\ny\nz".
                val errorList = errorRes.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // If there are no field errors, the top-level message is used instead.
                val fullErrorMessage = errorList.ifEmpty { listOf(errorRes.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $fullErrorMessage", Exception())
                try {
                    if (status == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before taking the lock. This lets concurrent 401s
                        // that queue on refreshMutex see the new token and skip a second refresh.
                        val myToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other call has replaced the token meanwhile
                            if (myToken == PreferenceManager.token) {
                                // A failed refresh is only logged, and the retry below still runs
                                // with whatever token is stored.
                                try {
                                    val tokenRes = memberApiService.refreshToken(TokenRequest())
                                    if (tokenRes.status.isSuccess()) {
                                        val newLoginData = json.decodeFromString<LoginResponse>(tokenRes.bodyAsText()).data
                                        Utils.setTokenData(newLoginData)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried once whatever the refresh outcome. A second 401 is
                        // returned as an error with no further refresh.
                        try {
                            val retryResponse = apiService.unbindHappyGo()
                            val retryStatus = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBodyText))
                            } else {
                                val retryErrorRes = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorList = retryErrorRes.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = retryErrorList.ifEmpty { listOf(retryErrorRes.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The retry error carries no errorCode, unlike the
                                    // first-attempt error below.
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        code = retryStatus,
                                        originalError = json.decodeFromString<BaseResponse>(retryBodyText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, code = retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), code = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        // The original body is decoded again, and if that throws, the catch below
                        // returns the same error without originalError.
                        ApiResult.Error(
                            fullErrorMessage,
                            code = status,
                            errorCode = errorRes.code,
                            originalError = json.decodeFromString<BaseResponse>(bodyText)
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(fullErrorMessage, code = status, errorCode = errorRes.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), code = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
