/*
 * Maps a list index to the key of the item there; an out-of-range index throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

private class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
