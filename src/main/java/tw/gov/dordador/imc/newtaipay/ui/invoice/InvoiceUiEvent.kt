/*
 * Events the invoice screen shows feedback for after a password update or carrier unbinding
 * succeeds.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

sealed interface InvoiceUiEvent {
    /**
     * 更新密碼成功
     */
    data object UpdatePwdSuccess : InvoiceUiEvent

    /**
     * 解除載具綁定成功
     */
    data object UnbindCarrierSuccess : InvoiceUiEvent
}
