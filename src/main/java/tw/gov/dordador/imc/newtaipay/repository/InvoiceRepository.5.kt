package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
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
import tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse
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

class InvoiceRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    suspend fun getInvoiceList(period: String): ApiResult<InvoiceListResponse> {
        // 檢查網路
        if (!isInternetConnected()) {
            // Offline uses the same 503 code as the generic exception path below.
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            val httpResponse = apiService.getInvoiceList(period)
            val currentCode = httpResponse.status.value
            val responseBody = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val invoiceResponse = json.decodeFromString<InvoiceListResponse>(responseBody)
                ApiResult.Success(invoiceResponse)
            } else {
                // If the error body is not a valid BaseResponse, the outer catch returns the
                // no-internet error with 503.
                val errorResponse = json.decodeFromString<BaseResponse>(responseBody)

                val errors =
                    errorResponse.errors?.values?.flatMap { it.jsonArray.map { message -> message.jsonPrimitive.content } }
                        ?: emptyList()
                // When errors is null or yields no strings, the top-level message is used instead.
                val finalMessage = errors.ifEmpty { listOf(errorResponse.message) }
                    .joinToString("\n")
                // Every non-success is reported, including the 401 that starts a refresh.
                CrashReport.sendException("Api Error : $finalMessage", Exception())
                if (currentCode == 401) {
                    try {
                        val memberService = KoinPlatform.getKoin().get<MemberApiService>()

                        // Token is read before taking the lock, so a coroutine that waited while
                        // another one refreshed sees a changed token, skips its own refresh, and
                        // goes straight to the retry with the new token.
                        val currentToken = PreferenceManager.getToken()

                        // Only refresh when no other request has replaced the token meanwhile
                        refreshMutex.withLock {
                            if (PreferenceManager.getToken() == currentToken) {
                                try {
                                    val freshResponse = memberService.refreshToken(TokenRequest())

                                    if (freshResponse.status.isSuccess()) {
                                        val loginResponse =
                                            json.decodeFromString<LoginResponse>(freshResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the request after the token refresh
                        try {
                            // Only one retry is made; a second 401 here is not refreshed again but
                            // returned as an error.
                            val retryResponse = apiService.getInvoiceList(period)
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<InvoiceListResponse>(retryBody))
                            } else {
                                val retryError = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors =
                                    retryError.errors?.values?.flatMap { it.jsonArray.map { message -> message.jsonPrimitive.content } }
                                        ?: emptyList()
                                val retryMessage = retryErrors.ifEmpty { listOf(retryError.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    val retryData = json.decodeFromString<InvoiceListResponse>(retryBody)
                                    // Unlike the first attempt, the backend error code is passed
                                    // as null here.
                                    ApiResult.Error(retryMessage, retryCode, null, retryData)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Reached when getting MemberApiService or the lock step throws; the
                        // original 401 result is returned unchanged.
                        ApiResult.Error(finalMessage, currentCode, errorResponse.code)
                    }
                } else {
                    try {
                        // An error body may still carry invoice data; it is attached when it
                        // parses and dropped when it does not.
                        val errorData = json.decodeFromString<InvoiceListResponse>(responseBody)
                        ApiResult.Error(finalMessage, currentCode, errorResponse.code, errorData)
                    } catch (e: Exception) {
                        ApiResult.Error(finalMessage, currentCode, errorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
