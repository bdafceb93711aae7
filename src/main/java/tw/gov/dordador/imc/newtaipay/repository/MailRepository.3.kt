package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.ApplyMailRequest
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MailRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {
    /**
     * Image files go in first, each as a part named "files[]", and the other request fields
     * follow. encodeDefaults makes fields left at their default values part of the form too.
     */
    private fun buildApplyMailForm(data: ApplyMailRequest) = formData {
        // Handle files
        data.files.forEach { file ->
            append(toRequestBodyOfImage("files[]", file))
        }

        // Handle other fields with flattened nested objects
        val jsonRequest = Json { encodeDefaults = true }.encodeToJsonElement(data)
        if (jsonRequest is JsonObject) {
            // Top-level fields start with an empty prefix. Nested objects are flattened into their
            // own form fields.
            flattenAndAppendJson(this, jsonRequest, "")
        }
    }

    suspend fun applyMail(
        data: ApplyMailRequest
    ): ApiResult<BaseResponse> {
        // With no connection, this returns 503 without sending any request.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {
            val buildedForm = buildApplyMailForm(data)
            val response = apiService.applyMail(buildedForm)

            val status = response.status.value
            // The body is read before the status check because both branches decode it as
            // BaseResponse. If it does not parse, the generic catch below returns the no-internet
            // error.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<BaseResponse>(body)
                )
            } else {
                // Each value in the errors map must be a JSON array of primitives. For example,
                // {"name":["a","b"],"mail":["c"]} becomes "a\nb\nc". A null or empty map falls
                // back to message.
                val errorBody = json.decodeFromString<BaseResponse>(body)

                // Extract error messages from errors map
                val errorMessages = errorBody.errors
                    ?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                    ?.ifEmpty { listOf(errorBody.message) } // fallback if errors are empty
                    ?: listOf(errorBody.message)

                // This is reported before the 401 handling, so a 401 that later succeeds on retry
                // is still logged.
                CrashReport.sendException("Api Error : ${errorMessages.joinToString(separator = "\n")}", Exception())

                // Handle 401 with token refresh
                if (status == 401) {
                    try {
                        val koin = KoinPlatform.getKoin()
                        val rootScope = koin.scopeRegistry.rootScope
                        val memberApiService: MemberApiService = rootScope.get()
                        // The token is read before taking the lock. If another caller refreshed
                        // while this one waited, the tokens differ, the refresh is skipped, and
                        // only the retry runs.
                        val currentToken = PreferenceManager.getToken()
                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (currentToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshTokenResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshTokenResponse.status.isSuccess()) {
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshTokenResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only logged. The retry below still runs,
                                    // using whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry with new token
                        return try {
                            val buildAddMailForm = buildApplyMailForm(data)
                            val retryResponse = apiService.applyMail(buildAddMailForm)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val err = json.decodeFromString<BaseResponse>(retryBody)
                                val retryMessages = err.errors
                                    ?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                    ?.ifEmpty { listOf(err.message) }
                                    ?: listOf(err.message)
                                CrashReport.sendException("Api Error : ${retryMessages.joinToString(separator = "\n")}", Exception())
                                ApiResult.Error(
                                    message = retryMessages.joinToString(separator = "\n"),
                                    statusCode = retryStatus,
                                    errorBody = err,
                                )
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // This is reached only when something fails before the retry, such as the
                        // Koin lookup or the token read. It returns the first error, without
                        // errorBody.
                        return ApiResult.Error(
                            message = errorMessages.joinToString(separator = "\n"),
                            statusCode = status,
                            errorCode = errorBody.code,
                        )
                    }
                }

                // Non-401 failures return here with the server's messages and code.
                ApiResult.Error(
                    message = errorMessages.joinToString(separator = "\n"),
                    statusCode = status,
                    errorCode = errorBody.code,
                    errorBody = errorBody,
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
