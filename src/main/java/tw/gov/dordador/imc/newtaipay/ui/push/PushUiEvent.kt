/*
 * Success events from push actions, each shown as a toast.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

sealed interface PushUiEvent {
    data object PinSuccess : PushUiEvent
    data object UnpinSuccess : PushUiEvent
    data object DeleteSuccess : PushUiEvent
    data object ReadSuccess : PushUiEvent
}
