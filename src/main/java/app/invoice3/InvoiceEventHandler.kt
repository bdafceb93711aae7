/*
 * Forwards a value to the view model: kind 0 sends it as an invoice list, any other kind as an
 * error result.
 */
package app.invoice3

import api.call.ErrorResult

class InvoiceEventHandler(private val viewModel: CarrierInvoiceViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.sendList(value as List<InvoiceItem>)
            else -> viewModel.sendMessage(value as ErrorResult)
        }
    }
}
