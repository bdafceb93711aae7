/*
 * Shows the shared payment screen for redeeming a point-shop item and passes the item's itemId to
 * the view model. When an order result arrives, it opens the result's url in a browser and leaves
 * this screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentScreen
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun PointShopPaymentScreen(
    data: PointShopPaymentData,
    viewModel: PointShopPaymentViewModel = koinViewModel()
) {
    val navController = localRootNavController.current
    // Keyed on Unit, so the collection starts once and lasts while the screen is composed; each
    // order result opens its url and then pops this screen off the root back stack.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { uiData ->
            openBrowser(uiData.url)
            navController.popBackStack()
        }
    }

    LaunchedEffect(Unit) {
        // The view model sends this id with the order request, so it must be set before the user
        // submits.
        viewModel.itemId = data.itemId
    }

    PaymentScreen(
        PaymentData(
            data.itemName,
            data.itemCount,
            data.itemPrice,
            data.paymentMethod,
            PaymentItemType.Redeem,
            data.orderPoint
        ), viewModel
    )
}
