package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tw.gov.dordador.imc.newtaipay.model.InvoiceData

/**
 * One row of the invoice list: the card opens the detail, its checkbox toggles the selection.
 */
@Composable
fun InvoiceListItem(
    items: List<InvoiceData>,
    index: Int,
    viewModel: InvoiceListViewModel,
    action: (InvoiceListActionType) -> Unit
) {
    val data = items[index]
    // Selection is a membership test on selectedInvoice, so it depends on how InvoiceData
    // compares.
    val isSelected = viewModel.selectedInvoice.contains(data)
    val onDetail = remember(action, data) { InvoiceDetailAction(action, data) }
    // isSelected is a remember key, so toggling selection rebuilds onSelect instead of keeping
    // a stale flag.
    val onSelect = remember(isSelected, viewModel, data) { InvoiceSelectToggle(isSelected, viewModel, data) }
    InvoiceListCard(data, isSelected, onDetail, onSelect)
}
