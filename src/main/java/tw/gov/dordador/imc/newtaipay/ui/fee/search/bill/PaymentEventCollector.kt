/*
 * Reacts to payment UI events from a flow. Only a successful URL result is handled: it is opened
 * in the browser and the current destination is popped, while other events are ignored.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentUiEvent
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

internal class PaymentEventCollector(
    private val navController: NavHostController,
) : FlowCollector<PaymentUiEvent> {

    override suspend fun emit(value: PaymentUiEvent) {
        if (value is PaymentUiEvent.GetUrlSuccess) {
            openBrowser(value.url)
            navController.popBackStack()
        }
    }
}
