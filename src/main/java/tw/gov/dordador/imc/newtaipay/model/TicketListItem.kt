/*
 * Holds one ticket row decoded from JSON, where every field except id may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketListItem(
    val id: Int,
    val name: String?,
    val img: String?,
    val categories: String?,
    @SerialName("used_at") val usedAt: String?,
    @SerialName("start_at") val startAt: String?,
    @SerialName("end_at") val endAt: String?,
    @SerialName("is_used") val isUsed: Boolean?,
    @SerialName("is_expired") val isExpired: Boolean?,
)
