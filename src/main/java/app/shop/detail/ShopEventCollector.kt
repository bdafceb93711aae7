/*
 * Turns ShopEvent values from a flow into alert dialogs or navigation. emit only delegates to
 * handleEvent, so an instance can be passed straight to Flow.collect, and events are handled one
 * at a time in emission order. The error and load events queue a SystemAlert only when a
 * DialogQueue was supplied. The pay event checks product, quantity and point balance from the view
 * model's state before navigating to the payment route.
 */
package app.shop.detail

import androidx.navigation.NavHostController
import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.resources.CommonStrings
import app.resources.AlertStrings
import app.ui.nav.RouteNavigator
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData

/**
 * Collects [ShopEvent]s and drives the appropriate UI or navigation response.
 */
internal class ShopEventCollector(
    val events: DialogQueue?,
    val viewModel: ShopDetailViewModel,
    val navigator: NavHostController,
) : FlowCollector<ShopEvent> {

    override suspend fun emit(value: ShopEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: ShopEvent) {
        when (event) {
            is ErrorAndClose -> {
                // Without a dialog queue the event is dropped with no alert.
                val dialog = events ?: return
                val alert = SystemAlert(
                    title = event.message,
                    positiveButtonClick = RouteNavigator(navigator, 5),
                )
                dialog.addDialog(alert)
            }

            // LoadEvent is matched by equality, not with is, so it is a single object.
            LoadEvent -> {
                val dialog = events ?: return
                val alert = SystemAlert(
                    title = getString(AlertStrings.loadDialogTitle.value),
                    message = getString(AlertStrings.loadDialogMessage.value),
                    positiveButtonText = getString(
                        CommonStrings.confirmButton.value
                    ),
                )
                dialog.addDialog(alert)
            }

            is PayShopEvent -> {
                // No product, a null quantity, or a quantity of zero or less ends handling without
                // navigating.
                val product = viewModel.getProductDetail() ?: return
                val quantity = product.quantity ?: return
                if (quantity <= 0) return

                val paymentMethod = product.paymentMethod
                // The balance counts only for point payments; missing point data counts as 0.
                val points = if (paymentMethod == PaymentMethod.POINT) {
                    viewModel.pointData.value?.points?.amount ?: 0
                } else {
                    0
                }
                val totalPrice = product.price * quantity

                // Example: price 300 and quantity 3 give 900; with 800 points this returns, while
                // 900 points is enough because only a strictly greater total blocks.
                if (paymentMethod == PaymentMethod.POINT && totalPrice > points) {
                    return
                }

                // Missing order data gives an empty carrier number and 0 points in the payment
                // data.
                val carrierNumber = viewModel.orderData.value?.carrierNumber ?: ""
                val point = viewModel.orderData.value?.point ?: 0
                val data = PointShopPaymentData(
                    product.id,
                    product.name,
                    quantity,
                    product.price,
                    product.paymentMethod,
                    point,
                    carrierNumber,
                )
                navigator.navigate(RootRoute.PointShopPayment(data))
            }
        }
    }
}
