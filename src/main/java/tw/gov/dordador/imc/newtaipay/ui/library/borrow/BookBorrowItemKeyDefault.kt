package tw.gov.dordador.imc.newtaipay.ui.library.borrow

// Default per-item lambda: yields null for every item.
object BookBorrowItemKeyDefault : (Any?) -> Any? {
    /**
     * p1 is ignored, so every item gets the same null result.
     */
    override fun invoke(p1: Any?) = null
}
