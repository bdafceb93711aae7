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
import tw.gov.dordador.imc.newtaipay.model.BookStatusResponse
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

class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    /**
     * Looks up the status of a library book. On a 401 the token is refreshed
     * (unless another caller already did so) and the request is retried once.
     */
    suspend fun getBookStatus(
        id: String
    ): ApiResult<BookStatusResponse> {
        // This returns before any request is made, using 503 as the code.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503,
            )
        }
        try {
            val httpResponse = apiService.getLibraryBookStatus(id)
            val code = httpResponse.status.value
            // The body is read once here because both branches decode it.
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                val data = json.decodeFromString<BookStatusResponse>(body)
                return ApiResult.Success(data)
            } else {
                val baseResponse = json.decodeFromString<BaseResponse>(body)
                // Each value in errors is a JSON array of strings, and all of them are flattened
                // into one list. For example, {"id":["a","b"]} gives "a\nb". If errors is null or
                // holds no strings, message is used instead.
                val sbMsg = baseResponse.errors?.entries?.flatMap {
                    val value = it.value
                    value.jsonArray.map {
                        it.jsonPrimitive.content
                    }
                } ?: emptyList()
                val msg = sbMsg.ifEmpty { listOf(baseResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $msg", Exception())

                if (code == 401) {
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that a caller that waited
                        // can tell whether another request already refreshed it. Without this,
                        // every queued 401 would send its own refresh.
                        val token = PreferenceManager.token
                        refreshMutex.withLock {
                            // Skip the refresh if another request already replaced the token
                            if (token == PreferenceManager.token) {
                                try {
                                    // A failed or non-success refresh is only reported. The retry
                                    // below still runs with whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val loginResponse: LoginResponse = json.decodeFromString(
                                            refreshResponse.bodyAsText()
                                        )
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (cause: Exception) {
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $cause", cause
                                    )
                                }
                            }
                        }
                        // The request is retried exactly once. A second 401 is returned as an
                        // Error and does not trigger another refresh.
                        return try {
                            val resBody = apiService.getLibraryBookStatus(id)
                            val resCode = resBody.status.value
                            val tBody = resBody.bodyAsText()
                            if (resBody.status.isSuccess()) {
                                val data = json.decodeFromString<BookStatusResponse>(tBody)
                                ApiResult.Success(data)
                            } else {
                                val resResponse = json.decodeFromString<BaseResponse>(tBody)
                                val resMsgList = resResponse.errors?.entries?.flatMap {
                                    val value = it.value
                                    value.jsonArray.map {
                                        it.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val resMsg = resMsgList.ifEmpty { listOf(resResponse.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $resMsg", Exception())
                                // An error body may still decode as BookStatusResponse. In that
                                // case the caller gets the partial data; otherwise the Error
                                // carries no data.
                                try {
                                    val data = json.decodeFromString<BookStatusResponse>(tBody)
                                    ApiResult.Error(resMsg, resCode, null, data)
                                } catch (cause: Exception) {
                                    ApiResult.Error(resMsg, resCode)
                                }
                            }
                        } catch (cause: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $cause", cause)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                cause.hashCode()
                            )
                        } catch (cause: Exception) {
                            CrashReport.sendException("Api Exception : $cause", cause)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                    } catch (cause: Exception) {
                    }
                } else {
                    try {
                        val data = json.decodeFromString<BookStatusResponse>(body)
                        return ApiResult.Error(msg, code, baseResponse.code, data)
                    } catch (cause: Exception) {
                    }
                }
                // This is reached when a non-401 body does not decode as BookStatusResponse. It is
                // also reached when the 401 path throws outside its inner catches, for example
                // during the MemberApiService lookup.
                return ApiResult.Error(msg, code, baseResponse.code)
            }
        } catch (cause: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $cause", cause)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                cause.hashCode()
            )
        } catch (cause: Exception) {
            // Any other failure, including a success body that fails to decode, is reported as no
            // internet with code 503.
            CrashReport.sendException("Api Exception : $cause", cause)
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }
}
