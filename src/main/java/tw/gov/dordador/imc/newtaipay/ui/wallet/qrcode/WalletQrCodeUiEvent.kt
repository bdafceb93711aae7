/*
 * Sealed set of payment outcomes: success carrying its transaction details, or a failure with no
 * data.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode

import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData

sealed interface WalletQrCodeUiEvent {
	data class TransactionSuccess(val data: TransactionDetailData) : WalletQrCodeUiEvent
	data object TransactionFailed : WalletQrCodeUiEvent
}
