package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem

// Maps a lazy list index to the key of the item at that index.
class BookmarkDetailItemsKey(private val key: (item: BookmarkBookItem) -> Any, private val items: List<BookmarkBookItem>) : (Int) -> Any {
    /**
     * The index must be within items; outside that range the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
