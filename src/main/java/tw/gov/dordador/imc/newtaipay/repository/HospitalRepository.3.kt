package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class HospitalRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {

    suspend fun getDepartmentList(areaCode: String): ApiResult<DepartmentListResponse> =
        if (!isInternetConnected()) ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        else try {
            val response = apiService.getHospitalDepartmentList(areaCode)
            if (response.status.isSuccess())
                ApiResult.Success(json.decodeFromString<DepartmentListResponse>(response.bodyAsText()))
            else {
                val errMessage = response.bodyAsText()
                val errorDto = json.decodeFromString<BaseResponse>(errMessage)
                // Each errors value must be a JSON array of primitives, e.g.
                // {"a":["x","y"],"b":["z"]} gives "x\ny\nz"; a non-array value throws and lands in
                // the outer generic catch.
                val errors = errorDto.errors?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } } ?: emptyList()
                // An absent or empty errors map falls back to the single message.
                val fullError = (errors.ifEmpty { listOf(errorDto.message) }).joinToString("\n")
                CrashReport.sendException("Api Error : $fullError", Exception())
                if (response.status.value == HttpStatusCode.Unauthorized.value) {
                    try {
                        val koinApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // Captured before waiting on the mutex, so that after the lock is taken a
                        // changed token shows another caller already refreshed, and concurrent
                        // 401s share one refresh.
                        val errorToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (errorToken == PreferenceManager.token) {
                                try {
                                    val requestToken = TokenRequest()
                                    val tokenResponse = koinApiService.refreshToken(requestToken)
                                    if (tokenResponse.status.isSuccess()) {
                                        val responseToken = tokenResponse.bodyAsText()
                                        // The stored token changes only on a 2xx refresh;
                                        // otherwise the old token stays.
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(responseToken).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Retry the request once with the refreshed token
                        try {
                            // Runs whether the refresh succeeded, failed or was skipped, and
                            // outside the lock; a second 401 here is returned as an error without
                            // another refresh.
                            val retryResponse = apiService.getHospitalDepartmentList(areaCode)
                            // Read before the status check because both branches decode the same
                            // body.
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess())
                                ApiResult.Success(json.decodeFromString<DepartmentListResponse>(retryBody))
                            else {
                                val retryErrorDto = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryErrorDto.errors?.flatMap { it.value.jsonArray.map { error -> error.jsonPrimitive.content } } ?: emptyList()
                                val retryFullError = (retryErrors.ifEmpty { listOf(retryErrorDto.message) }).joinToString("\n")
                                CrashReport.sendException("Api Error : $retryFullError", Exception())
                                try {
                                    ApiResult.Error(retryFullError, retryResponse.status.value, null, json.decodeFromString<DepartmentListResponse>(retryBody))
                                } catch (e: Exception) {
                                    ApiResult.Error(retryFullError, retryResponse.status.value)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // Any failure outside the inner handlers, such as the Koin lookup, yields
                        // the original 401 error.
                        ApiResult.Error(fullError, response.status.value, errorDto.code)
                    }
                }
                else
                    try {
                        // The error body may still parse as a DepartmentListResponse; it is
                        // attached when it does, and dropped when it does not.
                        ApiResult.Error(fullError, response.status.value, errorDto.code, json.decodeFromString<DepartmentListResponse>(errMessage))
                    } catch (e: Exception) {
                        ApiResult.Error(fullError, response.status.value, errorDto.code)
                    }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
}
