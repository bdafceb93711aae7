/*
 * Sealed set of UI events, handled by AddSuccessDialogCollector.
 */
package tw.gov.dordador.imc.newtaipay.ui.library

sealed interface LibraryUiEvent {
    data object ShowAddSuccessDialog : LibraryUiEvent
}
