package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tw.gov.dordador.imc.newtaipay.model.InvoiceData

class InvoiceListItemContent(
    private val items: List<InvoiceData>,
    private val viewModel: InvoiceListViewModel,
    private val action: (InvoiceData) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        // Selection is a membership test on selectedInvoice, so it depends on how InvoiceData
        // compares.
        val isSelected = viewModel.selectedInvoice.contains(data)
        val onSelect = remember(action, data) { InvoiceSelectAction(action, data) }
        // isSelected is a remember key, so toggling selection rebuilds onDetail instead of keeping
        // a stale flag.
        val onDetail = remember(isSelected, viewModel, data) { InvoiceDetailAction(isSelected, viewModel, data) }
        InvoiceListCard(data, isSelected, onSelect, onDetail)
    }
}
