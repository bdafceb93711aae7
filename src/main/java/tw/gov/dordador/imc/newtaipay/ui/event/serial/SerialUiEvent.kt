/*
 * Declares the serial screen's UI events; its only case is Success.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.serial

sealed class SerialUiEvent {
    data object Success : SerialUiEvent()
}
