package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * reservedDate stays a raw String, and reservePriority is required.
 */
@Serializable
data class ReservationInfo(
    val id: String,
    val reservePriority: Int,
    val pickupLocationName: String,
    val reservedDate: String
)
