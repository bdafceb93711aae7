/*
 * Submits a point-shop redemption order through the shop repository, using the inherited payment
 * data and coin amount. A successful order result goes to the screen as a one-shot event, and
 * errors go to the inherited handler. If the screen has not set itemId, the request carries the
 * default 0.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.SendOrderData
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentViewModel

class PointShopPaymentViewModel : PaymentViewModel() {

    var itemId: Int = 0

    /**
     * A rendezvous Channel delivers each order result once to one collector and does not replay it
     * after recomposition.
     */
    private val _uiEvent = Channel<SendOrderData>()
    val uiEvent: Flow<SendOrderData> = _uiEvent.receiveAsFlow()

    override fun sendPayment(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true
            // With no payment data there is nothing to order, so loading is cleared and the
            // coroutine ends without a request.
            val paymentData = this@PointShopPaymentViewModel.paymentData.value ?: run {
                _isLoading.value = false
                return@launch
            }
            // point is the coin text parsed as an integer, so "120" sends 120 and "abc" sends
            // null.
            when (val result = Api.shopRepo.sendShopOrder(
                ShopSendOrderRequest(
                    itemId, paymentData.itemCount, point = coin.value.toIntOrNull(), uuid = data.uuid, verifyPass = data.verifyPass
                )
            )) {
                is ApiResult.Success -> _uiEvent.send(result.response.data)
                is ApiResult.Error -> handleErrorData(result)
            }
            // This runs after either branch, but a rendezvous send suspends until the screen
            // receives the result, so loading stays on until then.
            _isLoading.value = false
        }
    }
}
