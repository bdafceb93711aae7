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
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest
import tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest

/**
 * Fetches carrier data and maps every outcome, including transport failures, to an ApiResult
 * instead of throwing.
 */
class InvoiceRepository(
    private val apiService: ApiService,
) : ApiResponseHandler() {

    /**
     * A 401 triggers at most one token refresh and one retry; the retry is never retried again.
     */
    suspend fun getCarrier(): ApiResult<CarrierResponse> =
        handleResponse { apiService.getCarrier() }


    // Binds a carrier; handles connectivity, timeouts, error bodies and token refresh.
    suspend fun bindCarrier(
        body: BindCarrierRequest,
    ): ApiResult<CarrierResponse> =
        handleResponse { apiService.bindCarrier(body) }

    /**
     * Updates the carrier password. On a 401 response the token is refreshed
     * (unless another caller already did) and the request is sent once more.
     */
    suspend fun updateCarrierPassword(pwd: String): ApiResult<CarrierResponse> {
        val uploadRequest = UpdateCarrierPasswordRequest(carriedPassword = pwd)
        return handleResponse { apiService.updateCarrierPassword(uploadRequest) }
    }


    suspend fun removeCarrier(): ApiResult<BaseResponse> =
        handleResponse { apiService.removeCarrier() }


    suspend fun getInvoiceList(period: String): ApiResult<InvoiceListResponse> =
        handleResponse { apiService.getInvoiceList(period) }


    suspend fun addInvoice(body: AddInvoiceRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.addInvoice(body) }


    /**
     * 同步發票的 suspend 方法
     */
    suspend fun syncInvoice(): ApiResult<BaseResponse> =
        handleResponse { apiService.syncInvoice() }


    suspend fun getInvoice(invoiceNo: String): ApiResult<InvoiceDetailResponse> =
        handleResponse { apiService.getInvoice(invoiceNo) }


    // Checks connectivity, calls the invoice API, parses the reply, handles
    // an expired token by refreshing it once and retrying, and maps failures to error results.
    suspend fun deleteInvoice(invoiceNo: String): ApiResult<BaseResponse> =
        handleResponse { apiService.deleteInvoice(invoiceNo) }


    // Checks connectivity, sends the request and reads the error messages; on 401 the token is
    // refreshed and the request is retried once.
    suspend fun donateInvoice(body: DonateInvoiceListRequest): ApiResult<DonateInvoiceListResponse> =
        handleResponse { apiService.donateInvoice(body) }


    suspend fun getDonateUnitList(): ApiResult<DonateUnitListResponse> =
        handleResponse { apiService.getDonateUnitList() }


    // Sends the donation unit; on 401 refreshes the token once and retries the call.
    suspend fun setDonateUnit(code: String): ApiResult<BaseResponse> =
        handleResponse { apiService.setDonateUnit(DonateUnitRequest(code)) }
}
