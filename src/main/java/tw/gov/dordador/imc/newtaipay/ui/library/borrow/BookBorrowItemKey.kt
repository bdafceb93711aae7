/*
 * Adapts a per-item key lambda into a lookup by list index.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

class BookBorrowItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int) = key(items[p1])
}
