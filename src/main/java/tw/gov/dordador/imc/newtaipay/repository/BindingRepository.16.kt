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
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse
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

class BindingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * 取得ESG點數紀錄
     *
     * @return ApiResult<EsgPointRecordResponse>
     */
    suspend fun getEsgPointRecord(): ApiResult<EsgPointRecordResponse> {
        // When offline, this returns 503 without sending a request.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503
            )
        }

        try {
            val response = apiService.getEsgPointRecord()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = json.decodeFromString<EsgPointRecordResponse>(responseBody)
                return ApiResult.Success(result)
            } else {
                // JSON Decode
                json.decodeFromString<BaseResponse>(responseBody).run {

                    // The per-field error arrays are flattened into one line per message. For
                    // example, errors {"a":["x","y"]} gives "x\ny". A null or empty errors map
                    // falls back to the top-level message.
                    val messages =
                        errors?.flatMap { (fieldName, jsonArray) ->
                            jsonArray.jsonArray.map { it.jsonPrimitive.content }
                        }.let { messageList -> messageList.orEmpty().ifEmpty { listOf(message) } }
                            .joinToString("\n")

                    // Every non-success response is reported here, before any 401 handling.
                    CrashReport.sendException("Api Error : ${messages}", Exception())

                    // This returns from the function only for non-401 statuses, since the 401
                    // branch returns its own result. If the error body does not decode as
                    // EsgPointRecordResponse, the catch returns the error without a body.
                    return try {
                        if (response.status.value == 401) {
                            // MemberApiService is fetched from Koin only when a refresh may be
                            // needed.
                            val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                            /* 吃舊 token */
                            val oldToken: String = PreferenceManager.token

                            // The mutex lets only one caller refresh at a time. A caller that
                            // waited while another refreshed sees a changed token and skips a
                            // second refresh, going straight to the retry.
                            refreshMutex.withLock {
                                /* 再次確認目前儲存的 token 是否仍為 oldToken */
                                if (oldToken == PreferenceManager.token) {
                                    // A refresh failure is only reported. The retry below still
                                    // runs with whatever token is stored, so the caller gets the
                                    // retry's own error.
                                    try {
                                        val refreshResponse =
                                            memberApiService.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            val loginResponseJson = refreshResponse.bodyAsText()

                                            val loginResponse = json.decodeFromString<LoginResponse>(loginResponseJson)
                                            Utils.setTokenData(loginResponse.data)
                                        }
                                    } catch (e: Exception) {
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }
                            /* 重試原 API */
                            return try {
                                val retryResponse = apiService.getEsgPointRecord()
                                val retryStatusCode = retryResponse.status.value
                                val retryResponseBody = retryResponse.bodyAsText()

                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(json.decodeFromString<EsgPointRecordResponse>(retryResponseBody))
                                } else {
                                    val retryError = json.decodeFromString<BaseResponse>(retryResponseBody)
                                    val retryMessages =
                                        retryError.errors?.flatMap { (fieldName, jsonArray) ->
                                            jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                        }.let { messageList -> messageList.orEmpty().ifEmpty { listOf(retryError.message) } }
                                            .joinToString("\n")

                                    CrashReport.sendException("Api Error : ${retryMessages}", Exception())

                                    // The error body is attached only when it also fits
                                    // EsgPointRecordResponse; otherwise it is left out.
                                    try {
                                        ApiResult.Error(
                                            retryMessages,
                                            retryStatusCode,
                                            body = json.decodeFromString<EsgPointRecordResponse>(retryResponseBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(retryMessages, retryStatusCode)
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode(),
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_no_internet),
                                    code = 503,
                                )
                            }
                        }

                        ApiResult.Error(
                            messages,
                            response.status.value,
                            code,
                            json.decodeFromString<EsgPointRecordResponse>(responseBody)
                        )
                    } catch (e: Exception) {
                        ApiResult.Error(messages, response.status.value, code)
                    }
                }
            }

        } catch (e: HttpRequestTimeoutException) {

            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode(),
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)

            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = 503,

                )
        }
    }
}
