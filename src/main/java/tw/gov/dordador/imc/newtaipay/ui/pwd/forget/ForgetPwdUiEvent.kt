/*
 * Events of the forget-password flow: three page moves and the reset's success.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

sealed interface ForgetPwdUiEvent {
    data object ToSendPage : ForgetPwdUiEvent
    data object ToCodePage : ForgetPwdUiEvent
    data object ToResetPage : ForgetPwdUiEvent
    data object ResetSuccess : ForgetPwdUiEvent
}
