/*
 * One-off screen events that the event detail collector turns into navigation or dialogs.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.detail

import tw.gov.dordador.imc.newtaipay.model.EventPrize

sealed class EventDetailUiEvent {
    data class CheckInSuccess(val data: EventPrize) : EventDetailUiEvent()
    data object ShowLocationPermissionDialog : EventDetailUiEvent()
}
