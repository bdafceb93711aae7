/*
 * Renders one fine row as a FineCard, taking its selection and paid state from the view model; a
 * non-FineBillItem entry throws ClassCastException.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tw.gov.dordador.imc.newtaipay.model.FineBillItem

@Composable
internal fun LazyItemScope.FineItemContent(
    index: Int,
    items: List<Any?>,
    viewModel: FeeBillViewModel,
) {
    val item = items[index] as FineBillItem
    val isSelected = viewModel.selectedIndex.value == index
    val paid = viewModel.isPaid
    // Rebuilt when the selection changes because the toggle captures isSelected; a stale toggle
    // would flip the wrong way.
    val onClick = remember(isSelected, viewModel, index) {
        FineSelectionToggle(isSelected, viewModel, index)
    }
    FineCard(item, isSelected, paid, onClick)
}
