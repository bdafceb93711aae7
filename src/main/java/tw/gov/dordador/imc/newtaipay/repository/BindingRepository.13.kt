package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import io.ktor.client.statement.bodyAsText
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest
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

/**
 * Calls the ESG binding endpoint and turns every outcome, including network failures, into an
 * ApiResult instead of throwing.
 */
class BindingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * A 401 triggers one token refresh and exactly one retry. A second 401 is returned as an
     * error, not retried again.
     */
    suspend fun esgBinding(outwardNo: String, consentVersion: String): ApiResult<EsgAllowTimeResponse> {
        // Offline, no request is made and the result uses code 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.esgBinding(
                EsgBindingRequest(
                    outwardNo = outwardNo,
                    consentVersion = consentVersion
                )
            )
            val responseCode = response.status.value
            // The body is read once as text because it may be decoded twice, as an error and as
            // data.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<EsgAllowTimeResponse>(bodyText))
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(bodyText)
                // Each value in errors must be a JSON array of primitives. Any other shape throws
                // here and ends in the generic catch at the bottom. With errors
                // {"a":["x","y"],"b":["z"]} the result is "x\ny\nz".
                val errorMsg = baseResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                } ?: emptyList()
                // With no field errors, the top-level message is used alone.
                val message = errorMsg.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                // The new Exception() only supplies a stack trace for the report.
                CrashReport.sendException("Api Error : ${message}", Exception())
                if (responseCode == 401) {
                    try {
                        // If the Koin lookup or anything before the retry throws, the catch below
                        // swallows it and the first response's error is returned.
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If another call renews it
                        // while this one waits, the comparison inside fails and no second refresh
                        // is sent.
                        val oldToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only refresh when no other call has renewed the token in the meantime
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The retry below still
                                    // runs, with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: ${e}", e)
                                }
                            }
                        }
                        // This retry runs whether or not the refresh succeeded.
                        return try {
                            val newResponse = apiService.esgBinding(
                                EsgBindingRequest(
                                    outwardNo = outwardNo,
                                    consentVersion = consentVersion
                                )
                            )
                            val newResponseCode = newResponse.status.value
                            val newBodyText = newResponse.bodyAsText()
                            if (newResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<EsgAllowTimeResponse>(newBodyText))
                            } else {
                                val newBaseResponse = json.decodeFromString<BaseResponse>(newBodyText)
                                val newErrorMsg = newBaseResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                } ?: emptyList()
                                val newMessage = newErrorMsg.ifEmpty { listOf(newBaseResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : ${newMessage}", Exception())
                                try {
                                    // Unlike the first attempt, the retry's error carries no
                                    // baseResponse.code.
                                    ApiResult.Error(
                                        newMessage,
                                        newResponseCode,
                                        null,
                                        json.decodeFromString<EsgAllowTimeResponse>(newBodyText)
                                    )
                                } catch (e: Exception) {
                                    // The body could not be read as data; report the error without it
                                    ApiResult.Error(newMessage, newResponseCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Falls back to the error of the first response below
                    }
                } else {
                    try {
                        // An error body that also parses as EsgAllowTimeResponse is passed along
                        // as data.
                        return ApiResult.Error(
                            message,
                            responseCode,
                            baseResponse.code,
                            json.decodeFromString<EsgAllowTimeResponse>(bodyText)
                        )
                    } catch (e: Exception) {
                        // Falls back to an error without data below
                    }
                }
                // Reached when the 401 path failed before retrying, or when the error body is not
                // EsgAllowTimeResponse.
                ApiResult.Error(message, responseCode, baseResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            // The code here is the exception's hash, not an HTTP status.
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
