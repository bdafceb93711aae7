/*
 * Turns a completed verification into a bill payment call and forwards the outcome to the screen.
 * onVerified builds a PayBillRequest from the route's fee data, the typed amount and the verify
 * result. It sends the request through the v1 service while the shared loading flag is raised.
 * Success data goes out through an unbuffered channel that the screen collects, and errors go to
 * sendMessage.
 */
package app.fee

import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import app.error.sendMessage
import app.payment.PaymentViewModel
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderData
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class FeePaymentViewModel : PaymentViewModel() {
    lateinit var feeData: RootRoute.FeePayment
    /**
     * A rendezvous channel, so send suspends until the screen's collector takes the value.
     */
    private val eventChannel = Channel<SendOrderData>()
    val eventFlow = eventChannel.receiveAsFlow()

    override fun onVerified(data: CommonVerifyData) {
        viewModelScope.launch {
            authRepository.loadingMutable.value = true
            // With no verify data, no request is sent, though the loading flag is still cleared
            // below.
            verifyData.value?.let {
                // Input that is empty or not an integer counts as 0. For example, with itemPrice
                // 1000 and input "300", paid is 300 and remaining is 700; with input "abc", paid
                // is 0 and remaining is 1000.
                val paidAmount = inputText.value.toIntOrNull() ?: 0
                // RENT sends code "3" with penalty and lands. Other types send "4" with
                // departmentName as inspectionOfficer and caseSequence as feeSequence.
                val payBillRequest = if (feeData.type == FeeType.RENT)  {
                    PayBillRequest(
                        "3",
                        feeData.noticeNo,
                        paidAmount,
                        it.itemPrice - paidAmount,
                        it.itemPrice,
                        feeData.idNumber,
                        caseLaw = feeData.caseLaw,
                        penalty = feeData.penalty,
                        levy = feeData.levy,
                        lands = feeData.lands,
                        uuid = data.uuid,
                        verifyPass = data.verifyPass
                    )
                } else {
                    PayBillRequest(
                        "4",
                        feeData.noticeNo,
                        paidAmount,
                        it.itemPrice - paidAmount,
                        it.itemPrice,
                        feeData.idNumber,
                        caseLaw = feeData.caseLaw,
                        levy = feeData.levy,
                        inspectionOfficer = feeData.departmentName,
                        feeSequence = feeData.caseSequence,
                        uuid = data.uuid,
                        verifyPass = data.verifyPass
                    )
                }
                // On success, the response data is pushed to the screen; an ErrorResult is routed
                // to sendMessage.
                when (val result = NetworkServices.v1Service.payBill(payBillRequest)) {
                    is ApiSuccess -> eventChannel.send(result.body.data)
                    is ErrorResult -> sendMessage(result)
                }
            }
            authRepository.loadingMutable.value = false
        }
    }
}
