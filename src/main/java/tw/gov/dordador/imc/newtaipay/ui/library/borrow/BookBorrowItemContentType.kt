/*
 * Adapts a per-item content-type lambda into a lookup by list index.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

class BookBorrowItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int) = contentType(items[p1])
}
