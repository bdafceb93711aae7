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
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest
import tw.gov.dordador.imc.newtaipay.model.StoreListResponse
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
 * Store list calls, with one token refresh and a single retry when the server answers 401.
 */
class ChannelRepository(private val apiService: ApiService) : ApiResponseHandler() {
    suspend fun getStoreList(request: StoreListRequest): ApiResult<StoreListResponse> {
        // Offline callers get the no-internet message with 503 and no request is sent.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.getStoreList(request)

            val code = response.status.value
            // The body is read once here and reused for every decode below.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val parsed: StoreListResponse = json.decodeFromString(body)
                ApiResult.Success(parsed)
            } else {
                // An error body that is not a BaseResponse throws and ends in the outer catch as
                // the no-internet 503.
                val baseResponse: BaseResponse = json.decodeFromString(body)
                val errorMessage = baseResponse.errors?.let {
                    it.entries.flatMap { entry ->
                        entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                    }
                } ?: emptyList()
                // Field errors are flattened in map order, so {"a":["x","y"],"b":["z"]} gives
                // "x\ny\nz"; with no errors the message is used alone.
                val finalMsg = errorMessage.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // Every non-success response is reported, including a 401 that the retry may later
                // recover.
                CrashReport.sendException("Api Error : $finalMsg", Exception())
                try {
                    if (code == 401) {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // Read before taking the lock, so a caller that waited while another
                        // refreshed sees a changed token and skips its own refresh.
                        val oldToken = PreferenceManager.token
                        // Refresh only if no other caller has replaced the token meanwhile
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.token
                            if (oldToken == currentToken) {
                                try {
                                    val refreshResponse =
                                        memberApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val refreshBody = refreshResponse.bodyAsText()
                                        val refreshData =
                                            json.decodeFromString<LoginResponse>(refreshBody)
                                        Utils.setTokenData(refreshData.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry below still
                                    // runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Exactly one retry, made whether the refresh ran, failed or was skipped;
                        // a second 401 is returned as an error.
                        try {
                            val retryResponse = apiService.getStoreList(request)
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val parsed: StoreListResponse = json.decodeFromString(retryBody)
                                ApiResult.Success(parsed)
                            } else {
                                val retryError: BaseResponse = json.decodeFromString(retryBody)
                                val retryMessages = retryError.errors?.let {
                                    it.entries.flatMap { entry ->
                                        entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                    }
                                } ?: emptyList()
                                val retryMsg = retryMessages.ifEmpty { listOf(retryError.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())
                                try {
                                    // The error body may still carry store data; if it does not
                                    // decode, the error is returned without it.
                                    val retryData: StoreListResponse = json.decodeFromString(retryBody)
                                    ApiResult.Error(retryMsg, retryCode, data = retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } else {
                        val parsed: StoreListResponse = json.decodeFromString(body)
                        ApiResult.Error(finalMsg, code, baseResponse.code, parsed)
                    }
                } catch (e: Exception) {
                    // Reached when the body does not decode as StoreListResponse or the 401
                    // handling throws outside its own catches; the error then carries no data.
                    ApiResult.Error(finalMsg, code, baseResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }
}
