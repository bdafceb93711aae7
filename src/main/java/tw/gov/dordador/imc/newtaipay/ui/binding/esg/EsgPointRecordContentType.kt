/*
 * Adapts an item-based content-type function into an index-based one by reading items[index].
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

class EsgPointRecordContentType(
    private val contentType: (value: Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
