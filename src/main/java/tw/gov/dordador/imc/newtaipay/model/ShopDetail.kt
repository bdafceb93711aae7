/*
 * Holds one shop item decoded by kotlinx.serialization from a JSON object whose snake_case keys
 * map to camelCase properties through SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default decoding, quantity is the only property with a default, so it alone may be missing
 * from the input.
 */
@Serializable
data class ShopDetail(
    val id: Int,
    val name: String,
    val image: String?,
    val price: Int,
    @SerialName("start_at") val startAt: String?,
    @SerialName("in_stock") val inStock: Boolean,
    @SerialName("limit_quantity_per_purchase") val limitQuantityPerPurchase: Int?,
    @SerialName("redeem_shop") val redeemShop: String?,
    @SerialName("redeem_address") val redeemAddress: String?,
    val specification: String?,
    val note: String?,
    @SerialName("payment_method") val paymentMethod: PaymentMethod,

    val quantity: Int? = null,
)
