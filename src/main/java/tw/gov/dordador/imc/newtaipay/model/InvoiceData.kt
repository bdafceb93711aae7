package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only randomNumber and details have defaults, so they may be missing from the JSON; any other
 * absent field makes decoding fail.
 */
@Serializable
data class InvoiceData(
    val invoiceNo: String,
    val randomNumber: String? = null,
    val sellerName: String,
    val sellerAddress: String,
    val amount: Int,
    val invoiceDonatable: Int,
    val invoiceAt: String,
    val cardType: InvoiceCardType,
    val cardTypeName: String,
    val source: Int,
    val sourceName: String,
    val isValid: Boolean,
    val isDonated: Boolean,
    val isWinner: Int,
    val winnerText: String,
    val details: ArrayList<InvoiceDetail>? = null,
)
