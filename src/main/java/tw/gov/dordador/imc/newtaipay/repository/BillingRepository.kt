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

class BillingRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /** 停車繳費 */
    suspend fun getPaidParkingBillList(
        carNo: String,
        carType: VehicleType,
    ): ApiResult<ParkingBillResponse> {
        // When offline, no request is made and the same 503 shape as a network failure is
        // returned.
        if (!isInternetConnected()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            503
        )

        try {
            // The serial name of the enum entry at carType's ordinal is sent, so any @SerialName
            // override reaches the API instead of the Kotlin constant name; this relies on
            // descriptor element order matching declaration order.
            val carTypeName =
                VehicleType.serializer().descriptor.getElementName(carType.ordinal)
            val response = apiService.getPaidParkingBillList(carNo, carTypeName)

            val httpStatusCode = response.status.value
            // The body is read once as text so it can be decoded as either the bill response or
            // the base error shape.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val successResponse: ParkingBillResponse =
                    json.decodeFromString(ParkingBillResponse.serializer(), responseText)
                return ApiResult.Success(successResponse)
            } else {
                val errorResponse: BaseResponse =
                    json.decodeFromString(BaseResponse.serializer(), responseText)
                // errors maps each field to a JSON array of messages, and all of them are
                // flattened in entry order. A value that is not an array throws here and ends in
                // the generic 503 result below.
                val errorList: List<String> = errorResponse.errors
                    ?.entries?.flatMap { (_, message) ->
                        message.jsonArray.map { it.jsonPrimitive.content }
                    } ?: listOf()

                // For example, errors {"carNo":["a","b"]} gives "a\nb". With no errors, the
                // top-level message is used on its own.
                val message: String =
                    ((if (errorList.isEmpty()) listOf(errorResponse.message) else errorList)).joinToString("\n")
                // A fresh Exception is passed only so the report carries a stack trace; nothing is
                // thrown.
                CrashReport.sendException(
                    "Api Error : $message",
                    Exception()
                )
                if (httpStatusCode == 401) {
                    // Refresh the token unless another call already did, then retry the request once.
                    try {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        // The token is read before taking the lock. If it differs once inside,
                        // another caller refreshed while this one waited, so no second refresh is
                        // sent.
                        val oldSnapshot: String? = PreferenceManager.token
                        refreshMutex.withLock {
                            if (oldSnapshot == PreferenceManager.token) {
                                try {
                                    val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        Utils.setTokenData(
                                            json.decodeFromString(
                                                LoginResponse.serializer(),
                                                refreshResponse.bodyAsText()
                                            ).data
                                        )
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException(
                                        "Refresh Token Failed: $e",
                                        e
                                    )
                                }
                            }
                        }

                        // The request is retried exactly once, whether or not the refresh
                        // succeeded; a second 401 comes back as an ordinary error with no further
                        // refresh.
                        val retryResult: ApiResult<ParkingBillResponse> = try {
                            val retryResponse = apiService.getPaidParkingBillList(carNo, carTypeName)
                            val retryStatusCode = retryResponse.status.value
                            val retryText = retryResponse.bodyAsText()

                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(
                                    json.decodeFromString(ParkingBillResponse.serializer(), retryText)
                                )
                            } else {
                                val retryErrorResponse: BaseResponse =
                                    json.decodeFromString(BaseResponse.serializer(), retryText)
                                val retryErrorList: List<String> = retryErrorResponse.errors
                                    ?.entries?.flatMap { (_, retryMessage) ->
                                        retryMessage.jsonArray.map { it.jsonPrimitive.content }
                                    } ?: listOf()

                                val retryMessage: String =
                                    ((if (retryErrorList.isEmpty()) listOf(retryErrorResponse.message) else retryErrorList)).joinToString("\n")
                                CrashReport.sendException(
                                    "Api Error : $retryMessage",
                                    Exception()
                                )
                                // Error bodies may still parse as a bill response. If not, the
                                // error is returned without data.
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        null,
                                        json.decodeFromString(ParkingBillResponse.serializer(), retryText)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException(
                                "Api Exception : $e",
                                e
                            )
                            ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                        } catch (e: Exception) {
                            CrashReport.sendException(
                                "Api Exception : $e",
                                e
                            )
                            ApiResult.Error(
                                getString(Res.string.alert_api_no_internet),
                                503
                            )
                        }
                        return retryResult
                    } catch (e: Exception) {
                        // Fall back to the first error below.
                    }
                } else {
                    try {
                        return ApiResult.Error(
                            message,
                            httpStatusCode,
                            errorResponse.code,
                            json.decodeFromString(ParkingBillResponse.serializer(), responseText)
                        )
                    } catch (e: Exception) {
                        // Body is not a bill response; return the error without data.
                    }
                }
                return ApiResult.Error(message, httpStatusCode, errorResponse.code)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException(
                "Api Exception : $e",
                e
            )
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            // Anything else lands here, including decode failures of a successful body, and is
            // reported as no connection with 503.
            CrashReport.sendException(
                "Api Exception : $e",
                e
            )
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                503
            )
        }
    }

}
