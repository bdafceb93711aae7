/*
 * Defines one-off screen events, of which a completed redemption is the only one.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard.redeem

sealed class EasyCardRedeemUiEvent {
    data object RedeemSuccess : EasyCardRedeemUiEvent()
}
