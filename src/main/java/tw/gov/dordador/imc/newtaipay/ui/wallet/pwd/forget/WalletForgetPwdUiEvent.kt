package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

/**
 * Every event needs a branch in WalletForgetPwdEventCollector.
 */
sealed interface WalletForgetPwdUiEvent {
    // on go to step page
    data object ToSendPage : WalletForgetPwdUiEvent
    data object ToCodePage : WalletForgetPwdUiEvent
    data object ToResetPage : WalletForgetPwdUiEvent

    // on reset success
    data object ResetSuccess : WalletForgetPwdUiEvent
}
