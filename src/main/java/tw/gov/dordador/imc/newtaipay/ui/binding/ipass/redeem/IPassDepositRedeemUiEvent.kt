/*
 * One-shot outcomes of a redeem request that the view model sends to the screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem

sealed class IPassDepositRedeemUiEvent {
    data object ShowNotBind : IPassDepositRedeemUiEvent()
    data object RedeemSuccess : IPassDepositRedeemUiEvent()
}
