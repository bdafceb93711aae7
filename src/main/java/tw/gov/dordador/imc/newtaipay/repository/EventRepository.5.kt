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
import tw.gov.dordador.imc.newtaipay.model.EventAnswer
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse
import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest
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
 * Sends event questionnaire answers and turns the response into an ApiResult.
 */
class EventRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    suspend fun answerQuestion(
        municipalityId: Int,
        data: List<EventAnswer>
    ): ApiResult<EventPrizeResponse> {
        // When offline, no request is made and a 503 error is returned directly.
        if (isInternetConnected()) {
            try {
                val response = apiService.answerQuestionnaire(
                    municipalityId,
                    EventUploadAnswerRequest(data = data)
                )
                val statusCode = response.status.value
                // The body is read once before the status check, so both branches decode the same
                // text.
                val responseText = response.bodyAsText()
                if (response.status.isSuccess()) {
                    return ApiResult.Success(json.decodeFromString<EventPrizeResponse>(responseText))
                } else {
                    val errorResult = json.decodeFromString<BaseResponse>(responseText)
                    // Each error entry's value must be a JSON array of primitives, and all of them
                    // are flattened into one line each. For example, {"a":["x","y"],"b":["z"]}
                    // gives "x\ny\nz". If errors is null or empty, the top-level message is used
                    // instead.
                    val message = errorResult.errors?.flatMap { error ->
                        error.value.jsonArray.map {
                            it.jsonPrimitive.content
                        }
                    }.orEmpty().ifEmpty { listOf(errorResult.message) }.joinToString("\n")
                    CrashReport.sendException("Api Error : $message", Exception())

                    //檢查是否為401 請求刷新令牌
                    if (statusCode == 401) {
                        try {
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            val currentToken = PreferenceManager.token

                            // The token is read before taking the shared lock so that a refresh
                            // finished by another request while this one waited is noticed and not
                            // repeated.
                            refreshMutex.withLock {
                                // Skip the refresh when another request already replaced the token
                                if (currentToken == PreferenceManager.token) {
                                    try {
                                        //execute refresh token
                                        val refreshResponse = memberApiService.refreshToken(TokenRequest())

                                        if (refreshResponse.status.isSuccess()) {
                                            val responseText = refreshResponse.bodyAsText()
                                            val result = json.decodeFromString<LoginResponse>(responseText)
                                            // The token is stored only on a successful refresh. A
                                            // failed refresh keeps the old token, and the retry
                                            // below still uses it.
                                            Utils.setTokenData(result.data)
                                        }
                                    } catch (exception: Exception) {
                                        CrashReport.sendException(
                                            "Refresh Token Failed: $exception",
                                            exception
                                        )
                                    }
                                }
                            }

                            //重新執行方法
                            return try {
                                // The retry runs exactly once, whether the refresh succeeded,
                                // failed or was skipped. A second 401 is returned as an error with
                                // no further refresh, so this cannot loop.
                                val retryResponse = apiService.answerQuestionnaire(
                                    municipalityId,
                                    EventUploadAnswerRequest(data = data)
                                )
                                val retryStatusCode = retryResponse.status.value
                                val retryText = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<EventPrizeResponse>(retryText))
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryText)
                                    val retryMessage = retryError.errors?.flatMap { error ->
                                        error.value.jsonArray.map {
                                            it.jsonPrimitive.content
                                        }
                                    }.orEmpty().ifEmpty { listOf(retryError.message) }.joinToString("\n")
                                    CrashReport.sendException("Api Error : $retryMessage", Exception())

                                    try {
                                        ApiResult.Error(
                                            errorMessage = retryMessage,
                                            errorOriginCode = retryStatusCode,
                                            result = json.decodeFromString<EventPrizeResponse>(retryText)
                                        )
                                    } catch (exception: Exception) {
                                        ApiResult.Error(
                                            errorMessage = retryMessage,
                                            errorOriginCode = retryStatusCode
                                        )
                                    }
                                }
                            } catch (exception: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $exception", exception)
                                // The origin code here is the exception's hash code, not an HTTP
                                // status.
                                ApiResult.Error(getString(Res.string.alert_api_timeout), exception.hashCode())
                            } catch (exception: Exception) {
                                CrashReport.sendException("Api Exception : $exception", exception)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                            }
                        } catch (exception: Exception) {
                            // Reached only when the client lookup or the locked refresh step
                            // throws. The caller then gets the first call's error as if no refresh
                            // had been tried.
                            return ApiResult.Error(
                                errorMessage = message,
                                errorOriginCode = statusCode,
                                errorCode = errorResult.code
                            )
                        }
                    }

                    return try {
                        // The error body may still decode as a prize response, so it is attached
                        // when it does. Otherwise the error is returned without a result.
                        ApiResult.Error(
                            errorMessage = message,
                            errorOriginCode = statusCode,
                            errorCode = errorResult.code,
                            result = json.decodeFromString<EventPrizeResponse>(responseText)
                        )
                    } catch (exception: Exception) {
                        ApiResult.Error(
                            errorMessage = message,
                            errorOriginCode = statusCode,
                            errorCode = errorResult.code
                        )
                    }
                }
            } catch (exception: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $exception", exception)
                return ApiResult.Error(getString(Res.string.alert_api_timeout), exception.hashCode())
            } catch (exception: Exception) {
                CrashReport.sendException("Api Exception : $exception", exception)
                // Any other failure, including a body that fails to parse, is reported as no
                // internet with 503.
                return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
