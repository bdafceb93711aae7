/*
 * Draws the product cell at one index of a lazy grid. On tap, it navigates to the point shop
 * detail route with that item's id.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.ShopListItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

public class PointShopGridItemContent(
    private val items: List<ShopListItem>,
    private val navController: NavHostController,
) {
    @Composable
    public operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index]
        ProductCell(item) {
            // The id comes from the item captured for this index, so each cell opens its own
            // detail page.
            navController.navigate(RootRoute.PointShopDetail(item.id))
        }
    }
}
