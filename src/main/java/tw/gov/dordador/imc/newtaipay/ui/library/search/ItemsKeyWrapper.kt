/*
 * Adapts an item key function into an index lookup, keying each position by its item.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

internal class ItemsKeyWrapper(private val key: (Any?) -> Any, val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
