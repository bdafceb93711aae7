/*
 * Sealed set of book search UI events, made of two singleton bookmark-success signals.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

sealed interface BookSearchUiEvent {
    data object AddBookmarkSuccess : BookSearchUiEvent
    data object AddBookToBookmarkSuccess : BookSearchUiEvent
}
