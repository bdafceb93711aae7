/*
 * Holds a composable preview showing PetScreen with a new PetViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet

import androidx.compose.runtime.Composable

object ComposableSingletonsPetScreenKt {
  internal val petScreenPreview:
      @Composable () -> Unit = {
          PetScreen(PetViewModel())
      }
}
