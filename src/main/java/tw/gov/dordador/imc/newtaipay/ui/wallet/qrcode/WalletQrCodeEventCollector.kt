/*
 * Turns each WalletQrCodeUiEvent collected from a flow into one navigation call on the given
 * NavHostController, routing failures to the payment-fail route and successes to the
 * payment-success route.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.encodeToStringOrNull

internal class WalletQrCodeEventCollector(
	private val navController: NavHostController
) : FlowCollector<WalletQrCodeUiEvent> {
	override suspend fun emit(value: WalletQrCodeUiEvent) {
		// The when is exhaustive over the sealed interface, so a new event type fails to compile
		// until it gets a branch here.
		when (value) {
			WalletQrCodeUiEvent.TransactionFailed -> navController.navigate(RootRoute.PaymentFail)
			is WalletQrCodeUiEvent.TransactionSuccess ->
				// A failed encoding still navigates, with an empty payload
				navController.navigate(RootRoute.PaymentSuccess(value.data.encodeToStringOrNull() ?: ""))
		}
	}
}
