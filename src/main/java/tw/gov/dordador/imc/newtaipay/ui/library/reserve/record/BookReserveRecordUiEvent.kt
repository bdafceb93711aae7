/*
 * One-shot results the reserve record screen reacts to after library changes or cancellations.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

sealed interface BookReserveRecordUiEvent {

    data object ChangeLibrarySuccess : BookReserveRecordUiEvent
    data object CancelSuccess : BookReserveRecordUiEvent
}
