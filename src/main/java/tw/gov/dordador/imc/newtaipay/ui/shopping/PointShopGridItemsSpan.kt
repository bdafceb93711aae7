/*
 * Turns a span function that takes a shop item into one that takes an index, so the grid can get
 * each cell's span by position.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import tw.gov.dordador.imc.newtaipay.model.ShopListItem

public class PointShopGridItemsSpan(
    private val span: (LazyGridItemSpanScope, ShopListItem) -> GridItemSpan,
    private val items: List<ShopListItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope is passed through unchanged. Only the index is swapped for items[index], which
     * throws if the index is past the list's end.
     */
    override public fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, items[index])
}
