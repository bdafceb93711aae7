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
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class BillingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    suspend fun getUnpaidParkingBillList(
        carNo: String,
        carType: VehicleType
    ): ApiResult<ParkingBillResponse> {
        // Offline is detected before any request and returns 503 with the no-internet text.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                code = 503,

                message = getString(Res.string.alert_api_no_internet),
            )
        }
        try {
            // Sends the enum's serial name at this ordinal, so the query value follows the
            // serializer's naming, not the Kotlin constant name.
            val carCategory =
                carType.ordinal.let { index -> VehicleType.Companion.serializer().descriptor.getElementName(index) }
            val httpResponse =
                apiService.getUnpaidParkingBillList(carNo = carNo, carCategory = carCategory)

            val code = httpResponse.status.value
            val responseBody = httpResponse.bodyAsText()
            return if (httpResponse.status.isSuccess()) {
                ApiResult.Success(
                    data = json.decodeFromString<ParkingBillResponse>(
                        responseBody
                    )
                )
            } else {
                val errBody =
                    json.decodeFromString<BaseResponse>(responseBody)
                // Each value in errors must be a JSON array of primitives, e.g.
                // {"carNo":["a","b"]} gives "a\nb"; any other shape throws and ends in the outer
                // 503 no-internet result.
                val errList = errBody.errors?.entries?.flatMap {
                    it.value.jsonArray.map { jsonElement -> jsonElement.jsonPrimitive.content }
                } ?: emptyList()
                // With no field errors, the top-level message is used instead.
                val message = errList.ifEmpty { listOf(errBody.message) }
                    .joinToString(separator = "\n")

                // Every non-success status is reported, including a 401 that the retry may later
                // recover.
                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    if (code == 401) {
                        //處理 refresh Token login
                        val memberService = KoinPlatform.getKoin().get<MemberApiService>()
                        val localToken = PreferenceManager.token
                        // Concurrent 401s queue here, so only the first caller holding the lock
                        // calls refresh; later callers see the new token and skip it.
                        refreshMutex.withLock {
                            //每個 refresh 只呼叫一次即可
                            //若拿來呼叫 api 的 token 與 PreferenceManager 裡的 token不同，代表已經登入了
                            if (localToken != PreferenceManager.token) return@withLock
                            try {
                                //呼叫 refresh token
                                val refreshTokenResponse =
                                    memberService.refreshToken(tokenRequest = TokenRequest())
                                if (refreshTokenResponse.status.isSuccess()) {
                                    val refreshTokenToken = json.decodeFromString<LoginResponse>(
                                        refreshTokenResponse.bodyAsText()
                                    )
                                    // The token is stored only on a successful refresh; otherwise
                                    // the retry goes out with the old token.
                                    Utils.setTokenData(refreshTokenToken.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                        //以目前的 token 重新呼叫一次 api
                        try {
                            // The call is retried exactly once, whether or not the refresh
                            // succeeded; a second 401 is returned as an error, not refreshed
                            // again.
                            val retryResponse =
                                apiService.getUnpaidParkingBillList(carNo = carNo, carCategory = carCategory)
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    data = json.decodeFromString<ParkingBillResponse>(retryBody)
                                )
                            } else {
                                val retryErrBody = json.decodeFromString<BaseResponse>(retryBody)
                                val retryErrList = retryErrBody.errors?.entries?.flatMap {
                                    it.value.jsonArray.map { jsonElement -> jsonElement.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrList.ifEmpty { listOf(retryErrBody.message) }
                                    .joinToString(separator = "\n")

                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        code = retryCode,
                                        message = retryMessage,
                                        data = json.decodeFromString<ParkingBillResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        code = retryCode,
                                        message = retryMessage
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                code = e.hashCode(),
                                message = getString(Res.string.alert_api_timeout)
                            )
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                code = 503,
                                message = getString(Res.string.alert_api_no_internet)
                            )
                        }
                    } else {
                        try {
                            // The error body is also tried as ParkingBillResponse so callers get
                            // any partial data; if it doesn't fit, the error is returned without
                            // data.
                            ApiResult.Error(
                                code = code,
                                subCode = errBody.code,
                                message = message,
                                data = json.decodeFromString<ParkingBillResponse>(responseBody)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(
                                code = code,
                                subCode = errBody.code,
                                message = message
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the 401 handling, such as resolving MemberApiService, falls
                    // back to the original status, subCode and message.
                    ApiResult.Error(
                        code = code,
                        subCode = errBody.code,
                        message = message
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                code = e.hashCode(),
                message = getString(Res.string.alert_api_timeout)
            )
        } catch (e: Exception) {
            // Any other failure, including a success body that doesn't decode, is returned as 503
            // with the no-internet text.
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(
                code = 503,
                message = getString(Res.string.alert_api_no_internet)
            )
        }
    }

}
