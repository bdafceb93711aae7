/*
 * Serializable per-invoice result whose SerialName annotations map the JSON keys is_success and
 * invoice_no onto camelCase properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DonateInvoiceListData(@SerialName("is_success") val isSuccess: Boolean, @SerialName("invoice_no") val invoiceNo:String, val message:String)
