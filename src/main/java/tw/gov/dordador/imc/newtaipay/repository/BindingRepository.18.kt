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
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse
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

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getEsgExchangeRate(): ApiResult<HgExchangeRateResponse> {
        // Returns 503 without sending a request when there is no connection.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        return try {
            val response = apiService.getEsgExchangeRate()
            val code = response.status.value
            val bodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgExchangeRateResponse>(bodyString))
            } else {
                // A non-success body that is not a BaseResponse throws. The generic catch below
                // then maps it to the no-internet 503 error.
                val errorModel = json.decodeFromString<BaseResponse>(bodyString)
                val errorList =
                    errorModel.errors?.entries?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } }
                        ?: emptyList()
                // For example, errors {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no field
                // errors, the top-level message is used alone.
                val errorMessage =
                    errorList.ifEmpty { listOf(errorModel.message) }.joinToString("\n")
                // Reported for every non-success status, including a 401 that the refresh may
                // still recover.
                CrashReport.sendException(
                    "Api Error : $errorMessage", Exception()
                )

                if (code == 401) {
                    // Refresh the token once (unless another call already did) and retry the request.
                    try {
                        val memberApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // Captured before taking the lock so that a coroutine that waited behind
                        // another one's refresh sees a changed token and skips a second refresh.
                        val oldToken = PreferenceManager.token

                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val reBodyString = refreshResponse.bodyAsText()
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(reBodyString)
                                        // Tokens are stored only on a successful refresh. On
                                        // failure the retry below still runs, with the old token.
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A refresh failure is reported and swallowed, so the single
                                    // retry still happens.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retried exactly once. A second 401 comes back as an Error here and
                        // triggers no further refresh.
                        try {
                            val retryResponse = apiService.getEsgExchangeRate()
                            val retryCode = retryResponse.status.value
                            val retryBodyString = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<HgExchangeRateResponse>(retryBodyString)
                                )
                            } else {
                                val retryErrorModel =
                                    json.decodeFromString<BaseResponse>(retryBodyString)
                                val retryErrorList =
                                    retryErrorModel.errors?.entries?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } }
                                        ?: emptyList()
                                val retryErrorMessage =
                                    retryErrorList.ifEmpty { listOf(retryErrorModel.message) }
                                        .joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $retryErrorMessage", Exception()
                                )
                                // Some error bodies also parse as the success model. When they do,
                                // they are attached as data. Otherwise the error carries no data.
                                try {
                                    val errorBody =
                                        json.decodeFromString<HgExchangeRateResponse>(retryBodyString)
                                    ApiResult.Error(retryErrorMessage, retryCode, data = errorBody)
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
                        // Reached only if the code before the retry throws, such as the Koin
                        // lookup. Falls back to the original 401 result.
                        ApiResult.Error(errorMessage, code, errorModel.code)
                    }
                } else {
                    // Same optional attachment of the parsed body as the retry branch, plus the
                    // server's own error code.
                    try {
                        val errorBody = json.decodeFromString<HgExchangeRateResponse>(bodyString)
                        ApiResult.Error(errorMessage, code, errorModel.code, errorBody)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorModel.code)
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
