/*
 * Click callback that toggles one invoice in the view model's selectedInvoice collection.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import tw.gov.dordador.imc.newtaipay.model.InvoiceData

class InvoiceSelectToggle(
    private val isSelected: Boolean,
    private val viewModel: InvoiceListViewModel,
    private val invoice: InvoiceData,
) : () -> Unit {
    override fun invoke() {
        // Uses isSelected as given at construction, not the current contents of selectedInvoice.
        if (isSelected) {
            viewModel.selectedInvoice.remove(invoice)
        } else {
            viewModel.selectedInvoice.add(invoice)
        }
    }
}
