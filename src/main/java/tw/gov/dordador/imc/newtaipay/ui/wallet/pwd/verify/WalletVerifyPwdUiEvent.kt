/*
 * Declares the password verification UI events, whose single event, VerifySuccess, carries
 * CommonVerifyData.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

sealed interface WalletVerifyPwdUiEvent {
    data class VerifySuccess(val data: CommonVerifyData) : WalletVerifyPwdUiEvent
}
