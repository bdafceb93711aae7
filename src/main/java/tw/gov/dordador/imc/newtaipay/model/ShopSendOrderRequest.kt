/*
 * Serializable request body that orders a product by quantity, with an invoice type defaulting to
 * Carrier, optional carrier number and points, and uuid and verifyPass.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopSendOrderRequest(
    @SerialName("product_id") val id: Int,
    val quantity: Int,
    @SerialName("invoice_type") val invoiceType: InvoiceCardType = InvoiceCardType.Carrier,
    @SerialName("carrier_number") val carrierNumber: String? = null,
    @SerialName("point_amount") val point: Int? = null,
    val uuid: String,
    @SerialName("verify_pass") val verifyPass: String
) : RequestBody
