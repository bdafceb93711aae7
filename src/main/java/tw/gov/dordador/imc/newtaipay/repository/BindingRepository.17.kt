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
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse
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

    /**
     * 取得 ESG 兌換點數紀錄
     */
    suspend fun getEsgExchangePointRecord(): ApiResult<HgPointRecordResponse> {
        // Returns without sending the request, using 503 as the status.
        if (!isInternetConnected()) return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)

        return try {
            val response = apiService.getEsgExchangePointRecord()
            val statusCode = response.status.value
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<HgPointRecordResponse>(responseBody))
            } else {
                // 後端錯誤時返回 JSON 格式
                val errorBody = json.decodeFromString<BaseResponse>(responseBody)
                // errors maps each key to a JSON array of strings, and all of them are flattened,
                // e.g. {"a":["x","y"],"b":["z"]} gives "x\ny\nz". When errors is null or empty,
                // message is used.
                val messageList = errorBody.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errorMessage = messageList.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $errorMessage", Exception())
                if (statusCode == HttpStatusCode.Unauthorized.value) { // 如果返回 401 未授權，則重新生成 Token 重試
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock so that, once inside, a changed
                        // token shows another request already refreshed it and this one can skip
                        // refreshing.
                        val oldToken = PreferenceManager.getToken()
                        // refreshMutex makes concurrent 401 responses refresh the token one at a
                        // time instead of each sending its own refresh.
                        refreshMutex.withLock {
                            // 若 Token 已被其他請求更新，則不再重新取得
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    // A failed refresh is only reported; the retry below still
                                    // runs, using whatever token is stored.
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The request is retried once. A second 401 is returned as an error with
                        // no further refresh.
                        try {
                            val retry = apiService.getEsgExchangePointRecord()
                            val sc = retry.status.value
                            val rb = retry.bodyAsText()
                            if (retry.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<HgPointRecordResponse>(rb))
                            } else {
                                // 後端錯誤時返回 JSON 格式
                                val errorBody = json.decodeFromString<BaseResponse>(rb)
                                val messageList = errorBody.errors?.flatMap { entry ->
                                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val errorMessage = messageList.ifEmpty { listOf(errorBody.message) }.joinToString("\n")
                                CrashReport.sendException("Api Error : $errorMessage", Exception())
                                try {
                                    ApiResult.Error(errorMessage, sc, data = json.decodeFromString<HgPointRecordResponse>(rb))
                                } catch (_: Exception) {
                                    ApiResult.Error(errorMessage, sc)
                                }
                            }
                        } catch (it: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $it", it)
                            // The code here is the exception's hash code, not an HTTP status.
                            ApiResult.Error(getString(Res.string.alert_api_timeout), it.hashCode())
                        } catch (it: Exception) {
                            CrashReport.sendException("Api Exception : $it", it)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                        }
                    } catch (_: Exception) {
                        // Reached only if the Koin lookup or the token read throws; the first
                        // response's error is returned.
                        ApiResult.Error(errorMessage, statusCode, code = errorBody.code)
                    }
                } else {
                    try {
                        // An error body can still decode as the success type, and is attached as
                        // data when it does.
                        ApiResult.Error(errorMessage, statusCode, code = errorBody.code, data = json.decodeFromString<HgPointRecordResponse>(responseBody))
                    } catch (_: Exception) {
                        ApiResult.Error(errorMessage, statusCode, code = errorBody.code)
                    }
                }
            }
        } catch (it: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $it", it)
            ApiResult.Error(getString(Res.string.alert_api_timeout), it.hashCode())
        } catch (it: Exception) {
            CrashReport.sendException("Api Exception : $it", it)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
