/*
 * Gives every invoice detail row a null content type, after reading items at that index.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail

class InvoiceDetailItemContentType(val items: List<InvoiceDetail>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
