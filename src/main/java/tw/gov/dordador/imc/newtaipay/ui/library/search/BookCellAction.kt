/*
 * Lists two actions for a book cell: bookmark it or open its detail.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

enum class BookCellAction {
    Bookmark,
    Detail
}
