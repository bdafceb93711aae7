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
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class UploadRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    suspend fun completeUpload(
        uuid: String,
        data: CompleteUploadRequest
    ): ApiResult<CompleteUploadResponse> {
        // Offline calls return 503 without reaching the server.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        return try {
            val response: HttpResponse = apiService.completeUpload(uuid, data)
            val rawResponse = response.status.value
            val text = response.bodyAsText()

            if (!response.status.isSuccess()) {
                // A non-success body that isn't BaseResponse JSON throws here, and the outer catch
                // reports it as 503.
                val baseResponse = json.decodeFromString(BaseResponse.serializer(), text)

                // Each value in errors must be a JSON array of primitives. Any other shape throws,
                // and the outer catch turns that into the 503 no-internet result.
                val errorMessages = baseResponse.errors
                    ?.entries
                    ?.flatMap { it.value.jsonArray.map { i -> i.jsonPrimitive.content } }
                    ?: emptyList()
                // For errors {"a":["x","y"],"b":["z"]} the result is "x\ny\nz". With no error
                // entries, the top-level message is used instead.
                val messageToShow = errorMessages
                    .ifEmpty { listOf(baseResponse.message) }
                    .joinToString("\n")

                // The fresh Exception only supplies this call site's stack trace for the report.
                CrashReport.sendException(
                    "Api Error : $messageToShow",
                    Exception()
                )

                if (rawResponse == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // 防止多個 token 同時刷新
                        val lastToken = PreferenceManager.token
                        // The token is read before waiting on refreshMutex. If another coroutine
                        // has already refreshed it by the time the lock is acquired, the values
                        // differ and this call skips the refresh.
                        refreshMutex.withLock {
                            // 若 token 已被其他協程刷新，則不再刷新
                            if (lastToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $e",
                                        e
                                    )
                                }
                            }
                        }

                        // 重打 API
                        return try {
                            // The request is retried exactly once, even when the refresh failed or
                            // was skipped. A second 401 is returned as an error, with no further
                            // refresh.
                            val retryResponse: HttpResponse = apiService.completeUpload(uuid, data)
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString(CompleteUploadResponse.serializer(), retryText)
                                )
                            } else {
                                val retryBaseResponse =
                                    json.decodeFromString(BaseResponse.serializer(), retryText)

                                val retryErrorMessages = retryBaseResponse.errors
                                    ?.entries
                                    ?.flatMap { it.value.jsonArray.map { i -> i.jsonPrimitive.content } }
                                    ?: emptyList()
                                val retryMessageToShow = retryErrorMessages
                                    .ifEmpty { listOf(retryBaseResponse.message) }
                                    .joinToString("\n")

                                CrashReport.sendException(
                                    "Api Error : $retryMessageToShow",
                                    Exception()
                                )

                                // Unlike first-attempt errors, retry errors carry no errCode.
                                try {
                                    ApiResult.Error(
                                        message = retryMessageToShow,
                                        code = retryStatus,
                                        data = json.decodeFromString(
                                            CompleteUploadResponse.serializer(),
                                            retryText
                                        )
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryMessageToShow,
                                        code = retryStatus
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code is the exception's hash, not an HTTP status, so callers
                            // can't match timeouts by a fixed code.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                code = 503
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // Some error bodies also carry CompleteUploadResponse fields. If decoding
                    // fails, the result drops data and is built below.
                    try {
                        val errorData =
                            json.decodeFromString(CompleteUploadResponse.serializer(), text)
                        return ApiResult.Error(
                            message = messageToShow,
                            code = rawResponse,
                            errCode = baseResponse.code,
                            data = errorData
                        )
                    } catch (e: Exception) {
                    }
                }

                ApiResult.Error(
                    message = messageToShow,
                    code = rawResponse,
                    errCode = baseResponse.code
                )
            } else {
                ApiResult.Success(
                    json.decodeFromString(CompleteUploadResponse.serializer(), text)
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }
    }

}
