/*
 * Holds a composable lambda that renders IPassMoneyRedeemScreen with a newly created
 * IPassMoneyRedeemViewModel for previewing.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem

import androidx.compose.runtime.Composable

object ComposableSingletonsIPassMoneyRedeemScreen {
    internal val iPassMoneyRedeemScreenPreview: @Composable () -> Unit = {
        IPassMoneyRedeemScreen(IPassMoneyRedeemViewModel())
    }
}
