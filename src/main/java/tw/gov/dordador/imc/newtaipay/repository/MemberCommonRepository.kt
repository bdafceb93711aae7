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
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.NewsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MemberCommonRepository(
    private val apiService: MemberApiService,
) : ApiResponseHandler() {


    suspend fun getNews(
        data: NewsRequest
    ): ApiResult<NewsResponse> {
        // With no connection, no request is sent and a 503 error is returned straight away.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503,
            )
        }

        try {
            val response = apiService
                .getNews(data)

            val code = response.status.value
            // The body is read once as text so it can be decoded as either NewsResponse or
            // BaseResponse.
            val bodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val body = json.decodeFromString<NewsResponse>(bodyText)
                return ApiResult.Success(body)
            }

            val baseError = json.decodeFromString<BaseResponse>(bodyText)
            // Joins every string in every errors entry, in map order, one per line. For example
            // {"a":["x","y"],"b":["z"]} gives "x\ny\nz". A null or empty map falls back to the
            // top-level message. A value that is not a JSON array throws and ends in the outer
            // catch as a 503.
            val message = (baseError.errors?.entries?.flatMap { entry ->
                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
            } ?: emptyList()).ifEmpty {
                listOf(baseError.message)
            }.joinToString("\n")
            CrashReport.sendException("Api Error : $message", Exception())

            // A 401 triggers one token refresh and exactly one retry. A 401 on the retry is
            // returned as an error, not refreshed again.
            if (code == 401) {
                try {
                    val refreshService = KoinPlatform.getKoin().get<MemberApiService>()
                    // Token seen before waiting for the lock; skip the refresh if another call already renewed it
                    val mTokenHash = PreferenceManager.token
                    // The lock lets only one refresh run at a time. Comparing the token read
                    // before waiting lets callers that hit 401 together reuse one renewal instead
                    // of each calling refreshToken.
                    refreshMutex.withLock {
                        try {
                            if (PreferenceManager.token == mTokenHash) {
                                val res = refreshService.refreshToken(TokenRequest())
                                // A failed refresh response is ignored, so the retry still goes
                                // out with the stored token.
                                if (res.status.isSuccess()) {
                                    val bodyText = res.bodyAsText()
                                    val body = json.decodeFromString<LoginResponse>(bodyText)
                                    Utils.setTokenData(body.data)
                                }
                            }
                        } catch (refreshException: Exception) {
                            // Refresh exceptions are only reported. They do not skip the retry.
                            CrashReport.sendException("Refresh Token Failed: $refreshException", refreshException)
                        }
                    }

                    return try {
                        val newResponse = apiService.getNews(data)
                        val newCode = newResponse.status.value
                        val newBodyText = newResponse.bodyAsText()

                        if (newResponse.status.isSuccess()) {
                            val newBody = json.decodeFromString<NewsResponse>(newBodyText)
                            ApiResult.Success(newBody)
                        } else {
                            val newError = json.decodeFromString<BaseResponse>(newBodyText)
                            val newMessage = (newError.errors?.entries?.flatMap { entry ->
                                entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                            } ?: emptyList()).ifEmpty {
                                listOf(newError.message)
                            }.joinToString("\n")
                            CrashReport.sendException("Api Error : $newMessage", Exception())

                            // An error body may still decode as NewsResponse. It is attached as
                            // info when it does.
                            try {
                                val newBody = json.decodeFromString<NewsResponse>(newBodyText)
                                ApiResult.Error(
                                    message = newMessage,
                                    code = newCode,
                                    info = newBody
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    message = newMessage,
                                    code = newCode,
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
                            message = getString(Res.string.alert_api_no_internet),
                            code = 503,
                        )
                    }
                } catch (e: Exception) {
                    // Anything escaping the retry handling, such as the Koin lookup, falls back to
                    // the first response's error and codes.
                    return ApiResult.Error(message, code, baseError.code)
                }
            }

            // Non-401 failures keep the server's BaseResponse code and, when the body decodes, the
            // NewsResponse too.
            return try {
                val body = json.decodeFromString<NewsResponse>(bodyText)
                ApiResult.Error(message, code, baseError.code, body)
            } catch (e: Exception) {
                ApiResult.Error(message, code, baseError.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                e.hashCode()
            )
        } catch (e: Exception) {
            // Any other exception, including a body that fails to decode, is reported to the
            // caller as no connection with code 503.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503,
            )
        }
    }

}
