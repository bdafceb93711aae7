/*
 * Draws the store at one index of a lazy list as a StoreListCell and passes the action callback
 * through unchanged. The item scope goes unused.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.StoreListItem

class StoreItemContent(private val items: List<StoreListItem>, private val action: (StoreMapActionType) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val item = items[index]
        StoreListCell(item, action)
    }
}
