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
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.AddressResponse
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

class CommonRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getAddress(data: AddressRequest): ApiResult<AddressResponse> {
        return if (isInternetConnected()) {
            try {
                val response = apiService.getAddress(data)
                val statusCode = response.status.value
                // The body is read once, since both the success and error paths parse it.
                val responseBody = response.bodyAsText()
                if (response.status.isSuccess()) {
                    return ApiResult.Success(json.decodeFromString<AddressResponse>(responseBody))
                }
            // A non-success body that is not BaseResponse JSON throws here and ends in the last
            // catch as the no-internet 503 result.
            val errorResponse = json.decodeFromString<BaseResponse>(responseBody)
            val messageList = errorResponse.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            // Field messages win over the top-level message. For example, errors
            // {"a":["x","y"],"b":["z"]} gives "x\ny\nz", and with no field messages only message
            // is used.
            val errorMessage = (if (messageList.isEmpty()) listOf(errorResponse.message) else messageList).joinToString("\n")
            CrashReport.sendException("Api Error : $errorMessage", Exception())
            if (statusCode == 401) {
                return try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // The token is read before taking the lock so that, once inside, a changed
                    // value shows another caller already refreshed it while this one waited. An
                    // expired token is then refreshed only once.
                    val token = PreferenceManager.token
                    // The mutex belongs to ApiResponseHandler, so token refreshes are serialized
                    // across every repository that shares it.
                    ApiResponseHandler.refreshMutex.withLock {
                        // Refresh only if no other call has replaced the token in the meantime
                        if (token == PreferenceManager.token) {
                            try {
                                val resp = memberApiService.refreshToken(TokenRequest())
                                if (resp.status.isSuccess()) {
                                    Utils.setTokenData(json.decodeFromString<LoginResponse>(resp.bodyAsText()).data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // Retry the request once after the token refresh
                    try {
                        // Only one retry is made. A second 401 becomes an Error here without
                        // another refresh.
                        val retryResponse = apiService.getAddress(data)
                        val retryStatusCode = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<AddressResponse>(retryBody))
                        } else {
                            val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                            val retryMessageList = retryErrorResponse.errors?.entries?.flatMap { (_, value) ->
                                value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryErrorMessage = (if (retryMessageList.isEmpty()) listOf(retryErrorResponse.message) else retryMessageList).joinToString("\n")
                            CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                            try {
                                ApiResult.Error(retryErrorMessage, retryStatusCode, null, json.decodeFromString<AddressResponse>(retryBody))
                            } catch (e: Exception) {
                                ApiResult.Error(retryErrorMessage, retryStatusCode)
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
                    // Reached if the Koin lookup or the lock fails. The caller then gets the
                    // original 401 error.
                    ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                }
            }
            return try {
                // The body is also tried as AddressResponse so callers can read its fields on
                // error. If it does not decode, the Error carries no data.
                ApiResult.Error(errorMessage, statusCode, errorResponse.code, json.decodeFromString<AddressResponse>(responseBody))
            } catch (e: Exception) {
                ApiResult.Error(errorMessage, statusCode, errorResponse.code)
            }
            } catch (e: HttpRequestTimeoutException) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
            } catch (e: Exception) {
                CrashReport.sendException("Api Exception : $e", e)
                ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
            }
        } else {
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }

}
