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
import tw.gov.dordador.imc.newtaipay.model.AnnouncementCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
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

    // Loads the announcements of a category; on 401 the token is refreshed once and the request is retried.
    suspend fun getAnnouncement(category: AnnouncementCategory): ApiResult<AnnouncementResponse> {
        // When offline, no request is sent and 503 is returned.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        return try {
            val response = apiService.getAnnouncement(category.name)
            val status = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<AnnouncementResponse>(body))
            } else {

                // An error body that does not parse as BaseResponse also ends in the outer 503
                // no-internet error.
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                val errorsList = errorResponse.errors
                    ?.flatMap { (_, value) ->
                        value.jsonArray.map { it.jsonPrimitive.content }
                    } ?: emptyList()
                // Every errors entry must be a JSON array, or jsonArray throws and the outer catch
                // returns the 503 no-internet error. For example, {"a":["x","y"],"b":["z"]} gives
                // "x\ny\nz". If errors is missing or all its arrays are empty, message is used
                // instead.
                val displayMessage = errorsList.takeIf { it.isNotEmpty() }
                    ?: listOf(errorResponse.message)
                val errorMessage = displayMessage.joinToString("\n")

                // Every non-success is reported, including a 401 that the retry later recovers.
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (status == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a change seen inside the
                        // lock means another caller refreshed it while this one waited; reading it
                        // inside the lock would trigger a second refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Another request may already have refreshed the token while waiting
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported and the stored token stays
                                    // as it was. An unsuccessful status is ignored without a
                                    // report.
                                    val resp = memberApiService.refreshToken(TokenRequest())
                                    if (resp.status.isSuccess()) {
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(resp.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The request is retried exactly once, even if the refresh failed or was
                        // skipped. A second 401 comes back as an Error and never starts another
                        // refresh.
                        try {
                            val retryResponse = apiService.getAnnouncement(category.name)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<AnnouncementResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorsList = retryErrorResponse.errors
                                    ?.flatMap { (_, value) ->
                                        value.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: emptyList()
                                val retryDisplayMessage = retryErrorsList.takeIf { it.isNotEmpty() }
                                    ?: listOf(retryErrorResponse.message)
                                val retryErrorMessage = retryDisplayMessage.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // Retry errors carry no code. errorResponse is attached only when
                                // the body also decodes as AnnouncementResponse.
                                try {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        status = retryStatus,
                                        errorResponse = json.decodeFromString<AnnouncementResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatus)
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
                        // Reached when the setup before the retry throws, such as the Koin lookup;
                        // the original error is returned with its code.
                        ApiResult.Error(
                            message = errorMessage,
                            status = status,
                            code = errorResponse.code
                        )
                    }
                } else try {
                    ApiResult.Error(
                        message = errorMessage,
                        status = status,
                        code = errorResponse.code,
                        errorResponse = json.decodeFromString<AnnouncementResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        message = errorMessage,
                        status = status,
                        code = errorResponse.code
                    )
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
