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
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse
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

class BillingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    suspend fun getPaidFineBillList(idNumber: String): ApiResult<FineBillResponse> {
        if (!isInternetConnected()) {
            // Checked before any request, so offline calls never reach the server or the error
            // report.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            val response = apiService.getPaidFineBillList(idNumber)
            val statusCode = response.status.value
            val rawBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A body that fails to decode here also ends in the generic catch, returning the
                // no-internet message with 503.
                val successData = json.decodeFromString<FineBillResponse>(rawBody)
                return ApiResult.Success(successData)
            } else {
                val baseErrorResponse = json.decodeFromString<BaseResponse>(rawBody)
                // The errors field maps each key to a JSON array of messages, flattened in order;
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A value that is not an array throws
                // and ends in the generic catch below.
                val errorsList = baseErrorResponse.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // With no errors, or only empty arrays, the top-level message stands alone.
                val errorMessage = errorsList.ifEmpty { listOf(baseErrorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == 401) {
                    return try {
                        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a refresh done by another
                        // call while this one waited makes the comparison below fail and skips a
                        // second refresh.
                        val currentToken = PreferenceManager.token
                        // Refresh only if no other call has replaced the token meanwhile
                        refreshMutex.withLock {
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val tokenResponse = memberApi.refreshToken(TokenRequest())
                                    // A failed refresh status leaves the stored token unchanged,
                                    // and the retry below still runs with it.
                                    if (tokenResponse.status.isSuccess()) {
                                        val rawLoginBody = tokenResponse.bodyAsText()
                                        val loginData =
                                            json.decodeFromString<LoginResponse>(rawLoginBody)
                                        Utils.setTokenData(loginData.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is reported but not returned; the retry
                                    // still goes ahead.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the current token
                        try {
                            // A single retry: a second 401 here comes back as an error without
                            // another refresh.
                            val retryResponse = apiService.getPaidFineBillList(idNumber)
                            val retryStatusCode = retryResponse.status.value
                            val retryRawBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<FineBillResponse>(retryRawBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryRawBody)
                                val retryErrorsList = retryErrorResponse.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = retryErrorsList.ifEmpty { listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // An error body may still decode as FineBillResponse; it is
                                // attached as data when it does, otherwise the error goes without
                                // data.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        data = json.decodeFromString<FineBillResponse>(retryRawBody)
                                    )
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
                        // Reached only if something outside the retry's own handlers throws, such
                        // as the MemberApiService lookup; the original 401 error is returned then.
                        ApiResult.Error(errorMessage, statusCode, baseErrorResponse.code)
                    }
                } else {
                    // Non-401 failures get no retry; decoded data is attached only if the body
                    // fits FineBillResponse.
                    return try {
                        ApiResult.Error(
                            errorMessage,
                            statusCode,
                            baseErrorResponse.code,
                            json.decodeFromString<FineBillResponse>(rawBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, statusCode, baseErrorResponse.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
