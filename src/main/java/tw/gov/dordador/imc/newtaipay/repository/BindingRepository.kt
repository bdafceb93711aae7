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
import tw.gov.dordador.imc.newtaipay.model.BindingListResponse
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
import tw.gov.dordador.imc.newtaipay.model.UrlResponse
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest
import tw.gov.dordador.imc.newtaipay.model.HgOTPResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest
import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTimeResponse
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse
import tw.gov.dordador.imc.newtaipay.model.BindingUrlResponse

class BindingRepository(private val apiService: ApiService) : ApiResponseHandler() {
    // Binding-list request: checks the connection, reads the response, handles
    // API errors and a 401 token refresh, and returns the result.
    suspend fun getBindingList(): ApiResult<BindingListResponse> =
        handleResponse { apiService.getBindingList() }

    
    /**
     * 取得綁定嘟嘟付頁面 URL
     */
    suspend fun getDDPayUrl(): ApiResult<UrlResponse> =
        handleResponse { apiService.getDDPayUrl() }

    suspend fun getHgPoint(): ApiResult<HgPointResponse> =
        handleResponse { apiService.getHgPoint() }

    suspend fun getHgExchangeRate(): ApiResult<HgExchangeRateResponse> =
        handleResponse { apiService.getHgExchangeRate() }


    // Exchanges Hg points: checks the connection, calls the API, parses errors,
    // and on 401 refreshes the token once before retrying the call.
    suspend fun exchangeHgPoint(params: HgExchangeRequest): ApiResult<HgPointResponse> =
        handleResponse { apiService.exchangeHgPoint(params) }


    // Fetches the HG point record; on 401 the token is refreshed once and the request retried.
    suspend fun getHgPointRecord(): ApiResult<HgPointRecordResponse> =
        handleResponse { apiService.getHgPointRecord() }


    suspend fun bindHg(phone: String, idNo: String): ApiResult<HgPointResponse> =
        handleResponse { apiService.happyGoLogin(HgLoginRequest(phone = phone, idNo = idNo)) }


    // Calls the unbinding API, handles error bodies, refreshes the token on a 401 and retries once,
    // and maps failures to error results.
    suspend fun unbindHg(): ApiResult<BaseResponse> =
        handleResponse { apiService.unbindHappyGo() }


    /**
     * Sends the Happy Go OTP request: checks connectivity, posts the request, maps
     * timeouts and errors, and on a 401 refreshes the token once before retrying.
     */
    suspend fun sendOTP(phone: String, idNo: String): ApiResult<HgOTPResponse> =
        handleResponse { apiService.sendHappyGoOTP(HgLoginRequest(phone, idNo)) }


    /**
     * Sends the OTP check and returns the decoded result. On a 401 it refreshes the token at most
     * once and repeats the same request once.
     */
    suspend fun verifyOTP(
        phone: String,
        idNo: String,
        caseId: String,
        otp: String
    ): ApiResult<HgPointResponse> =
        handleResponse { apiService.verifyHappyGoOTP(HgOTPRequest(phone, idNo, caseId, otp)) }

    suspend fun esgVerifyCards(outwardNo: String): ApiResult<EsgCardVerifyTimeResponse> =
        handleResponse { apiService.esgVerifyCards(EsgVerifyRequest(outwardNo)) }


    /**
     * 取得用戶所有已綁定電子票證資料。
     *
     * 呼叫 [ApiService.getEsgCards]；收到 401 時會先更新 token，再重新呼叫一次。
     *
     * @return 成功時為 [ApiResult.Success]，否則為 [ApiResult.Error]。
     */
    suspend fun getEsgCards(): ApiResult<EsgCardListResponse> =
        handleResponse { apiService.getEsgCards() }


    /**
     * A 401 triggers one token refresh and exactly one retry. A second 401 is returned as an
     * error, not retried again.
     */
    suspend fun esgBinding(outwardNo: String, consentVersion: String): ApiResult<EsgAllowTimeResponse> =
        handleResponse { apiService.esgBinding(EsgBindingRequest(outwardNo = outwardNo, consentVersion = consentVersion)) }


    suspend fun getEsgVendorPoint(): ApiResult<EsgVendorPointResponse> =
        handleResponse { apiService.getEsgVendorPoint() }

    /**
     * Unbinds the ESG account. It checks connectivity, sends the request and maps the response;
     * on 401 the token is refreshed once under the shared refresh mutex and the call is retried.
     */
    suspend fun unbindEsg(): ApiResult<BaseResponse> =
        handleResponse { apiService.unbindEsg() }


    /**
     * 取得ESG點數紀錄
     *
     * @return ApiResult<EsgPointRecordResponse>
     */
    suspend fun getEsgPointRecord(): ApiResult<EsgPointRecordResponse> =
        handleResponse { apiService.getEsgPointRecord() }


    /**
     * 取得 ESG 兌換點數紀錄
     */
    suspend fun getEsgExchangePointRecord(): ApiResult<HgPointRecordResponse> =
        handleResponse { apiService.getEsgExchangePointRecord() }


    suspend fun getEsgExchangeRate(): ApiResult<HgExchangeRateResponse> =
        handleResponse { apiService.getEsgExchangeRate() }


    /**
     * Sends the ESG point exchange request. On a 401 the token is refreshed
     * once and the request is sent again.
     */
    suspend fun exchangeEsgPoint(
        params: HgExchangeRequest
    ): ApiResult<BaseResponse> =
        handleResponse { apiService.exchangeEsgPoint(params) }


    // Requests the iPass Money binding URL; on HTTP 401 the token is refreshed
    // once and the request is sent again.
    suspend fun getIPassMoneyUrl(): ApiResult<BindingUrlResponse> =
        handleResponse { apiService.getIPassMoneyUrl() }

    suspend fun getEasyCardExchangeRecord(): ApiResult<HgPointRecordResponse> =
        handleResponse { apiService.getEasyCardExchangeRecord() }

    suspend fun getEasyCardExchangeRate(): ApiResult<HgExchangeRateResponse> =
        handleResponse { apiService.getEasyCardExchangeRate() }

    suspend fun exchangeEasyCardPoint(params: HgExchangeRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.exchangeEasyCardPoint(params) }

    suspend fun getIPassDepositExchangeRecord(): ApiResult<HgPointRecordResponse> =
        handleResponse { apiService.getIPassDepositExchangeRecord() }

    suspend fun getIPassDepositExchangeRate(): ApiResult<HgExchangeRateResponse> =
        handleResponse { apiService.getIPassDepositExchangeRate() }

    suspend fun exchangeIPassDepositPoint(params: HgExchangeRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.exchangeIPassDepositPoint(params) }
}
