/*
 * One-shot events the iPass deposit terms view model sends to its screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.terms

sealed class IPassDepositTermsUiEvent {
    data object ShowAlert : IPassDepositTermsUiEvent()
    data object AgreeSuccess : IPassDepositTermsUiEvent()
}
