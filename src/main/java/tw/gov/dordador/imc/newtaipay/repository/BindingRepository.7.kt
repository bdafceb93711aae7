package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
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
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse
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

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun bindHg(phone: String, idNo: String): ApiResult<HgPointResponse> {
        // When offline, no request is sent and 503 is returned.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }

        return try {
            val response: HttpResponse = apiService.happyGoLogin(
                request = HgLoginRequest(
                    phone = phone,
                    idNo = idNo
                )
            )
            val responseCode = response.status.value
            // The body is read once as text so it can be decoded as more than one type.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointResponse>(responseText))
            } else {
                // A body that does not parse as BaseResponse throws here. The outer catch then
                // reports it as the no-internet error with code 503.
                val error = json.decodeFromString<BaseResponse>(responseText)
                // Each value in errors must be a JSON array of primitives. All arrays are
                // flattened in map order, and message is used when the map is null or empty. For
                // example, {"phone":["a","b"],"idNo":["c"]} gives "a\nb\nc".
                val errorMassage = error.errors?.entries?.run {
                    flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                }?.takeIf { it.isNotEmpty() } ?: listOf(error.message)
                val message = errorMassage.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                if (responseCode == 401) {
                    try {
                        // A 401 triggers one token refresh and one retry. refreshAndRetry never
                        // calls itself again, so there is at most one retry. If it throws, the
                        // plain error result below is returned.
                        return refreshAndRetry(
                            phone = phone,
                            idNo = idNo
                        )
                    } catch (e: Exception) {
                        // fall through to the plain error result
                    }
                } else {
                    try {
                        // Error bodies may still carry HgPointResponse fields. If that decode
                        // fails, the catch falls through to the error without data.
                        return ApiResult.Error(
                            message = message,
                            httpCode = responseCode,
                            errorCode = error.code,
                            data = json.decodeFromString<HgPointResponse>(responseText)
                        )
                    } catch (e: Exception) {
                        // body is not a HgPointResponse; return the error without data
                    }
                }
                ApiResult.Error(
                    message = message,
                    httpCode = responseCode,
                    errorCode = error.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                httpCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
    }

    // Refreshes the token once (unless another request already did) and repeats the login.
    private suspend fun refreshAndRetry(
        phone: String,
        idNo: String
    ): ApiResult<HgPointResponse> {
        val memberApi = KoinPlatform.getKoin().get<MemberApiService>()
        // The token is read before taking the lock. If another request refreshed it while this one
        // waited, the stored token differs and the refresh below is skipped.
        val oldToken = PreferenceManager.token
        refreshMutex.withLock {
            if (oldToken == PreferenceManager.token) { // 防止多個請求同時刷新
                try {
                    val response = memberApi.refreshToken(
                        request = TokenRequest()
                    )
                    // A non-success refresh response leaves the stored token unchanged and is not
                    // reported.
                    if (response.status.isSuccess()) {
                        val responseText = response.bodyAsText()
                        val success = json.decodeFromString<LoginResponse>(responseText)
                        Utils.setTokenData(success.data)
                    }
                } catch (e: Exception) {
                    CrashReport.sendException("Refresh Token Failed: $e", e)
                }
            }
        }
        // The login is retried even when the refresh failed or was skipped, using whatever token
        // is stored at this point.
        return try {
            val retry = apiService.happyGoLogin(
                request = HgLoginRequest(
                    phone = phone,
                    idNo = idNo
                )
            )
            val retryCode = retry.status.value
            val retryText = retry.bodyAsText()
            if (retry.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointResponse>(retryText))
            } else {
                val error = json.decodeFromString<BaseResponse>(retryText)
                val errorMassage = error.errors?.entries?.run {
                    flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                }?.takeIf { it.isNotEmpty() } ?: listOf(error.message)
                val message = errorMassage.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    ApiResult.Error(
                        message = message,
                        httpCode = retryCode,
                        data = json.decodeFromString<HgPointResponse>(retryText)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        message = message,
                        httpCode = retryCode
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                httpCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                httpCode = 503
            )
        }
    }
}
