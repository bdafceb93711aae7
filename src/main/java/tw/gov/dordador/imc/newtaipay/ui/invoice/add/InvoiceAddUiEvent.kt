/*
 * Submit outcome events. Each carries an onFinish callback, and failures also carry the message to
 * display.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

sealed class InvoiceAddUiEvent {
    data class AddSuccess(
        val onFinish: () -> Unit
    ) : InvoiceAddUiEvent()

    data class AddFail(
        val msg: String,
        val onFinish: () -> Unit
    ) : InvoiceAddUiEvent()
}
