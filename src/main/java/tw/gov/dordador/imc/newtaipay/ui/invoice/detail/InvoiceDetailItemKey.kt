/*
 * Turns a two-argument key function into a lookup by index, passing the matching invoice detail.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail

class InvoiceDetailItemKey(
    val key: (Int, InvoiceDetail) -> Any,
    val items: List<InvoiceDetail>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(index, items[index])
}
