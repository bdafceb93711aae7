/*
 * Keeps one shared composable lambda, wrapped by composableLambdaInstance under a fixed integer
 * key, that shows HGRedeemScreen. The getter returns the stored instance to callers that pass a
 * Composer and an Int.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsHGExchangeScreen {
  private var hgRedeemScreenPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1431775644, false,
      @Composable {
        // The HGRedeemViewModel is remembered across runs of this lambda; its init starts
        // fetchData.
        HGRedeemScreen(viewModel = remember { HGRedeemViewModel() })
      }
  ) as Function2<Composer, Int, Unit>

  public fun getHgRedeemScreenPreview(): Function2<Composer, Int, Unit> = hgRedeemScreenPreview
}
