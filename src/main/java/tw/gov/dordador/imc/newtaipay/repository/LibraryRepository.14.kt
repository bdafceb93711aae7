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
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest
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
 * Wraps the library endpoints in ApiResult, and refreshes the token once when a call answers 401.
 */
class LibraryRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    suspend fun cancelReserve(
        id: String,
        itemNumber: String,
        pickupLocationName: String,
    ): ApiResult<BaseResponse> {
        // With no connection, a 503 is returned and no request is sent.
        val connected = isInternetConnected()
        if (!connected) {
            val message = getString(Res.string.alert_api_no_internet)
            return ApiResult.Error(message, 503)
        }

        return try {
            val response = apiService.cancelBookReservation(
                id,
                CancelBookReservationRequest(itemNumber, pickupLocationName)
            )

            val statusCode = response.status.value
            // The body is read once here, before the status branch, and both branches decode this
            // same text.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val body = json.decodeFromString<BaseResponse>(bodyText)
                ApiResult.Success(body)
            } else {
                val errorBody = json.decodeFromString<BaseResponse>(bodyText)
                // Each error entry must be a JSON array of primitives. Anything else throws and is
                // caught below as a 503 no-internet error. Example: {"a":["x","y"],"b":["z"]}
                // gives "x\ny\nz".
                val errorList = errorBody.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { array ->
                        array.jsonPrimitive.content
                    }
                } ?: emptyList()
                // When errors is null or every array is empty, the top-level message is used
                // instead.
                val errorMessage = errorList.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val originalToken = PreferenceManager.getToken()
                        val refreshMutex = ApiResponseHandler.refreshMutex
                        // The lock lives on ApiResponseHandler, so refreshes from every repository
                        // built on it run one at a time.
                        refreshMutex.withLock {
                            // double check token
                            if (originalToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    // A refresh that answers with a non-success status leaves the
                                    // stored token unchanged.
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginBodyText = refreshResponse.bodyAsText()
                                        val loginBody = json.decodeFromString<LoginResponse>(
                                            loginBodyText
                                        )
                                        Utils.setTokenData(loginBody.data)
                                    }
                                } catch (e: Exception) {
                                    // A refresh failure is only reported here and not returned.
                                    // The retry below still runs with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // retry once with the refreshed token
                        try {
                            // Only one retry happens. A second 401 comes back as a plain Error and
                            // never starts another refresh.
                            val retryResponse = apiService.cancelBookReservation(
                                id,
                                CancelBookReservationRequest(itemNumber, pickupLocationName)
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val retryBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                ApiResult.Success(retryBody)
                            } else {
                                val retryErrorBody = json.decodeFromString<BaseResponse>(retryBodyText)
                                val retryErrorList = retryErrorBody.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { array ->
                                        array.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMessage = retryErrorList
                                    .ifEmpty { listOf(retryErrorBody.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                ApiResult.Error(retryErrorMessage, retryStatusCode, null, retryErrorBody)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(message, e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val message = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(message, 503)
                        }
                    } catch (e: Exception) {
                        // Reached if the Koin lookup or the lock step throws. The first response's
                        // message and code are returned, but its body is not.
                        ApiResult.Error(errorMessage, statusCode, errorBody.code)
                    }
                } else {
                    ApiResult.Error(errorMessage, statusCode, errorBody.code, errorBody)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_timeout)
            ApiResult.Error(message, e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            val message = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(message, 503)
        }
    }

}
