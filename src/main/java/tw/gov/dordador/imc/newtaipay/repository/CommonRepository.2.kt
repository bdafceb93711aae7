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
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse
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

// Configuration fetch: checks connectivity, calls the API, reads error bodies,
// refreshes an expired token once and maps failures to error results.
@OptIn(ExperimentalResourceApi::class)
class CommonRepository constructor(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getConfiguration(): ApiResult<ConfigurationResponse> {
        // Offline calls return a 503 error without touching the network, so callers see one error
        // type for both offline and server-unavailable cases.
        if (!isInternetConnected())
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )

        return try {
            val response = apiService.getConfiguration()
            // The body is read before the status check so the success and error branches both
            // parse the same text.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data =
                    json.decodeFromString(ConfigurationResponse.serializer(), body)
                ApiResult.Success(data)
            } else {
                val error = json.decodeFromString(BaseResponse.serializer(), body)
                // Each value in errors must be a JSON array of primitives. Anything else throws,
                // and the outer catch reports it as the no-internet error.
                val listError = error.errors?.flatMap { it.value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
                // Field errors win over the top-level message. For example, ["a","b"] becomes
                // "a\nb", and the message is used only when that list is empty.
                val messageError = listError.ifEmpty {
                    listOf(error.message)
                }.joinToString(separator = "\n").also {
                    CrashReport.sendException("Api Error : $it", Exception())
                }
                val statusCode = response.status.value
                try {
                    //KEY_TOKEN_EXPIRED->refresh token->再次執行原程序
                    if (statusCode == HttpStatusCode.Unauthorized.value
                    ) {
                        val memberOrCommonRepository = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is captured before taking the lock. Concurrent 401s then see a
                        // changed token inside the lock and skip a second refresh.
                        val oldToken = PreferenceManager.token
                        refreshMutex.withLock {
                            // Only refresh when no other call has replaced the token meanwhile
                            if (oldToken == PreferenceManager.token) try {
                                // A failed refresh is only logged. The retry below still runs with
                                // whatever token is stored.
                                val refreshTokenResponse = memberOrCommonRepository.refreshToken(
                                    TokenRequest()
                                )
                                if (refreshTokenResponse.status.isSuccess()) {
                                    val loginResponse = json.decodeFromString<LoginResponse>(
                                        refreshTokenResponse.bodyAsText()
                                    )
                                    Utils.setTokenData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                        // Only one retry is made, so a second 401 becomes an error instead of
                        // another refresh.
                        return try {
                            val request = apiService.getConfiguration()
                            val retryStatusCode = request.status.value
                            val retryBody = request.bodyAsText()
                            if (request.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString(
                                        ConfigurationResponse.serializer(), retryBody
                                    )
                                )
                            } else {
                                val retryError = json.decodeFromString(BaseResponse.serializer(), retryBody)
                                val retryListError = retryError.errors?.flatMap { entry -> entry.value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
                                val retryMessageError = retryListError.ifEmpty {
                                    listOf(retryError.message)
                                }.joinToString(separator = "\n").also {
                                    CrashReport.sendException("Api Error : $it", Exception())
                                }
                                try {
                                    // The retry error carries no error code. Data is attached only
                                    // if the error body also decodes as ConfigurationResponse.
                                    ApiResult.Error(
                                        retryMessageError,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString(ConfigurationResponse.serializer(), retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessageError, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // The timeout code here is the exception's hash, not an HTTP status.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    }
                    // If the error body does not decode as ConfigurationResponse, the catch below
                    // falls through to the result without data.
                    return ApiResult.Error(
                        messageError,
                        statusCode,
                        error.code,
                        json.decodeFromString(ConfigurationResponse.serializer(), body)
                    )
                } catch (e: Exception) {
                    // Falls back to an error result without data
                }
                ApiResult.Error(messageError, statusCode, error.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            e.hashCode().also { CrashReport.sendException("Api Exception : $e", e) }
                .let {
                    ApiResult.Error(
                        getString(Res.string.alert_api_timeout),
                        it
                    )
                }
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, including JSON decoding errors, is reported as no internet with
            // 503.
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
