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
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse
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

class InvoiceRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Checks connectivity, sends the request and reads the error messages; on 401 the token is
    // refreshed and the request is retried once.
    suspend fun donateInvoice(body: DonateInvoiceListRequest): ApiResult<DonateInvoiceListResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = HttpStatusCode.ServiceUnavailable.value
            )
        }
        return try {
            val response = apiService.donateInvoice(body)
            val code = response.status.value
            // The body is read once here because both the success branch and the error branch
            // decode it.
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = json.decodeFromString(DonateInvoiceListResponse.serializer(), bodyText)
                return ApiResult.Success(data)
            }
            // An error body that is not a BaseResponse makes this throw, and the outer handler
            // then returns the no-internet 503 instead of the real status.
            val base = json.decodeFromString(BaseResponse.serializer(), bodyText)
            // Each entry of errors must hold a JSON array. Its values are flattened into one
            // message per line, and a non-array value throws here.
            val errors = base.errors?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
            val fullErrorStr = if (errors.isNotEmpty()) {
                errors.joinToString("\n")
            } else {
                listOf(base.message).joinToString("\n")
            }
            // This is reported for every non-success response, including a 401 whose retry later
            // succeeds.
            CrashReport.sendException("Api Error : $fullErrorStr", Exception())

            try {
                // 若遇到驗證錯誤且為 401，嘗試重整 Token
                if (code == HttpStatusCode.Unauthorized.value) {
                    val koin = KoinPlatform.getKoin()
                    val memberService: MemberApiService = koin.get()
                    // The token is read before taking the lock so that a refresh finished by
                    // another caller while this one waited can be detected.
                    val oldToken = PreferenceManager.getToken()

                    refreshMutex.withLock {
                        // The refresh only runs if the token is unchanged. Otherwise another
                        // caller has already refreshed it, and this call just retries with the new
                        // token.
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val response = memberService.refreshToken(TokenRequest())
                                if (response.status.isSuccess()) {
                                    val jsonContent = response.bodyAsText()
                                    val loginData =
                                        json.decodeFromString(LoginResponse.serializer(), jsonContent)
                                    Utils.setTokenData(loginData.data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only reported. The retry below still runs
                                // with whatever token is stored.
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    try {
                        val retry = apiService.donateInvoice(body)
                        val retryCode = retry.status.value
                        val retryBodyText = retry.bodyAsText()
                        if (retry.status.isSuccess()) {
                            val data = json.decodeFromString(DonateInvoiceListResponse.serializer(), retryBodyText)
                            return ApiResult.Success(data)
                        } else {
                            val retryBase = json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                            val retryErrors = retryBase.errors?.flatMap { (_, value) -> value.jsonArray.map { it.jsonPrimitive.content } } ?: emptyList()
                            val retryFullErrorStr = if (retryErrors.isNotEmpty()) {
                                retryErrors.joinToString("\n")
                            } else {
                                listOf(retryBase.message).joinToString("\n")
                            }
                            CrashReport.sendException("Api Error : $retryFullErrorStr", Exception())
                            // An error body may still fit the success shape. If it does, it is
                            // passed back as data; otherwise data is null.
                            return try {
                                val success = json.decodeFromString(DonateInvoiceListResponse.serializer(), retryBodyText)
                                ApiResult.Error(
                                    message = retryFullErrorStr,
                                    statusCode = retryCode,
                                    data = success
                                )
                            } catch (e: Exception) {
                                ApiResult.Error(
                                    message = retryFullErrorStr,
                                    statusCode = retryCode,
                                    data = null
                                )
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        return ApiResult.Error(
                            message = getString(Res.string.alert_api_timeout),
                            statusCode = e.hashCode()
                        )
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        return ApiResult.Error(
                            message = getString(Res.string.alert_api_no_internet),
                            statusCode = HttpStatusCode.ServiceUnavailable.value
                        )
                    }
                }

                // The 401 branch always returns, so only other errors reach this point. They also
                // try the success shape for data, and a decode failure lands in the catch below
                // with data null. That catch also absorbs a failure to get MemberApiService from
                // Koin, which returns the first response's error.
                val success = json.decodeFromString(DonateInvoiceListResponse.serializer(), bodyText)

                ApiResult.Error(
                    message = fullErrorStr,
                    statusCode = code,
                    code = base.code,
                    data = success
                )
            } catch (e: Exception) {
                ApiResult.Error(
                    message = fullErrorStr,
                    statusCode = code,
                    code = base.code,
                    data = null
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_timeout),
                statusCode = e.hashCode()
            )
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                message = getString(Res.string.alert_api_no_internet),
                statusCode = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

}
