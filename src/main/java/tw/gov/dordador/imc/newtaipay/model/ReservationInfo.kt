/*
 * Serializable reservation record read from snake_case keys; every field is required, and
 * reservedDate stays a plain string.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReservationInfo(
    val id: String,
    @SerialName("reserve_priority") val reservePriority: Int,
    @SerialName("pickup_location_name") val pickupLocationName: String,
    @SerialName("reserved_date") val reservedDate: String
)
