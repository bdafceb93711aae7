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
import tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class HospitalRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    suspend fun queryDoctor(
        areaCode: String,
        deptId: String
    ): ApiResult<QueryDoctorResponse> {
        // Fails fast with 503 so no request is attempted while offline.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
        return try {
            val httpResponse = apiService.queryDoctorList(
                areaCode,
                deptId
            )
            val responseCode = httpResponse.status.value
            val responseBody = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                val responseData = json.decodeFromString<QueryDoctorResponse>(responseBody)
                ApiResult.Success(responseData)
            } else {
                // If the error body isn't a BaseResponse, this throws and the outer catch reports
                // it as no internet with 503.
                val errResponseData = json.decodeFromString<BaseResponse>(responseBody)
                val errorMap = errResponseData.errors
                // Every message in every field's array is flattened, e.g.
                // {"dept":["a","b"],"area":["c"]} gives "a\nb\nc"; with no field errors, the
                // top-level message is used.
                val errorMessages = errorMap?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty().ifEmpty { listOf(errResponseData.message) }
                val error = errorMessages.joinToString("\n")
                CrashReport.sendException("Api Error : $error", Exception())
                try {
                    if (responseCode == 401) {
                        val apiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // Captured before taking the lock so that, inside it, a changed token
                        // shows another call already refreshed and this one can skip straight to
                        // the retry.
                        val oldToken = PreferenceManager.getToken()

                        // Refresh only if no other call has replaced the token meanwhile
                        refreshMutex.withLock {
                            val currentToken = PreferenceManager.getToken()

                            // When the tokens differ, no refresh request is sent; the retry below
                            // uses whatever token is now stored.
                            if (oldToken == currentToken) {
                                try {
                                    val refreshResponse = apiService.refreshToken(TokenRequest())

                                    if (refreshResponse.status.isSuccess()) {
                                        val json = refreshResponse.bodyAsText()
                                        // The local val json shadows the property, so the decoder
                                        // must be reached through this.
                                        val data = this.json.decodeFromString<LoginResponse>(json)
                                        Utils.setTokenData(data.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported; the retry still runs and
                                    // will usually come back as 401 again.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry the query once
                        try {
                            // Uses the constructor's service, not the local one from Koin that
                            // shadows it above.
                            val retryResponse = this.apiService.queryDoctorList(
                                areaCode,
                                deptId
                            )
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            // Only one retry is made; a second 401 is returned as an error, not
                            // refreshed again.
                            if (retryResponse.status.isSuccess()) {
                                val responseData = json.decodeFromString<QueryDoctorResponse>(retryBody)
                                ApiResult.Success(responseData)
                            } else {
                                val retryErrData = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorMessages = retryErrData.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                }.orEmpty().ifEmpty { listOf(retryErrData.message) }
                                val retryError = retryErrorMessages.joinToString("\n")
                                CrashReport.sendException("Api Error : $retryError", Exception())
                                try {
                                    // Error bodies may still carry doctor data; if they don't
                                    // decode as QueryDoctorResponse, the error is returned without
                                    // it.
                                    val responseData = json.decodeFromString<QueryDoctorResponse>(retryBody)
                                    ApiResult.Error(
                                        retryError,
                                        retryCode,
                                        null,
                                        responseData
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        retryError,
                                        retryCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash code, not an HTTP status.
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
                        // If this decode throws, the catch below returns the same error without
                        // response data.
                        val responseData = json.decodeFromString<QueryDoctorResponse>(responseBody)
                        ApiResult.Error(
                            error,
                            responseCode,
                            errResponseData.code,
                            responseData
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.Error(
                        error,
                        responseCode,
                        errResponseData.code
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
