/*
 * Turns a content-type function over invoice items into a lookup by list index, reading the item
 * at that index first.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import tw.gov.dordador.imc.newtaipay.model.InvoiceData

class InvoiceListItemContentType(private val contentType: (Any?) -> Any?, private val items: List<InvoiceData>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
