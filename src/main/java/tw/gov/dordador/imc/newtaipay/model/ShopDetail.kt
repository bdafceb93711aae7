package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * quantity defaults to null, so payloads without that key still decode.
 */
@Serializable
data class ShopDetail(
    val id: Int,
    val name: String,
    val image: String?,
    val price: Int,
    val startAt: String?,
    val inStock: Boolean,
    val limitQuantityPerPurchase: Int?,
    val redeemShop: String?,
    val redeemAddress: String?,
    val specification: String?,
    val note: String?,
    val paymentMethod: PaymentMethod,

    val quantity: Int? = null,
)
