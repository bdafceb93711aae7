/*
 * Maps a lazy-list index to the content type of the item at that index.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

class EventItemsContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
