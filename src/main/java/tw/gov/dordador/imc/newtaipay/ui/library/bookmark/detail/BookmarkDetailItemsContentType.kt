package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem

// Maps a lazy list index to the content type of the item at that index.
class BookmarkDetailItemsContentType(private val contentType: (item: BookmarkBookItem) -> Any?, private val items: List<BookmarkBookItem>) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException; a null content type is passed
     * through unchanged.
     */
    override fun invoke(index: Int): Any? { return contentType(items[index]) }
}
