/*
 * Defines the one-off events sent to the hospital UI; only a successful cancellation exists.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

sealed interface HospitalUiEvent {
    data object CancelSuccess : HospitalUiEvent
}
