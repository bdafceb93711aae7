package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only id and name are non-null; every other field may arrive as null.
 */
@Serializable
data class TicketDetail (
    val id: Int,
    val name: String,
    val img: String?,
    val categories: String?,
    val usedAt: String?,
    val startAt: String?,
    val endAt: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
    val redeemShop: String?,
    val redeemAddress: String?,
    val specification: String?,
    val note: String?,
    val code: TicketCode?,
)
