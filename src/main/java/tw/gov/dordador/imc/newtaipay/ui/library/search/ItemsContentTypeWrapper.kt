/*
 * Adapts an item-based content-type function into an index-based one by reading items[index].
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

internal class ItemsContentTypeWrapper(private val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
