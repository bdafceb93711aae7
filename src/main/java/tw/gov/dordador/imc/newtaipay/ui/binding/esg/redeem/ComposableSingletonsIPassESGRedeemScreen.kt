/*
 * Supplies a preview lambda that renders IPassESGRedeemScreen with a newly built
 * IPassESGRedeemViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg.redeem

import androidx.compose.runtime.Composable

internal object ComposableSingletonsIPassESGRedeemScreenKt {
    public val iPassESGRedeemScreenPreview: @Composable () -> Unit = {
        IPassESGRedeemScreen(IPassESGRedeemViewModel())
    }
}
