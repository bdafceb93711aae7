/*
 * Draws one pet row in a lazy list by looking up the PetItem at the given index and passing it to
 * PetInfoCell.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.PetItem

private class PetInfoItemContent(
    private val items: List<PetItem>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) = with(lazyItemScope) {
        // The index must lie within items, or the lookup throws instead of drawing nothing.
        val item = items[index]

        PetInfoCell(data = item)
    }
}
