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
import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Renews a library book and maps the network outcome to an ApiResult.
    // On a 401 the token is refreshed once (under the shared mutex) and the request is retried.
    suspend fun renewBook(id: String): ApiResult<BaseResponse> {
        // Offline calls return 503 without sending a request.
        if (!isInternetConnected()) {
            return ApiResult.Error(message = getString(Res.string.alert_api_no_internet), httpCode = 503)
        }
        return try {
            val response = apiService.renewLibraryBook(RenewBookRequest(id))
            val status = response.status.value
            // The body is read once, before branching, so the same text serves the success and
            // error paths and the error data below.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val successData: BaseResponse = json.decodeFromString<BaseResponse>(bodyText)
                ApiResult.Success(successData)
            } else {
                val errorData = json.decodeFromString<BaseResponse>(bodyText)
                val errorList = errorData.errors?.flatMap { (_, element) ->
                    element.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // With no field errors, the top-level message is used on its own.
                val msgToShow = errorList.ifEmpty { listOf(errorData.message) }.joinToString("\n")
                // Every non-2xx is reported, including a 401 that the retry later recovers.
                CrashReport.sendException("Api Error : $msgToShow", Exception())

                if (status == 401) {
                    try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        val currentToken = PreferenceManager.token

                        refreshMutex.withLock {
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApi.refreshToken(TokenRequest())
                                    // A non-2xx refresh response is ignored and leaves the stored
                                    // token as it was.
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshText = refreshResponse.bodyAsText()
                                        val loginData =
                                            json.decodeFromString<LoginResponse>(refreshText)
                                        Utils.setTokenData(loginData.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs even when the refresh failed or returned non-2xx. It is a
                        // single retry with no second refresh, so a repeated 401 is returned as an
                        // error.
                        try {
                            val retryResponse = apiService.renewLibraryBook(RenewBookRequest(id))
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                val successData = json.decodeFromString<BaseResponse>(retryBody)
                                ApiResult.Success(successData)
                            } else {
                                val retryErrorData = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorList = retryErrorData.errors?.flatMap { (_, element) ->
                                    element.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()

                                val retryMsg = retryErrorList.ifEmpty { listOf(retryErrorData.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    ApiResult.Error(
                                        message = retryMsg,
                                        httpCode = retryStatus,
                                        data = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(message = retryMsg, httpCode = retryStatus)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(message = getString(Res.string.alert_api_timeout), httpCode = e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(message = getString(Res.string.alert_api_no_internet), httpCode = 503)
                        }
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message = msgToShow,
                            httpCode = status,
                            code = errorData.code
                        )
                    }
                } else {
                    try {
                        ApiResult.Error(
                            message = msgToShow,
                            httpCode = status,
                            code = errorData.code,
                            data = json.decodeFromString<BaseResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(
                            message = msgToShow,
                            httpCode = status,
                            code = errorData.code
                        )
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(message = getString(Res.string.alert_api_timeout), httpCode = e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(message = getString(Res.string.alert_api_no_internet), httpCode = 503)
        }
    }

}
