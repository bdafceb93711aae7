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
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class BillingRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    // Looks up the paid rent bills; on an unauthorized status the token is refreshed
    // (unless another caller already did) and the request is retried once.
    suspend fun getPaidRentBillList(idNumber: String): ApiResult<RentBillResponse> {
        if (isInternetConnected().not())
            // When offline, no request is sent and 503 is returned.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        return try {
            val resp = apiService.getPaidRentBillList(idNumber)
            val status = resp.status.value
            val raw = resp.bodyAsText()
            if (resp.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<RentBillResponse>(raw)
                )
            } else {
                // If the error body is not a BaseResponse, this throws and the outer catch reports
                // it as no internet with 503.
                val baseErr = json.decodeFromString<BaseResponse>(raw)
                val keys =
                    baseErr.errors?.mapNotNull { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }?.flatten() ?: listOf()
                val e = when {
                    // The field errors are joined one per line. The top-level message is used only
                    // when there are none, for example "errors": null.
                    keys.isEmpty() -> listOf(baseErr.message)
                    else -> keys
                }.joinToString(separator = "\n")
                // Every non-success is reported, including the 401 that triggers the retry.
                CrashReport.sendException("Api Error : $e", Exception())
                try {
                    if (status == 401) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before waiting for the lock. If another caller stored
                        // a new token meanwhile, the comparison below fails and no second refresh
                        // is sent.
                        val oldToken = PreferenceManager.getToken()
                        // The lock is shared through ApiResponseHandler, so concurrent callers
                        // that get a 401 refresh the token one at a time.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Skip the refresh when the token changed while waiting for the lock
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val tokenResponse = memberApiService.refreshToken(
                                        TokenRequest()
                                    )
                                    if (tokenResponse.status.isSuccess()) {
                                        val data =
                                            json.decodeFromString<LoginResponse>(tokenResponse.bodyAsText())
                                        Utils.setTokenData(data.data)
                                    }
                                } catch (ex: Exception) {
                                    // A refresh failure is only reported. The retry still goes out
                                    // with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $ex", ex)
                                }
                            }
                        }
                        // The retry runs whether the refresh succeeded, failed or was skipped. A
                        // second 401 is returned as an error without another refresh.
                        try {
                            val resp = apiService.getPaidRentBillList(idNumber)
                            val retryStatus = resp.status.value
                            val raw = resp.bodyAsText()
                            if (resp.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString<RentBillResponse>(raw)
                                )
                            } else {
                                val retryErr = json.decodeFromString<BaseResponse>(raw)
                                val retryKeys =
                                    retryErr.errors?.mapNotNull { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }?.flatten() ?: listOf()
                                val retryMessage = when {
                                    retryKeys.isEmpty() -> listOf(retryErr.message)
                                    else -> retryKeys
                                }.joinToString(separator = "\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatus,
                                        null,
                                        json.decodeFromString<RentBillResponse>(raw)
                                    )
                                } catch (ex: Exception) {
                                    ApiResult.Error(retryMessage, retryStatus)
                                }
                            }
                        } catch (ex: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $ex", ex)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), ex.hashCode())
                        } catch (ex: Exception) {
                            CrashReport.sendException("Api Exception : $ex", ex)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } else {
                        ApiResult.Error(
                            e,
                            status,
                            baseErr.code,
                            json.decodeFromString<RentBillResponse>(raw)
                        )
                    }
                } catch (ex: Exception) {
                    // A non-success body that decodes as BaseResponse but not as RentBillResponse
                    // lands here and loses the body. Errors thrown before the retry's own try also
                    // land here.
                    ApiResult.Error(e, status, baseErr.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // For timeouts the code is the exception's hash, not an HTTP status.
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
