/*
 * Serializable ticket details where @SerialName maps snake_case JSON keys to camelCase properties,
 * and every field except id and name is nullable.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start, end and used times stay raw strings; no date parsing happens here.
 */
@Serializable
data class TicketDetail (
    val id: Int,
    val name: String,
    val img: String?,
    val categories: String?,
    @SerialName("used_at") val usedAt: String?,
    @SerialName("start_at") val startAt: String?,
    @SerialName("end_at") val endAt: String?,
    @SerialName("is_used") val isUsed: Boolean?,
    @SerialName("is_expired") val isExpired: Boolean?,
    @SerialName("redeem_shop") val redeemShop: String?,
    @SerialName("redeem_address") val redeemAddress: String?,
    val specification: String?,
    val note: String?,
    val code: TicketCode?,
)
