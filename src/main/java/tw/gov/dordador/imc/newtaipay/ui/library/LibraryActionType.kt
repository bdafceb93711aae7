/*
 * Lists the library screen's actions as a sealed set. Every case is a singleton except
 * BookmarkDetail, which carries the chosen BookmarkItem, so exhaustive `when` checks need no else
 * branch.
 */
package tw.gov.dordador.imc.newtaipay.ui.library

import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

sealed interface LibraryActionType {
    data object LibraryCard : LibraryActionType

    data object BookmarkList : LibraryActionType

    data object AddBookmark : LibraryActionType

    data object SearchBook : LibraryActionType

    data object Borrowing : LibraryActionType

    data object Reserving : LibraryActionType

    data object CanPickUp : LibraryActionType

    data object Overdue : LibraryActionType

    data class BookmarkDetail(val data: BookmarkItem) : LibraryActionType
}
