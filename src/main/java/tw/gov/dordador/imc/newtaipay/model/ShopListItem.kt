/*
 * Holds the shorter form of a shop item for lists, decoded from the same snake_case keys as
 * ShopDetail.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike ShopDetail, startAt must be non-null here, while paymentMethod may be null.
 */
@Serializable
data class ShopListItem(
    val id: Int,
    val name: String,
    val image: String?,
    val price: Int,
    @SerialName("start_at") val startAt: String,
    @SerialName("in_stock") val inStock: Boolean,
    @SerialName("payment_method") val paymentMethod: PaymentMethod?,
)
