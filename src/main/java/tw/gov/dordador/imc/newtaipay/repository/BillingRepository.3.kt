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
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class BillingRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    /**
     * 查詢未繳租金帳單
     */
    suspend fun getUnpaidRentBillList(
        idNumber: String
    ): ApiResult<RentBillResponse> {
        // Offline is detected before any request is sent and reported as status 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                status = 503
            )
        }

        return try {
            val response = apiService.getUnpaidRentBillList(
                idNumber = idNumber
            )
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<RentBillResponse>(body))
            } else {
                // A body that is not valid BaseResponse JSON throws here, and the outer catch
                // turns it into the no-internet error with status 503.
                val errorResponse = json.decodeFromString<BaseResponse>(body)
                // Every entry in errors must be a JSON array of primitives. For example,
                // {"id":["a","b"],"x":["c"]} gives "a\nb\nc".
                val errors = errorResponse.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element ->
                        element.jsonPrimitive.content
                    }
                } ?: emptyList()
                // When no field errors are present, the top-level message is used on its own.
                val errorMessage = (if (errors.isEmpty()) listOf(errorResponse.message) else errors)
                    .joinToString("\n")
                // Every non-success response is reported, including a 401 that a retry may still
                // recover.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a request that waited while
                        // another one refreshed sees a changed token and skips its own refresh.
                        val oldToken = PreferenceManager.getToken()
                        ApiResponseHandler.refreshMutex.withLock {
                            // 若權杖尚未被其他請求更新，才重新取得權杖
                            if (oldToken == PreferenceManager.getToken()) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported, and the retry still runs
                                    // with whatever token is stored.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Exactly one retry happens after a 401, whether or not the refresh
                        // succeeded. This branch returns directly, so a 401 never reaches the
                        // generic error result below.
                        return try {
                            val retryResponse = apiService.getUnpaidRentBillList(
                                idNumber = idNumber
                            )
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<RentBillResponse>(retryBody))
                            } else {
                                val retryErrorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrors = retryErrorResponse.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element ->
                                        element.jsonPrimitive.content
                                    }
                                } ?: emptyList()
                                val retryErrorMessage =
                                    (if (retryErrors.isEmpty()) listOf(retryErrorResponse.message) else retryErrors)
                                        .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                // Error results try to carry the body decoded as RentBillResponse
                                // for redCardFee. If that decode throws, a plain error with
                                // message and status is returned instead.
                                try {
                                    ApiResult.Error(
                                        retryErrorMessage,
                                        retryStatusCode,
                                        redCardFee = json.decodeFromString<RentBillResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_timeout),
                                status = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                status = 503
                            )
                        }
                    }
                    // Non-401 failures keep the server's code. If the body does not decode as
                    // RentBillResponse, the catch below returns the same error without it.
                    ApiResult.Error(
                        errorMessage,
                        statusCode,
                        errorResponse.code,
                        json.decodeFromString<RentBillResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(errorMessage, statusCode, errorResponse.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                status = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                status = 503
            )
        }
    }
}
