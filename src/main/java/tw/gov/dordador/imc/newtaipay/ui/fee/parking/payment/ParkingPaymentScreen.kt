/*
 * Shows the shared payment screen for one parking bill, paid with points, and hands the car
 * number, vehicle type and bill to the view model. When the view model emits a created order, the
 * screen opens that order's URL in a browser and pops itself off the root back stack.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.parking_bill_payment_name
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentScreen
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun ParkingPaymentScreen(
  carNo: String,
  carType: VehicleType,
  data: ParkingBillItem,
  viewModel: ParkingPaymentViewModel = koinViewModel()
) {
  val controller = localRootNavController.current
  // Open the payment page once the order is created, then leave this screen
  LaunchedEffect(Unit) {
    viewModel.uiEvent.collect {
      openBrowser(it.url)
      controller.popBackStack()
    }
  }
  // The view model's lateinit fields are only set after first composition, and sendPayment reads
  // them. Keyed on Unit, so later changes to these arguments are not copied.
  LaunchedEffect(Unit) {
    viewModel.carNo = carNo
    viewModel.carType = carType
    viewModel.item = data
  }

  // The bill amount becomes itemPrice, from which the view model subtracts the points used.
  PaymentScreen(
    data = PaymentData(
      stringResource(Res.string.parking_bill_payment_name),
      itemPrice = data.amount,
      paymentMethod = PaymentMethod.POINT,
      itemType = PaymentItemType.Fee
    ),
    viewModel = viewModel
  )
}
