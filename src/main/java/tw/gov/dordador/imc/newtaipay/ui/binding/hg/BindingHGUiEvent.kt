/*
 * One-off outcomes the view model emits for its event collector.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg

sealed interface BindingHGUiEvent {
    data object UnbindSuccess: BindingHGUiEvent
    data object OTPVerify: BindingHGUiEvent
}
