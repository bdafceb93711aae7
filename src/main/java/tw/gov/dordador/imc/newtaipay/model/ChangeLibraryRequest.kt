/*
 * Request body carrying one required pickup location id, serialized under the pickup_location_id
 * key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeLibraryRequest(
    @SerialName("pickup_location_id") val pickupLocationId: String,
) : RequestBody
