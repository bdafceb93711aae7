package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Unlike ShopDetail, startAt must be non-null here while paymentMethod may be null.
 */
@Serializable
data class ShopListItem(
    val id: Int,
    val name: String,
    val image: String?,
    val price: Int,
    val startAt: String,
    val inStock: Boolean,
    val paymentMethod: PaymentMethod?,
)
