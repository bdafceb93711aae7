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
import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest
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

class BindingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * Sends the OTP check and returns the decoded result. On a 401 it refreshes the token at most
     * once and repeats the same request once.
     */
    suspend fun verifyOTP(
        phone: String,
        idNo: String,
        caseId: String,
        otp: String
    ): ApiResult<HgPointResponse> {
        // Returns a 503 before any request when the device is offline.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }

        return try {
            val response = apiService.verifyHappyGoOTP(
                HgOTPRequest(
                    phone,
                    idNo,
                    caseId,
                    otp
                )
            )
            val status = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointResponse>(body))
            } else {
                // A failure body that is not a valid BaseResponse throws here and ends in the
                // outer catch as a 503 no-internet error.
                val errorBody = json.decodeFromString<BaseResponse>(body)
                // Flattens `errors`, a map of keys to JSON arrays of messages. For example,
                // {"phone":["a","b"],"otp":["c"]} gives "a\nb\nc". An empty or missing map falls
                // back to `message`.
                val errorMessages = errorBody.errors.orEmpty()
                    .flatMap { (_, messages) -> messages.jsonArray.map { it.jsonPrimitive.content } }
                    .ifEmpty { listOf(errorBody.message) }
                    .joinToString("\n")

                CrashReport.sendException("Api Error : $errorMessages", Exception())

                // Unauthorized: refresh the token once and retry the request.
                if (status == 401) {
                    // If anything in here throws before returning, such as the Koin lookup,
                    // control falls through to the original error result below.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = PreferenceManager.getToken()
                        // The token was read before taking the lock. A caller that waited while
                        // another refreshed sees a different token, skips its own refresh, and
                        // retries with the new token.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh if another caller already replaced the token while waiting.
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        // The token is stored only on a successful refresh. A
                                        // failed refresh is logged and the retry still goes ahead
                                        // with the current token.
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs even if the refresh failed or was skipped. Its result is
                        // returned directly, and a second 401 is not refreshed again, so the
                        // request is sent at most twice.
                        return try {
                            val retryResponse = apiService.verifyHappyGoOTP(
                                HgOTPRequest(
                                    phone,
                                    idNo,
                                    caseId,
                                    otp
                                )
                            )
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HgPointResponse>(retryBody))
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryErrorBody.errors.orEmpty()
                                    .flatMap { (_, messages) -> messages.jsonArray.map { it.jsonPrimitive.content } }
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessages", Exception())

                                // Error bodies may also carry HgPointResponse fields. When they do
                                // not decode, the error is returned without data.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessages,
                                        retryStatus,
                                        data = json.decodeFromString<HgPointResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        retryErrorMessages,
                                        retryStatus
                                    )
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
                    } catch (e: Exception) {
                    }
                }

                // Reached for non-401 failures, or when the 401 handling threw before returning.
                try {
                    ApiResult.Error(
                        errorMessages,
                        status,
                        errorBody.code,
                        json.decodeFromString<HgPointResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        errorMessages,
                        status,
                        errorBody.code
                    )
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
