/*
 * Shows the payment screen for a fee or rent bill, built on the shared payment content with point
 * payment and the fee start item. The route's fee data is handed to the view model, and a title is
 * picked by fee type. Events emitted by the view model are collected into a ResultCollector bound
 * to the root nav controller.
 */
package app.fee

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.payment.PaymentContent
import briraren.composeapp.generated.resources.Res
import app.resources.feePaymentTitle
import app.resources.rentPaymentTitle
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.verify.ResultCollector
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

@Composable
fun FeePaymentScreen(
    feeData: RootRoute.FeePayment,
    viewModel: FeePaymentViewModel = koinViewModel()
) {
    val navController = LocalNavController.current

    // Keyed on Unit, so collection starts once and lasts as long as the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(ResultCollector(navController))
    }
    LaunchedEffect(Unit) {
        // onVerified reads this lateinit property and throws if it was never set, so it must be
        // assigned before verification completes.
        viewModel.feeData = feeData
    }
    // RENT gets the rent title; every other fee type falls back to the fee title.
    val title = stringResource(
        if (feeData.type == FeeType.RENT) Res.string.rentPaymentTitle
        else Res.string.feePaymentTitle
    )
    val totalAmount = feeData.amount
    PaymentContent(
        PaymentData(
            title,
            amount = totalAmount,
            paymentMethod = PaymentMethod.POINT,
            startItemType = PaymentItemType.Fee
        ),
        viewModel = viewModel
    )
}
