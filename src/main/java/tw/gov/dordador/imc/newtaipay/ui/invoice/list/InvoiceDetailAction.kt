/*
 * Click callback that sends a Detail action for its bound invoice to the handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import tw.gov.dordador.imc.newtaipay.model.InvoiceData

class InvoiceDetailAction(
    private val action: (InvoiceListActionType) -> Unit,
    private val invoice: InvoiceData,
) : () -> Unit {
    override fun invoke() {
        action(InvoiceListActionType.Detail(invoice))
    }
}
