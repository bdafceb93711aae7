package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field except id accepts null, so consumers need fallbacks.
 */
@Serializable
data class TicketListItem(
    val id: Int,
    val name: String?,
    val img: String?,
    val categories: String?,
    val usedAt: String?,
    val startAt: String?,
    val endAt: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
)
