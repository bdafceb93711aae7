/*
 * Describes one invoice decoded from JSON with kotlinx.serialization, mapping snake_case keys to
 * properties through @SerialName and nesting its line items as InvoiceDetail.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only randomNumber and details have defaults, so only those keys may be absent from the input; a
 * missing key for any other property makes decoding fail.
 */
@Serializable
data class InvoiceData(
    @SerialName("invoice_no") val invoiceNo: String,
    @SerialName("random_number") val randomNumber: String? = null,
    @SerialName("seller_name") val sellerName: String,
    @SerialName("seller_address") val sellerAddress: String,
    val amount: Int,
    @SerialName("invoice_donatable") val invoiceDonatable: Int,
    @SerialName("invoice_at") val invoiceAt: String,
    @SerialName("card_type") val cardType: InvoiceCardType,
    @SerialName("card_type_name") val cardTypeName: String,
    val source: Int,
    @SerialName("source_name") val sourceName: String,
    @SerialName("is_valid") val isValid: Boolean,
    @SerialName("is_donated") val isDonated: Boolean,
    @SerialName("is_winner") val isWinner: Int,
    @SerialName("winner_text") val winnerText: String,
    val details: ArrayList<InvoiceDetail>? = null,
)
