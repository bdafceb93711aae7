/*
 * Renders one rent row as a RentCard with selection and paid state from the view model; a
 * non-RentBillItem entry throws ClassCastException.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tw.gov.dordador.imc.newtaipay.model.RentBillItem

@Composable
internal fun LazyItemScope.RentItemContent(
    index: Int,
    items: List<Any?>,
    viewModel: FeeBillViewModel,
) {
    val item = items[index] as RentBillItem
    val isSelected = viewModel.selectedIndex.value == index
    val paid = viewModel.isPaid
    // Keyed on isSelected because the toggle captures it; without that key, a tap would toggle
    // from an outdated state.
    val onClick = remember(isSelected, viewModel, index) {
        RentSelectionToggle(isSelected, viewModel, index)
    }
    RentCard(item, isSelected, paid, onClick)
}
