package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.content
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * Uses the json instance and refreshMutex from ApiResponseHandler.
 */
class MemberBillingRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {

    suspend fun addFavoriteVehicle(
        carNo: String,
        type: VehicleType
    ): ApiResult<out BaseResponse> {
        if (!isInternetConnected()) {
            // No request is sent while offline; 503 stands in for the status code.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }

        return try {

            val response = apiService.addFavoriteVehicle(AddCarRequest(carNo, type))
            val status = response.status
            // The body is read once as text so both the success and error paths decode the same
            // string.
            val rawBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString<BaseResponse>(rawBody)
                ApiResult.Success(data)
            } else {
                val errorResponse = json.decodeFromString<BaseResponse>(rawBody)
                // Each errors value is expected to be a JSON array of strings, flattened across
                // all keys.
                val errorMessages = errorResponse.errors?.flatMap { (_, messages) ->
                    messages.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field errors win over the top-level message; for example, errors
                // {"carNo":["a","b"]} gives "a\nb".
                val messageText = (if (errorMessages.isEmpty()) listOf(errorResponse.message) else errorMessages).joinToString("\n")
                CrashReport.sendException("Api Error : ${messageText}", Exception())


                // Expired session: refresh the token once (unless another call already did) and retry
                if (status.value == 401) {
                    try {
                        val localApiService: MemberApiService = KoinPlatform.getKoin().get()
                        // The token is read before taking the lock, so a caller that waited while
                        // another coroutine refreshed sees a changed token and skips a second
                        // refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    // Only a successful refresh response replaces the stored
                                    // token; a failed one leaves it unchanged before the retry.
                                    localApiService.refreshToken(TokenRequest()).takeIf { it.status.isSuccess() }?.let {
                                        val loginResponse = json.decodeFromString<LoginResponse>(it.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // The retry runs exactly once, whether or not the refresh succeeded; a
                        // second 401 comes back as an Error with no further refresh.
                        return try {
                            val newResponse = apiService.addFavoriteVehicle(AddCarRequest(carNo, type))
                            val newStatus = newResponse.status
                            val newRawBody = newResponse.bodyAsText()

                            if (newResponse.status.isSuccess()) {
                                val data = json.decodeFromString<BaseResponse>(newRawBody)
                                ApiResult.Success(data)
                            } else {
                                val newErrorResponse = json.decodeFromString<BaseResponse>(newRawBody)
                                val newErrorMessages = newErrorResponse.errors?.flatMap { (_, messages) ->
                                    messages.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val newMessageText = (if (newErrorMessages.isEmpty()) listOf(newErrorResponse.message) else newErrorMessages).joinToString("\n")
                                CrashReport.sendException("Api Error : $newMessageText", Exception())
                                ApiResult.Error(message = newMessageText, code = newStatus.value, errorResponse = try {
                                    json.decodeFromString<BaseResponse>(newRawBody)
                                } catch (e: Exception) {
                                    null
                                })
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The code here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (e: Exception) {
                        // If anything in the refresh or retry setup throws, such as the Koin
                        // lookup, the caller gets the original error.
                        return ApiResult.Error(message = messageText, code = status.value, errorCode = errorResponse.code)
                    }
                }

                ApiResult.Error(message = messageText, code = status.value, errorCode = errorResponse.code, errorResponse = try {
                    json.decodeFromString<BaseResponse>(rawBody)
                } catch (e: Exception) {
                    null
                })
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
