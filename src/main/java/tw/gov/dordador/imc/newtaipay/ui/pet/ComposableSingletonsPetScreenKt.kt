package tw.gov.dordador.imc.newtaipay.ui.pet

import androidx.compose.runtime.Composable

object ComposableSingletonsPetScreenKt {
  /**
   * Each new PetViewModel starts its profile request when it is built.
   */
  internal val `lambda$2084007162`:
      @Composable () -> Unit = {
          PetScreen(PetViewModel())
      }
}
