/*
 * Function object that returns null for every item it is given.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

object InvoiceListNullKey: (Any) -> Void? {
    override fun invoke(item: Any): Void? {
        return null
    }
}
