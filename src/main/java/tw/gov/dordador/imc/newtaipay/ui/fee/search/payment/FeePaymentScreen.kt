/*
 * Shows the payment step for a fee bill and hands control back once an order is created. The route
 * data is passed to the view model, a label is chosen by fee type, and the page itself is drawn by
 * PaymentScreen with points as the fixed payment method. When the view model emits an order
 * result, its URL opens in the browser and this screen leaves the root back stack.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.fee_bill_fine_payment_name
import briraren.composeapp.generated.resources.fee_bill_rent_payment_name
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentScreen
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun FeePaymentScreen(
    feeData: RootRoute.FeePayment,
    viewModel: FeePaymentViewModel = koinViewModel(),
) {
    val navController = localRootNavController.current
    viewModel.apply {
        // Collects order results for as long as this screen is composed; each one opens its URL
        // and then pops back, returning the user to the previous screen.
        LaunchedEffect(Unit) {
            uiEvent.collect {
                openBrowser(it.url)
                navController.popBackStack()
            }
        }
        // Runs once after first composition; feeData is lateinit in the view model, so it must be
        // set here before a payment is sent.
        LaunchedEffect(Unit) {
            viewModel.feeData = feeData
        }
        val name = stringResource(
            when (feeData.type) {
                FeeType.RENT -> Res.string.fee_bill_rent_payment_name
                else -> Res.string.fee_bill_fine_payment_name
            }
        )
        return PaymentScreen(
            PaymentData(
                itemName = name,
                itemPrice = feeData.amount,
                paymentMethod = PaymentMethod.POINT,
                itemType = PaymentItemType.Fee,
            ),
            this,
        )
    }
}
