/*
 * Carries one InvoiceData as a ViewState variant.
 */
package app.invoice3

import tw.gov.dordador.imc.newtaipay.model.InvoiceData

data class Detail(
    val data: InvoiceData
) : ViewState()
