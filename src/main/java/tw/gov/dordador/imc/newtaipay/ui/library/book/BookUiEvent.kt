/*
 * Outcomes of book actions, each turned into a dialog by BookEventCollector.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

sealed interface BookUiEvent {
    data object AddBookmarkSuccess : BookUiEvent

    data object AddBookToBookmarkSuccess : BookUiEvent

    data object RenewBookSuccess : BookUiEvent
}
