/*
 * Holds the redeem amount as observable Compose text state, starting as an empty string.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem

import androidx.compose.runtime.mutableStateOf

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class IPassMoneyRedeemViewModel : BaseViewModel() {
    val redeemAmount = mutableStateOf("")
}
