package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * invoiceType, carrierNumber and point take their defaults when missing from decoded input; uuid
 * and verifyPass are required.
 */
@Serializable
data class ShopSendOrderRequest(
    val id: Int,
    val quantity: Int,
    val invoiceType: InvoiceCardType = InvoiceCardType.Carrier,
    val carrierNumber: String? = null,
    val point: Int? = null,
    val uuid: String,
    val verifyPass: String
) : RequestBody
