package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Mirrors the first nine CouponDetail fields, without spec, description or stores.
 */
@Serializable
data class CouponListItem(
    val id: Int,
    val name: String,
    val amount: Int?,
    val img: String?,
    val startAt: String?,
    val usedAt: String?,
    val endAt: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
)
