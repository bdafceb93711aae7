package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every amount is a nullable Int, so callers must handle null before arithmetic.
 */
@Serializable
data class ShopOrderData(
    val orderSerial: String?,
    val status: String?,
    val subtotal: Int?,
    val discount: Int?,
    val shippingFee: Int?,
    val point: Int?,
    val total: Int?,
    val invoiceType: String?,
    val carrierNumber: String?,
    val products: List<ShopDetail>?,
)
