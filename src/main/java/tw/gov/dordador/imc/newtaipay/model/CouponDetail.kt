/*
 * Holds one coupon's full details decoded from JSON, mapping snake_case keys onto camelCase
 * properties; only id and name are non-nullable.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponDetail(
    val id: Int,
    val name: String,
    val amount: Int?,
    val img: String?,
    @SerialName("start_at") val startAt: String?,
    @SerialName("used_at") val usedAt: String?,
    @SerialName("end_at") val endAt: String?,
    @SerialName("is_used") val isUsed: Boolean?,
    @SerialName("is_expired") val isExpired: Boolean?,
    val spec: String?,
    val description: String?,
    val stores: ArrayList<CouponStore>?,
)
