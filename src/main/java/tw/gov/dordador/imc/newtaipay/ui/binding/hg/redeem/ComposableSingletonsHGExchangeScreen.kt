package tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsHGExchangeScreen {
  private var lambda1431775644: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1431775644, false,
      @Composable {
        // Every run of this lambda constructs a new HGRedeemViewModel, whose init starts
        // fetchData.
        HGRedeemScreen(viewModel = HGRedeemViewModel())
      }
  ) as Function2<Composer, Int, Unit>

  public fun getLambda1431775644(): Function2<Composer, Int, Unit> = lambda1431775644
}
