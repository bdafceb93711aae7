/*
 * Serializable RequestBody carrying a list of invoice strings under the key invoices.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DonateInvoiceListRequest(
    val invoices: List<String>
): RequestBody
