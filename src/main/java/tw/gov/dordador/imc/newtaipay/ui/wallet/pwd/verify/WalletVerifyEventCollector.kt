/*
 * Turns view-model events into navigation: when verification succeeds, it encodes the result,
 * hands it to the previous back-stack entry and pops this screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import tw.gov.dordador.imc.newtaipay.utils.encodeToStringOrNull

internal class WalletVerifyEventCollector(
    private val navController: NavHostController,
) : FlowCollector<WalletVerifyPwdUiEvent> {
    override suspend fun emit(value: WalletVerifyPwdUiEvent) {
        when (value) {
            is WalletVerifyPwdUiEvent.VerifySuccess -> {
                val json = value.data.encodeToStringOrNull()
                navController.apply {
                    // The value is written before popBackStack while the previous entry is still
                    // reachable, and readers must use the key "verifiedResult".
                    previousBackStackEntry?.savedStateHandle?.set("verifiedResult", json)
                    popBackStack()
                }
            }
        }
    }
}
