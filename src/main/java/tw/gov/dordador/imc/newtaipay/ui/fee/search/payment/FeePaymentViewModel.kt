/*
 * Builds a bill-payment request from the fee route data, the points entered and the verification
 * result, sends it to the billing API and emits the created order to the screen. Loading state,
 * payment data, the points text and error handling come from PaymentViewModel. feeData must be
 * assigned by the screen before sendPayment runs, and an order is only emitted on success.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class FeePaymentViewModel : PaymentViewModel() {

    /**
     * Reading this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var feeData: RootRoute.FeePayment

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen's collector
     * takes the order.
     */
    private val _uiEvent = Channel<SendOrderData>()
    val uiEvent: Flow<SendOrderData> = _uiEvent.receiveAsFlow()

    override fun sendPayment(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true
            // Without payment data, loading is cleared and nothing is sent.
            val payment = paymentData.value ?: run {
                _isLoading.value = false
                return@launch
            }
            // Empty or non-numeric points text counts as zero points.
            val coin = coin.value.toIntOrNull() ?: 0
            // Rent bills are sent as type "3" with penalty and lands; all other fees as type "4"
            // with department name and case sequence.
            val request = if (feeData.type == FeeType.RENT) {
                // Cash is price minus points: a price of 500 with 120 points gives paymentAmount
                // 380 and totalAmount 500.
                val cash = payment.itemPrice - coin
                val totalAmount = payment.itemPrice
                PayBillRequest(
                    type = "3",
                    noticeNo = feeData.noticeNo,
                    usePoints = coin,
                    paymentAmount = cash,
                    totalAmount = totalAmount,
                    identify = feeData.idNumber,
                    caseLaw = feeData.caseLaw,
                    penalty = feeData.penalty,
                    levy = feeData.levy,
                    lands = feeData.lands,
                    uuid = data.uuid,
                    verifyPass = data.verifyPass,
                )
            } else {
                val cash = payment.itemPrice - coin
                val totalAmount = payment.itemPrice
                PayBillRequest(
                    type = "4",
                    noticeNo = feeData.noticeNo,
                    usePoints = coin,
                    paymentAmount = cash,
                    totalAmount = totalAmount,
                    identify = feeData.idNumber,
                    caseLaw = feeData.caseLaw,
                    levy = feeData.levy,
                    departmentName = feeData.departmentName,
                    caseSequence = feeData.caseSequence,
                    uuid = data.uuid,
                    verifyPass = data.verifyPass,
                )
            }
            // On success the order data goes to the screen; an error is passed to handleErrorData
            // and no event is sent.
            when (val result = Api.billingRepo.payBill(request)) {
                is ApiResult.Success -> _uiEvent.send(result.response.data)
                is ApiResult.Error -> handleErrorData(result)
            }
            // Cleared after either result, but only once a successful send has been received by
            // the collector.
            _isLoading.value = false
        }
    }
}
