/*
 * Order summary decoded from JSON whose snake_case keys map to camelCase properties; every field
 * is nullable, so any of them may arrive as JSON null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopOrderData(
    @SerialName("order_serial") val orderSerial: String?,
    val status: String?,
    val subtotal: Int?,
    val discount: Int?,
    @SerialName("shipping_fee") val shippingFee: Int?,
    val point: Int?,
    val total: Int?,
    @SerialName("invoice_type") val invoiceType: String?,
    @SerialName("carrier_number") val carrierNumber: String?,
    val products: List<ShopDetail>?,
)
