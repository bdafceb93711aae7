/*
 * Request body for adding an invoice. Only invoice number, invoice date and source are required;
 * every other field is nullable and defaults to null, so callers can leave it out.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddInvoiceRequest(
    @SerialName("invoice_no") val invoiceNo: String,
    @SerialName("invoice_date") val invoiceDate: String,
    @SerialName("random_number") val randomNumber: String? = null,
    @SerialName("seller_tax_id") val sellerTaxId: String? = null,
    val encrypt: String? = null,
    @SerialName("seller_name") val sellerName: String? = null,
    val amount: Int? = null,
    val comment: String? = null,
    val source: Int,
) : RequestBody
