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
import tw.gov.dordador.imc.newtaipay.model.MailListRequest
import tw.gov.dordador.imc.newtaipay.model.MailListResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MailRepository(
    private val apiService: MemberApiService
): ApiResponseHandler() {

    // Checks the connection, calls the API, reads the response, handles errors and an
    // expired token, and maps the outcome to an ApiResult.
    suspend fun getMailList(data: MailListRequest): ApiResult<MailListResponse> {
        if (!isInternetConnected()) {
            // 503 is returned here without sending any request.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {
            val response = apiService.getMailList(data)
            val code = response.status.value
            // The body is read once as text so both the success and the error decoders can parse
            // it.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val dto = json.decodeFromString(MailListResponse.serializer(), bodyText)
                ApiResult.Success(dto)
            } else {
                // A non-JSON error body throws here and falls through to the outer catch, which
                // reports it as 503 with the no-internet message.
                val errorBody = json.decodeFromString(BaseResponse.serializer(), bodyText)
                val messages = errorBody.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // For example, errors {"a":["x","y"]} gives "x\ny". With no field errors, the
                // top-level message is used.
                val errorMessage = messages.ifEmpty { listOf(errorBody.message) }.joinToString("\n")

                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (code == 401) {
                    try {
                        val latestApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a caller that queued behind
                        // another refresh sees a changed token and skips its own refresh.
                        // Concurrent 401s then cause one refresh call, not one each.
                        val latestToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // 只有 Token 沒被換過才換
                            if (latestToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = latestApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // This `data` is scoped to the if block. The retry below
                                        // still sends the original request parameter.
                                        val data = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        ).data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry runs whether the refresh succeeded, failed, or was skipped
                        // because another caller already replaced the token. It runs only once,
                        // and a second 401 is returned as an error.
                        try {
                            val retryResponse = apiService.getMailList(data = data)
                            val retryCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val dto = json.decodeFromString(MailListResponse.serializer(), retryBodyText)
                                ApiResult.Success(dto)
                            } else {
                                val retryErrorBody = json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                                val retryMessages = retryErrorBody.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = retryMessages.ifEmpty { listOf(retryErrorBody.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    val dto = json.decodeFromString(MailListResponse.serializer(), retryBodyText)
                                    ApiResult.Error(retryErrorMessage, retryCode, null, dto)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Reached only for exceptions outside the retry's own handlers, such as
                        // the Koin lookup. The caller then gets the original 401 message and
                        // codes.
                        ApiResult.Error(errorMessage, code, errorBody.code)
                    }
                } else {
                    try {
                        // The error body may also fit MailListResponse. If it does, that payload
                        // is attached to the error; otherwise it is omitted.
                        val dto = json.decodeFromString(MailListResponse.serializer(), bodyText)
                        ApiResult.Error(errorMessage, code, errorBody.code, dto)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorBody.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
