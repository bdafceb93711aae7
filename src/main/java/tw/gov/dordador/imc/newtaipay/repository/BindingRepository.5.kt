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
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse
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

    // Exchanges Hg points: checks the connection, calls the API, parses errors,
    // and on 401 refreshes the token once before retrying the call.
    suspend fun exchangeHgPoint(params: HgExchangeRequest): ApiResult<HgPointResponse> {
        // The call is skipped entirely when offline, and 503 is used as the offline code.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = 503
            )
        }
        return try {
            val response = apiService.exchangeHgPoint(params)
            val statusCode = response.status.value
            val bodyString = response.bodyAsText()

            if(!response.status.isSuccess()) {
                val errResp = json.decodeFromString<BaseResponse>(bodyString)
                val errorList = errResp.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Every message in every errors entry is flattened in order. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". When errors is null or empty, the
                // top-level message is used instead.
                val errorMsg = (if (errorList.isEmpty()) listOf(errResp.message) else errorList)
                    .joinToString("\n")
                // Exception() has no cause and only carries the current stack with the message.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                try {
                    if(statusCode == 401) {
                        //Unauthorized
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.getToken()
                        // Reading the token before taking the lock lets concurrent 401 calls
                        // refresh only once. Later waiters see a changed token and skip the
                        // refresh.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when another call already replaced the token
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshTokenResponse = memberApiService.refreshToken(TokenRequest())
                                    if(refreshTokenResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(
                                                refreshTokenResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        try {
                            // The call is retried exactly once, even if the refresh failed or was
                            // skipped. A second 401 is returned as an error and never triggers
                            // another refresh.
                            val retryResponse = apiService.exchangeHgPoint(params)
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyString = retryResponse.bodyAsText()

                            if(retryResponse.status.isSuccess()) {
                                val result = json.decodeFromString<HgPointResponse>(retryBodyString)
                                ApiResult.Success(result)
                            } else {
                                val retryErrResp = json.decodeFromString<BaseResponse>(retryBodyString)
                                val retryErrorList = retryErrResp.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMsg = (if (retryErrorList.isEmpty()) listOf(retryErrResp.message) else retryErrorList)
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                                try {
                                    // This mirrors the first response's handling. Data is attached
                                    // only when the retry body also decodes as HgPointResponse.
                                    ApiResult.Error(message = retryErrorMsg, statusCode = retryStatusCode, data = json.decodeFromString<HgPointResponse>(retryBodyString))
                                } catch (e: Exception) {
                                    ApiResult.Error(message = retryErrorMsg, statusCode = retryStatusCode)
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
                    } else {
                        // The error body may also carry HgPointResponse fields. If decoding it
                        // fails, the catch below returns the same error without data.
                        ApiResult.Error(message = errorMsg, statusCode = statusCode, errorCode = errResp.code, data = json.decodeFromString<HgPointResponse>(bodyString))
                    }
                } catch (e: Exception) {
                    ApiResult.Error(message = errorMsg, statusCode = statusCode, errorCode = errResp.code)
                }
            } else {
                val result = json.decodeFromString<HgPointResponse>(bodyString)
                ApiResult.Success(result)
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
