package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

// Default per-item lookup for the bookmark list: always yields no value.
object BookmarkDetailItemKey: (Any) -> Nothing? {
    /**
     * Nothing? permits only null, so every item maps to null.
     */
    override fun invoke(item: Any): Nothing? = null
}
