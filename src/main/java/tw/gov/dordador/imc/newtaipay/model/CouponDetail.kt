package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only id and name are non-null; every other field may decode as null and must be handled.
 */
@Serializable
data class CouponDetail(
    val id: Int,
    val name: String,
    val amount: Int?,
    val img: String?,
    val startAt: String?,
    val usedAt: String?,
    val endAt: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
    val spec: String?,
    val description: String?,
    val stores: ArrayList<CouponStore>?,
)
