/*
 * Holds two fixed composable lambdas: an empty spacer item for a lazy grid, and a preview that
 * shows the point-shop search screen with an empty keyword, ascending sort and a new view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import tw.gov.dordador.imc.newtaipay.model.ProductSortType

object ComposableSingletons {
  val spacerGridItem: @Composable LazyGridItemScope.() -> Unit =
      @Composable {
        // Only a height is given, so the spacer adds 86 dp of vertical space and no width.
        Spacer(Modifier.height(86.dp))
      }

  val pointShopSearchScreenPreview: @Composable () -> Unit =
      @Composable {
        PointShopSearchScreen("", ProductSortType.asc, PointShopSearchViewModel())
      }
}
