package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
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

// Repository for shop data. The shop category lookup calls the API, checks
// the HTTP status, refreshes an expired token when needed, and maps each
// failure to an error result with a localized message.
class ShopRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    suspend fun getShopCategory(): ApiResult<CategoryResponse> {
        // When offline, no request is sent and 503 is reported.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.getShopCategory()
            val status = response.status.value
            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<CategoryResponse>(text))
            } else {
                // An error body that is not BaseResponse JSON throws here and ends in the outer
                // catch as a no-internet error.
                val errBody = json.decodeFromString<BaseResponse>(text)
                // Falls back to the top-level message when there are no field errors; messages are
                // joined one per line.
                val details = collectErrors(errBody.errors)
                    .ifEmpty { listOf(errBody.message) }
                    .joinToString("\n")
                CrashReport.sendException("Api Error : $details", Exception())
                if (status == HttpStatusCode.Unauthorized.value) {
                    try {
                        val memberService: MemberApiService = KoinPlatform.getKoin().get()
                        // Read the token before waiting on the lock, so a refresh finished by
                        // another caller while this one waited shows up as a changed token.
                        val oldToken = PreferenceManager.token
                        // The shared mutex lets only one caller refresh at a time; the others wait
                        // and then reuse the new token.
                        refreshMutex.withLock {
                            // Skip the refresh when another caller already replaced the token
                            if (oldToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse =
                                        memberService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val body = json.decodeFromString<LoginResponse>(
                                            refreshResponse.bodyAsText()
                                        )
                                        // The token is stored only when the refresh succeeds;
                                        // otherwise the retry below still sends the current token.
                                        Utils.setTokenData(body.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // Repeat the request once with the current token
                        try {
                            // The retry runs even if the refresh failed or was skipped. A second
                            // 401 is returned as an error without another refresh.
                            val retryResponse = apiService.getShopCategory()
                            val retryStatus = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<CategoryResponse>(retryText))
                            } else {
                                val retryBody = json.decodeFromString<BaseResponse>(retryText)
                                val retryDetails = collectErrors(retryBody.errors)
                                    .ifEmpty { listOf(retryBody.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryDetails", Exception())
                                ApiResult.Error(retryDetails, retryStatus, null, decodeCategory(retryText))
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            // On timeout the code is the exception's hash code, not an HTTP
                            // status.
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } catch (e: Exception) {
                        // Reached if getting the member service from Koin throws; the caller then
                        // gets the original 401 error.
                        ApiResult.Error(details, status, errBody.code)
                    }
                } else {
                    ApiResult.Error(details, status, errBody.code, decodeCategory(text))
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
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    /**
     * Flattens every field's message array in map order, e.g. {"name":["a","b"],"phone":["c"]}
     * gives ["a","b","c"]. A field whose value is not an array makes this throw.
     */
    private fun collectErrors(errors: JsonObject?): List<String> {
        if (errors == null) return emptyList()
        val out = mutableListOf<String>()
        errors.forEach { (_, arr) ->
            arr.jsonArray.forEach { item ->
                out.add(item.jsonPrimitive.content)
            }
        }
        return out
    }

    /**
     * Best-effort decode of an error body as a CategoryResponse; returns null when the shape does
     * not match.
     */
    private fun decodeCategory(text: String): CategoryResponse? =
        try {
            json.decodeFromString<CategoryResponse>(text)
        } catch (e: Exception) {
            null
        }

}
