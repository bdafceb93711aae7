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
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

// Deleting a favourite vehicle checks the connection, calls the API, decodes
// the reply, refreshes an expired token once on a 401 and retries, and maps
// failures to error results.
class MemberBillingRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {
    suspend fun deleteFavoriteVehicle(carId: String): ApiResult<BaseResponse> {
        // With no connection this returns 503 before any request is made, so offline failures and
        // network exceptions share one code.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        
        return try {
            val response = apiService.deleteFavoriteVehicle(carId)
            val apiResponseCode = response.status.value
            val apiResponse = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val successBody = json.decodeFromString<BaseResponse>(apiResponse)
                ApiResult.Success(successBody)
            } else {
                // Error bodies must also decode as BaseResponse; if one does not, the outer catch
                // turns it into the no-internet error with code 503.
                val errorBody = json.decodeFromString<BaseResponse>(apiResponse)
                // Messages from every errors entry are flattened in order, so
                // {"car":["a","b"],"id":["c"]} becomes "a\nb\nc"; with no errors, or an empty
                // list, the top-level message is used.
                val errorMessages = errorBody.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errorList = errorMessages.ifEmpty { listOf(errorBody.message) }
                val combinedMessage = errorList.joinToString("\n")
                // Every non-success reply is reported, including a 401 that the retry below may
                // still recover.
                CrashReport.sendException("Api Error : $combinedMessage", Exception())
                
                // 401處理 token過期 重新刷新token
                if(apiResponseCode == 401){
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before waiting on the lock so a caller that queued
                        // behind a finished refresh sees a changed token and skips a second
                        // refresh.
                        val previousToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other caller has replaced the token meanwhile
                            if(previousToken == PreferenceManager.token) {
                                // 重新取得 token
                                try {
                                    val loginResponse = memberApiService.refreshToken(TokenRequest())
                                    if(loginResponse.status.isSuccess()) {
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(loginResponse.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only logged; the retry still runs and,
                                    // if it fails, its own error is returned.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The call is retried exactly once; a second 401 is returned as an error
                        // without another refresh.
                        try {
                            val retryResponse = apiService.deleteFavoriteVehicle(carId)
                            val retryResponseCode = retryResponse.status.value
                            val retryApiResponse = retryResponse.bodyAsText()
                            
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryApiResponse))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryApiResponse)
                                val retryErrorMessages = retryErrorBody.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorMessages.ifEmpty { listOf(retryErrorBody.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                ApiResult.Error(retryMessage, retryResponseCode, null, retryErrorBody)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Reached only if something outside the inner try blocks throws; it falls
                        // back to the first reply's message and code, without the error body.
                        ApiResult.Error(combinedMessage, apiResponseCode, errorBody.code)
                    }
                } else {
                    ApiResult.Error(combinedMessage, apiResponseCode, errorBody.code, errorBody)
                }
            }
        } catch (e: HttpRequestTimeoutException){
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
