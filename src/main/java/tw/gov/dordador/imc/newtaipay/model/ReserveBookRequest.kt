/*
 * Serializable body carrying a pickup location, an optional volume number and a bib id, encoded
 * with snake_case JSON keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReserveBookRequest(
    @SerialName("pickup_location_id") val pickupLocationId: String,
    @SerialName("volume_number") val volumeNumber: String?,
    @SerialName("bib_id") val bibId: String
) : RequestBody
