/*
 * Holds a stored composable lambda that shows the redeem screen with a newly built view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard.redeem

import androidx.compose.runtime.Composable

object ComposableSingletonsEasyCardRedeemScreen {
  internal val easyCardRedeemScreenPreview: @Composable () -> Unit = {
    EasyCardRedeemScreen(EasyCardRedeemViewModel())
  }
}
