/*
 * One-shot screen events: a code-sent alert and a verification-success notice.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.change

sealed interface ChangeOTPAccountUiEvent {
    data object ShowSendAlert : ChangeOTPAccountUiEvent
    data object ChangeSuccess : ChangeOTPAccountUiEvent
}
