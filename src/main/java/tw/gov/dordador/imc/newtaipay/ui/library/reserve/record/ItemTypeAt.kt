/*
 * Maps a list index to the content type of the item at that position; an out-of-range index
 * throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

private class ItemTypeAt(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
