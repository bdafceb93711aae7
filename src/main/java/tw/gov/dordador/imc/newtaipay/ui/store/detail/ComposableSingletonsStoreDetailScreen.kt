/*
 * Holds a composable lambda that shows the store detail screen for id 0 with a new view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.detail

import androidx.compose.runtime.Composable

internal object ComposableSingletonsStoreDetailScreen {
  val storeDetailScreenLambda: @Composable () -> Unit = @Composable {
    StoreDetailScreen(0, StoreDetailViewModel())
  }
}
