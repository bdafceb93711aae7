/*
 * Lists the events the invoice detail screen can get: deletion succeeded, or donation succeeded
 * with its list data.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData

sealed class InvoiceDetailUiEvent {
    data object DeleteSuccess : InvoiceDetailUiEvent()

    data class DonateSuccess(
        val data: List<DonateInvoiceListData>,
    ) : InvoiceDetailUiEvent()
}
