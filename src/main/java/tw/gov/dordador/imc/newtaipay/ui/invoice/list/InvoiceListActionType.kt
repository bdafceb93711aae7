/*
 * Defines the invoice list's user actions; only Detail carries data (the selected invoice), the
 * rest are stateless singletons.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import tw.gov.dordador.imc.newtaipay.model.InvoiceData

sealed class InvoiceListActionType {
    data class Detail(val data: InvoiceData) : InvoiceListActionType()
    data object ClickPrevious : InvoiceListActionType()
    data object ClickNext : InvoiceListActionType()
    data object Donate : InvoiceListActionType()
}
