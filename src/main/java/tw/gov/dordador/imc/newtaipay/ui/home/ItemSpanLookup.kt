/*
 * Turns a per-item span rule into the index-based span callback that a lazy grid uses.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import tw.gov.dordador.imc.newtaipay.model.FeatureKey

class ItemSpanLookup(
    private val spanOf: (LazyGridItemSpanScope, FeatureKey) -> GridItemSpan,
    private val items: List<FeatureKey>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The grid's span scope is passed through unchanged, and the index must lie within items.
        return spanOf(scope, items[index])
    }
}
