package tw.gov.dordador.imc.newtaipay.ui.store

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda instance, created once rather than per use.
 */
object ComposableSingletonsStoreScreenKt {
  // Shared composable lambda that renders the store screen.
  internal val storeScreenPreview: @Composable () -> Unit = {
    StoreScreen()
  }
}
