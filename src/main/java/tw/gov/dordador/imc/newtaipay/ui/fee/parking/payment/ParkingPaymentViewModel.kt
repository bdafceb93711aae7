/*
 * Builds and sends the payment request for a parking bill, then passes the returned order to the
 * screen through a one-shot event stream. The screen must fill carNo, carType and item before
 * sendPayment runs. The price comes from the inherited paymentData and the points from coin, and
 * the inherited loading flag stays true for the whole call.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderData
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentViewModel

class ParkingPaymentViewModel : PaymentViewModel() {
  /**
   * Reading any of these three before the screen assigns them throws
   * UninitializedPropertyAccessException.
   */
  lateinit var carNo: String
  lateinit var carType: VehicleType
  lateinit var item: ParkingBillItem

  /**
   * Rendezvous channel: send suspends until the screen's collector takes the order, and
   * receiveAsFlow hands each order to only one collector.
   */
  private val _uiEvent = Channel<SendOrderData>()
  val uiEvent: Flow<SendOrderData> = _uiEvent.receiveAsFlow()

  override fun sendPayment(data: CommonVerifyData) {
    viewModelScope.launch {
      _isLoading.value = true

      // No payment data means nothing to pay, so the call clears loading and stops.
      val paymentData = paymentData.value ?: run {
        _isLoading.value = false
        return@launch
      }

      // An empty or non-numeric coin value counts as 0 points. Example: price 100 and coin "30"
      // give paymentAmount 70 and totalAmount 100.
      val discount = coin.value.toIntOrNull() ?: 0
      val success = Api.billingRepo.payBill(
        PayBillRequest(
          type = "2",
          noticeNo = item.noticeNo,
          usePoints = discount,
          paymentAmount = paymentData.itemPrice - discount,
          totalAmount = paymentData.itemPrice,
          carNo = carNo,
          // Serial name of the vehicle type, not the enum constant name
          carType = VehicleType.serializer().descriptor.getElementName(carType.ordinal),
          orderNo = item.orderNo,
          parkDate = item.parkDate,
          uuid = data.uuid,
          verifyPass = data.verifyPass
        )
      )
      // On either result, loading is cleared only after this branch finishes, so a pending send
      // keeps it true.
      when (success) {
        is ApiResult.Success -> {
          _uiEvent.send(success.response.data)
        }

        is ApiResult.Error -> handleErrorData(success)
      }

      _isLoading.value = false
    }
  }
}
