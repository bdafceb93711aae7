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
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class StepsRepository (private val apiService: ApiService) : ApiResponseHandler() {
    suspend fun uploadStep(body: UploadStepRequest): ApiResult<BaseResponse> {
        // Offline requests return 503 without calling the API.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }

        try {
            val response = apiService.uploadStep(body)
            val errorCode = response.status.value
            // The body is read once and reused for both the success and error decoding.
            val errorBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                return ApiResult.Success(
                    data = json.decodeFromString<BaseResponse>(errorBody)
                )
            } else {
                // 從 BE 取得錯誤訊息
                val errorMessage = json.decodeFromString<BaseResponse>(errorBody)
                // Each value in errors must be a JSON array of primitives, e.g. {"phone":["too
                // short","required"]} becomes "too short\nrequired"; any other shape throws and
                // ends in the generic catch below.
                val errorList = errorMessage.errors?.flatMap { error ->
                    error.value.jsonArray.map { it.jsonPrimitive.content }
                }.orEmpty()
                // With no field errors, the top-level message is shown on its own.
                val errorMsg = errorList.ifEmpty { listOf(errorMessage.message) }.joinToString("\n")

                // Every non-success status is reported, a 401 included, before any retry.
                CrashReport.sendException("Api Error : $errorMsg", Exception())
                when {
                    errorCode == 401 -> { // 如果是 401 開始做換 token
                        try {
                            // The member service is resolved from Koin at call time rather than
                            // injected.
                            val userProvider = KoinPlatform.getKoin().get<MemberApiService>()
                            // The token is captured before taking the lock so that a refresh done
                            // by another request while this one waited is noticed and not
                            // repeated.
                            val token = PreferenceManager.getToken()
                            refreshMutex.withLock {
                                // 只有在 token 尚未被其他請求更新時才換 token
                                if (token == PreferenceManager.getToken()) {
                                    try {
                                        val refreshResponse = userProvider.refreshToken(TokenRequest())
                                        if (refreshResponse.status.isSuccess()) {
                                            Utils.setTokenData(
                                                json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                            )
                                        }
                                    } catch (e: Exception) {
                                        // A failed refresh is only reported; the retry below still
                                        // runs with whatever token is stored.
                                        CrashReport.sendException("Refresh Token Failed: $e", e)
                                    }
                                }
                            }

                            // 換 token 後重送一次
                            return try {
                                // Only one retry is made; a second 401 is returned as an error
                                // without another refresh.
                                val retryResponse = apiService.uploadStep(body)
                                val retryCode = retryResponse.status.value
                                val retryErrorBody = retryResponse.bodyAsText()
                                if (retryResponse.status.isSuccess()) {
                                    ApiResult.Success(
                                        data = json.decodeFromString<BaseResponse>(retryErrorBody)
                                    )
                                } else {
                                    val retryMessage = json.decodeFromString<BaseResponse>(retryErrorBody)
                                    val retryList = retryMessage.errors?.flatMap { error ->
                                        error.value.jsonArray.map { it.jsonPrimitive.content }
                                    }.orEmpty()
                                    val retryMsg = retryList.ifEmpty { listOf(retryMessage.message) }.joinToString("\n")

                                    CrashReport.sendException("Api Error : $retryMsg", Exception())
                                    try {
                                        // The decoded body is attached so callers can read its
                                        // fields; if decoding fails, the error is returned without
                                        // it.
                                        ApiResult.Error(
                                            message = retryMsg,
                                            code = retryCode,
                                            body = json.decodeFromString<BaseResponse>(retryErrorBody)
                                        )
                                    } catch (e: Exception) {
                                        ApiResult.Error(
                                            message = retryMsg,
                                            code = retryCode
                                        )
                                    }
                                }
                            } catch (e: HttpRequestTimeoutException) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_timeout),
                                    code = e.hashCode()
                                )
                            } catch (e: Exception) {
                                CrashReport.sendException("Api Exception : $e", e)
                                ApiResult.Error(
                                    message = getString(Res.string.alert_api_no_internet),
                                    code = HttpStatusCode.ServiceUnavailable.value
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                    else -> {
                        // 其他錯誤，也顯示內文給 User 看
                        try {
                            return ApiResult.Error(
                                message = errorMsg,
                                code = errorCode,
                                apiCode = errorMessage.code,
                                body = json.decodeFromString<BaseResponse>(errorBody)
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
                // This error carries no body; it is returned when the 401 handling or the error
                // with a body above could not produce a result.
                return ApiResult.Error(
                    message = errorMsg,
                    code = errorCode,
                    apiCode = errorMessage.code
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Timeouts get their own message, separate from the no-internet case.
            return ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            // Any other failure, including JSON parsing errors, is shown as no internet with 503.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
