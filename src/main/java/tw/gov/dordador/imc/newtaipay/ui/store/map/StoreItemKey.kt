/*
 * Turns a list index into the key that the given function derives from that item.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

class StoreItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(p1: Int) = key(items[p1])
}
