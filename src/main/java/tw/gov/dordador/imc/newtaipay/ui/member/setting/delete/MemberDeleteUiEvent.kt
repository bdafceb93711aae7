/*
 * One-shot events the account deletion view model sends to its screen; ToWalletPwd carries the
 * returned amount.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.delete

sealed interface MemberDeleteUiEvent {
    data object DeleteSuccess : MemberDeleteUiEvent
    data object ShowConfirmDialog : MemberDeleteUiEvent
    data class ToWalletPwd(val amount: Int) : MemberDeleteUiEvent
}
