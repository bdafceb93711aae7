/*
 * Turns a list index into the content type of that item.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

class StoreContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int) = contentType(items[p1])
}
