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
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class InvoiceRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {

    // Checks connectivity, calls the invoice API, parses the reply, handles
    // an expired token by refreshing it once and retrying, and maps failures to error results.
    suspend fun deleteInvoice(invoiceNo: String): ApiResult<BaseResponse> {
        // Without a connection, the call returns before any request and reports the no-internet
        // error with status 503.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.deleteInvoice(invoiceNo)
            val statusCode = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val data: BaseResponse =
                    json.decodeFromString<BaseResponse>(body)

                ApiResult.Success(data)
            } else {

                // A non-JSON error body throws here, and the outer catch turns it into the
                // no-internet error rather than an error carrying this status.
                val errorResponse = json.decodeFromString<BaseResponse>(body)

                // 取得詳細錯誤資訊（如果有）
                val errorDetails = errorResponse.errors?.flatMap {
                    // Each value in errors must be a JSON array of primitives. Any other shape
                    // throws here and is caught by the outer handler, which returns the
                    // no-internet error.
                    it.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                // Field details win over the top-level message. With errors {"a":["x","y"]} the
                // text is "x\ny". With no errors it is the single message.
                val errorMessage =
                    if (errorDetails.isEmpty()) listOf(errorResponse.message) else errorDetails

                // This is reported before the 401 check, so an expired token is logged even when
                // the retry then succeeds.
                CrashReport.sendException(
                    message = "Api Error : ${errorMessage.joinToString("\n")}",
                    exception = Exception()
                )

                // If decoding the body again for errorBody fails, the catch below still returns
                // the message, status and errorCode, just without errorBody.
                try {
                    if (statusCode == 401) {
                        val authApi = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock, so a caller that waited while
                        // another call refreshed sees a different token and skips its own refresh.
                        val lastToken = PreferenceManager.token

                        refreshMutex.withLock {
                            // Only refresh when no other call has refreshed the token meanwhile
                            if (lastToken == PreferenceManager.token) {
                                try {
                                    // A failed refresh is only reported, and the retry below still
                                    // runs with the old token.
                                    val refreshResponse = authApi.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException(
                                        message = "Refresh Token Failed: $e",
                                        exception = e
                                    )
                                }
                            }
                        }

                        // The delete is retried exactly once. A second 401 comes back as an error
                        // without another refresh.
                        return try {
                            val response = apiService.deleteInvoice(invoiceNo)
                            val retryStatusCode = response.status.value
                            val retryBody = response.bodyAsText()
                            if (response.status.isSuccess()) {
                                val data: BaseResponse = json.decodeFromString<BaseResponse>(retryBody)
                                ApiResult.Success(data)
                            } else {
                                val errorResponse = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrorDetails = errorResponse.errors?.flatMap {
                                    it.value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = (
                                    if (retryErrorDetails.isEmpty()) listOf(errorResponse.message) else retryErrorDetails
                                ).joinToString("\n")

                                CrashReport.sendException(
                                    message = "Api Error : $retryErrorMessage",
                                    exception = Exception()
                                )

                                // If the retry body cannot be decoded as errorBody, the error is
                                // returned without it.
                                try {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        code = retryStatusCode,
                                        errorBody = json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        message = retryErrorMessage,
                                        code = retryStatusCode
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException(
                                message = "Api Exception : $e",
                                exception = e
                            )
                            // A timeout gets its own message, while every other exception is
                            // mapped to the no-internet message with status 503.
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_timeout),
                                code = e.hashCode()
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException(
                                message = "Api Exception : $e",
                                exception = e
                            )
                            ApiResult.Error(
                                message = getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    }
                    // Only non-401 statuses reach this point, because the 401 branch always
                    // returns.
                    ApiResult.Error(
                        message = errorMessage.joinToString("\n"),
                        code = statusCode,
                        errorCode = errorResponse.code,
                        errorBody = json.decodeFromString<BaseResponse>(body)
                    )
                } catch (e: Exception) {
                    ApiResult.Error(
                        message = errorMessage.joinToString("\n"),
                        code = statusCode,
                        errorCode = errorResponse.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException(
                message = "Api Exception : $e",
                exception = e
            )
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                code = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException(
                message = "Api Exception : $e",
                exception = e
            )
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

}
