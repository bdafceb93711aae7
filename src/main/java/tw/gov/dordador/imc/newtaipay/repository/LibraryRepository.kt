package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeResponse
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

// Repository that loads the library home data from the API and maps the responses and
// failures to ApiResult values.
class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getHomeData(): ApiResult<LibraryHomeResponse> {
        // With no connection, no request is sent and 503 is returned.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.getLibraryHomeData()
            val status = response.status.value
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = json.decodeFromString<LibraryHomeResponse>(bodyText)
                ApiResult.Success(result)
            } else {
                // If the error body is not a BaseResponse, the exception reaches the outer catch
                // and the caller gets the no-internet message with 503.
                val baseErr = json.decodeFromString<BaseResponse>(bodyText)
                val errorList = baseErr.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Every message in every errors entry goes on its own line. For example,
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". The top-level message is used only
                // when that list is empty.
                val finalMsg = (if (errorList.isEmpty()) listOf(baseErr.message) else errorList).joinToString("\n")
                CrashReport.sendException("Api Error : $finalMsg", Exception())

                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another caller refreshes
                        // while this one waits, the stored token no longer matches and the refresh
                        // is skipped.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh if no other caller has refreshed the token meanwhile
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())

                                    if (refreshResponse.status.isSuccess()) {
                                        val body = refreshResponse.bodyAsText()
                                        val newData = json.decodeFromString<LoginResponse>(body).data
                                        Utils.setTokenData(newData)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported, so the retry below goes
                                    // out with the old token.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry once with the refreshed token
                        try {
                            // This single retry runs whether the refresh succeeded, failed or was
                            // skipped. A second 401 is returned as an error and never triggers
                            // another refresh.
                            val retryResponse = apiService.getLibraryHomeData()
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<LibraryHomeResponse>(retryText))
                            } else {
                                val retryErr = json.decodeFromString<BaseResponse>(retryText)
                                val retryErrorList = retryErr.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMsg = (if (retryErrorList.isEmpty()) listOf(retryErr.message) else retryErrorList).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMsg", Exception())

                                try {
                                    ApiResult.Error(retryMsg, retryStatus, null, json.decodeFromString<LibraryHomeResponse>(retryText))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMsg, retryStatus)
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
                        // Anything thrown on the refresh path outside the inner catches, such as
                        // resolving MemberApiService, returns the original 401 message and code.
                        ApiResult.Error(finalMsg, status, baseErr.code)
                    }
                } else {
                    try {
                        // Some error bodies may still decode as LibraryHomeResponse. If so, that
                        // data goes along with the error. Otherwise the error is returned without
                        // it.
                        ApiResult.Error(finalMsg, status, baseErr.code, json.decodeFromString<LibraryHomeResponse>(bodyText))
                    } catch (e: Exception) {
                        ApiResult.Error(finalMsg, status, baseErr.code)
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
