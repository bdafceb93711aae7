/*
 * Holds composable lambdas for the venue list: an 86 dp spacer used as a lazy list item, and a
 * screen showing recycle venues with a new view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.model.VenueType

internal object ComposableSingletonsVenueListScreen {
  val spacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(86.dp))
  }

  val venueListScreenLambda: @Composable () -> Unit = @Composable {
    VenueListScreen(VenueType.RECYCLE, VenueListViewModel())
  }
}
