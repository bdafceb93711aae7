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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.ShopDetailResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

// Shop detail lookup: calls the API, handles connectivity and timeout failures, and on a 401
// refreshes the token under a mutex before retrying.
class ShopRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getShopDetail(id: String): ApiResult<ShopDetailResponse> {
        // When offline, the call returns 503 without touching the API.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.getShopDetail(id)
            val responseStatus = response.status.value
            // The body is read once, before branching, because both the success and the error
            // decoding use it.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString(ShopDetailResponse.serializer(), responseBody))
            } else {
                val errorResponse = json.decodeFromString(BaseResponse.serializer(), responseBody)
                // Each value in errors is read as an array of strings, and all of them are
                // flattened. For example, {"a":["x","y"],"b":["z"]} gives "x\ny\nz". If errors is
                // null or empty, message is used instead.
                val messages = errorResponse.errors?.entries
                    ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                    ?: emptyList()
                val errorMessage = messages.ifEmpty { listOf(errorResponse.message) }.joinToString("\n")
                // This is reported for every non-success status, including a 401 that the retry
                // may later recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                when (responseStatus) {
                    HttpStatusCode.Unauthorized.value -> {
                        try {
                            val apiServiceGetToken = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is read before waiting on the mutex, so the check inside
                            // the lock can tell whether another caller already refreshed it while
                            // this one waited. Only the first caller with a given expired token
                            // calls refreshToken.
                            val currentToken = PreferenceManager.getToken()
                            refreshMutex.withLock {
                                // Only refresh if no other caller has already replaced the token
                                if (currentToken == PreferenceManager.getToken()) {
                                    try {
                                        val refreshTokenResponse = apiServiceGetToken.refreshToken(TokenRequest())
                                        // A failed or non-success refresh leaves the stored token
                                        // unchanged, so the retry is sent with the old one.
                                        if (refreshTokenResponse.status.isSuccess()) {
                                            val loginResponse = json.decodeFromString(
                                                LoginResponse.serializer(), refreshTokenResponse.bodyAsText()
                                            )
                                            Utils.setTokenData(loginResponse.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // The retry runs once, whether or not the refresh succeeded. Its
                            // result is returned straight from getShopDetail, so a second 401 is
                            // not refreshed again.
                            return try {
                                val rebuildResponse = apiService.getShopDetail(id)
                                val rebuildStatus = rebuildResponse.status.value
                                val jsonData = rebuildResponse.bodyAsText()
                                if (rebuildResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString(ShopDetailResponse.serializer(), jsonData))
                                } else {
                                    val rebuildErrorResponse = json.decodeFromString(BaseResponse.serializer(), jsonData)
                                    val rebuildErrors = rebuildErrorResponse.errors?.entries
                                        ?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } }
                                        ?: emptyList()
                                    val rebuildMessage = rebuildErrors.ifEmpty { listOf(rebuildErrorResponse.message) }
                                        .joinToString("\n")
                                    CrashReport.sendException("Api Error : $rebuildMessage", Exception())
                                    try {
                                        // The error body is also tried as ShopDetailResponse so
                                        // the caller can get a typed payload. If that fails, the
                                        // error is returned without it.
                                        ApiResult.Error(rebuildMessage, rebuildStatus, error = json.decodeFromString(ShopDetailResponse.serializer(), jsonData))
                                    } catch (e: Exception) {
                                        ApiResult.Error(rebuildMessage, rebuildStatus)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                            }
                        } catch (_: Exception) {
                        }
                        // This line is reached only when something before the retry throws, such
                        // as the Koin lookup or reading the token. The original 401 is then
                        // returned.
                        ApiResult.Error(errorMessage, responseStatus, errorResponse.code)
                    }
                    else -> {
                        try {
                            ApiResult.Error(errorMessage, responseStatus, errorResponse.code, error = json.decodeFromString(ShopDetailResponse.serializer(), responseBody))
                        } catch (_: Exception) {
                            ApiResult.Error(errorMessage, responseStatus, errorResponse.code)
                        }
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other exception, including JSON decoding failures, is reported as no internet
            // with 503.
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }
}
