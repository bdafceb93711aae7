/*
 * Runs one round of payment network work for a PaymentQrViewModel, chosen by caseIndex: case 0
 * checks the status of the current order, and any other value requests a new payment QR code. The
 * viewModel's isReady flag gates status polling: PaymentVerifyCallback clears it before launching
 * case 0, and this class sets it back to true only when the order is still unpaid or a new QR code
 * has loaded. A paid or failed order leaves isReady false, so countdown ticks start no more
 * checks. Error results in both cases go to handleDefault.
 */
package app.payment2

import app.api.NetworkServices
import app.base.handleDefault
import api.call.ApiSuccess
import api.call.ErrorResult
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse
import tw.gov.dordador.imc.newtaipay.model.PaymentStatus
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusResponse

class PaymentPoller(val viewModel: PaymentQrViewModel, val caseIndex: Int) {
    suspend fun poll() {
        when (caseIndex) {
            // Checks the payment status of the current order
            0 -> {
                // PaymentVerifyCallback only launches this case when a QR code is held, but if
                // none is held the request still goes out with an empty order id.
                val code = viewModel.getPaymentQrCode()?.ddpayOrderId ?: ""
                val result = NetworkServices.api.requestPayment(code)
                when (result) {
                    is ApiSuccess -> {
                        // The cast assumes requestPayment succeeds with a PaymentStatusResponse;
                        // any other value type throws ClassCastException.
                        val data = (result.value as PaymentStatusResponse).data
                        when (data.status) {
                            // Re-arming isReady lets the next qualifying countdown tick poll
                            // again.
                            PaymentStatus.unpaid -> viewModel.isReady = true
                            PaymentStatus.paid -> {
                                viewModel.isReady = false
                                // A null transactionSerial is passed on as an empty string.
                                viewModel.fetchTransactionDetail(data.transactionSerial ?: "")
                            }
                            PaymentStatus.failure -> {
                                viewModel.isReady = false
                                val effect = PaymentFailure
                                // send suspends until the channel accepts the event;
                                // PaymentFailure is the state that PaymentResultCollector turns
                                // into the fail route.
                                viewModel.eventChannel.send(effect)
                            }
                        }
                    }
                    is ErrorResult -> viewModel.handleDefault(result)
                }
            }
            // Requests a new payment QR code while showing the loading state
            else -> {
                viewModel.loadingState.loading.value = true
                // Input that does not parse as an Int becomes 0, so "42" sends 42 but "4a" or ""
                // sends 0.
                val id = viewModel.inputText.value.toIntOrNull() ?: 0
                val walletToken = viewModel.getPaymentQrCode()?.walletToken ?: ""
                val result = NetworkServices.api.requestPaymentQrCode(id, walletToken)
                when (result) {
                    is ApiSuccess -> {
                        viewModel.paymentQrCodeState.value = (result.value as PaymentQrCodeResponse).data
                        // The countdown starts only after the new QR data is stored, so its ticks
                        // see the fresh code.
                        viewModel.startExpiryCountdown()
                        viewModel.isLoading.value = false
                        viewModel.isReady = true
                    }
                    is ErrorResult -> viewModel.handleDefault(result)
                }
                // Runs after both the success and error branches, so the loading indicator is
                // cleared either way.
                viewModel.loadingState.loading.value = false
            }
        }
    }
}
