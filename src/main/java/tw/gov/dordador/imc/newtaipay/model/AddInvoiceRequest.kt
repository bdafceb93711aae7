package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only invoiceNo, invoiceDate and source are required; every other field defaults to null when
 * absent.
 */
@Serializable
data class AddInvoiceRequest(
    val invoiceNo: String,
    val invoiceDate: String,
    val randomNumber: String? = null,
    val sellerTaxId: String? = null,
    val encrypt: String? = null,
    val sellerName: String? = null,
    val amount: Int? = null,
    val comment: String? = null,
    val source: Int,
) : RequestBody
