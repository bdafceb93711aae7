/*
 * Loads one person's rent or fine bills, paid or unpaid, together with point data, and holds the
 * results as Compose state for the screen. setData must run before getBillingList, because the
 * fetches read idNumber, feeType and isPaid. getPaymentUrl requests a one-time payment URL and
 * hands it to the UI as a one-off event through uiEvent instead of as state.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.FineBillItem
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.RentBillItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentUiEvent
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

class FeeBillViewModel : BaseViewModel() {

    // 選取項目
    val selectedIndex: MutableState<Int?> = mutableStateOf(null)

    // 身分證
    var idNumber by mutableStateOf("")
        private set

    // 費用分類
    var feeType by mutableStateOf(FeeType.RENT)
        private set

    // 已繳費
    var isPaid by mutableStateOf(false)
        private set

    // 支付連結
    var paymentLink by mutableStateOf("")
        private set

    // 是否經過Request
    var getDataBefore by mutableStateOf(false)
        private set

    // Rent List
    var rentList by mutableStateOf(emptyList<RentBillItem>())
        private set

    // Fine List
    var fineList by mutableStateOf(emptyList<FineBillItem>())
        private set

    // Point Data
    var pointData by mutableStateOf<PointData?>(null)
        private set

    // UI Event
    private val _uiEvent = Channel<PaymentUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * The route data is copied only while idNumber is blank, so later calls with another route
     * keep the first values. A route with a blank idNumber leaves the field open to be overwritten
     * on the next call.
     */
    fun setData(data: RootRoute.FeeBill) {
        if (idNumber.isBlank()) {
            idNumber = data.idNumber
            feeType = data.type
            isPaid = data.isPaid
        }
    }

    // 取得費用列表資訊
    fun getBillingList() {
        // The bill block and the point block share the _isLoading flag, and failures from both go
        // to handleErrorList.
        launchParallel(
            isLoading = _isLoading,
            onErrors = ::handleErrorList,
            {
                if (feeType == FeeType.RENT) getRentBillingList(it) else getFineBillingList(it)
                // The flag is set even when the list call failed, because errors are passed to the
                // callback instead of being thrown.
                getDataBefore = true
            },
            {
                getPoint(it)
            }
        )
    }

    // 取得租賃列表
    suspend fun getRentBillingList(onError: (ApiResult.Error<*>) -> Unit) {

        // isPaid picks the paid or unpaid endpoint for the same idNumber.
        val result = if (isPaid) {
            Api.billingRepo.getPaidRentBillList(idNumber)
        } else {
            Api.billingRepo.getUnpaidRentBillList(idNumber)
        }
        when (result) {
            is ApiResult.Success -> {
                // Only unpaid results carry a link. On a paid query, paymentLink keeps its earlier
                // value, and a null link is stored as "".
                if (!isPaid) {
                    paymentLink = result.response.data.paymentLink.orEmpty()
                }

                // A successful result replaces the whole list, while an error leaves the previous
                // list in place.
                rentList = result.response.data.records
            }

            is ApiResult.Error -> onError(result)
        }
    }

    // 取得點數
    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        val result = Api.userRepo.getPoint()
        when (result) {
            is ApiResult.Success -> {
                pointData = result.response.data
            }
            is ApiResult.Error -> onError(result)
        }
    }

    // 取得罰單列表
    suspend fun getFineBillingList(onError: (ApiResult.Error<*>) -> Unit) {

        // This mirrors getRentBillingList, but it calls the fine endpoints and fills fineList.
        val result = if (isPaid) {
            Api.billingRepo.getPaidFineBillList(idNumber)
        } else {
            Api.billingRepo.getUnpaidFineBillList(idNumber)
        }
        when (result) {
            is ApiResult.Success -> {
                if (!isPaid) {
                    paymentLink = result.response.data.paymentLink.orEmpty()
                }

                fineList = result.response.data.records
            }

            is ApiResult.Error -> onError(result)
        }
    }

    // 取得支付連結網址
    fun getPaymentUrl() {
        viewModelScope.launch {
            _isLoading.value = true
            // The request sends 3 for RENT and 4 for any other feeType.
            val result = Api.billingRepo.getOneTimePayLink(
                PayLinkRequest(
                    PreferenceManager.token ?: "",
                    PreferenceManager.currentMember ?: "",
                    if (feeType == FeeType.RENT) 3 else 4
                )
            )
            when (result) {
                is ApiResult.Success -> {
                    // Because the channel is unbuffered, this send waits until the UI collects the
                    // event, so loading stays on until then.
                    _uiEvent.send(PaymentUiEvent.GetUrlSuccess(result.response.data.url))
                }

                is ApiResult.Error -> handleErrorData(result)
            }

            // Loading is cleared after either branch, once handleErrorData returns.
            _isLoading.value = false
        }
    }
}
