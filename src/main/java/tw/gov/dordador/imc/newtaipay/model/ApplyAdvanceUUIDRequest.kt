/*
 * Serializable request body carrying uuids of document images under snake_case JSON keys; both ID
 * card sides are required, while the driver license and health card uuids may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplyAdvanceUUIDRequest(
    @SerialName("id_card_front_uuid") val idFront: String,
    @SerialName("id_card_back_uuid") val idBack: String,
    @SerialName("driver_license_front_uuid") val driverFront: String?,
    @SerialName("driver_license_back_uuid") val driverBack: String?,
    @SerialName("health_card_front_uuid") val health: String?
) : RequestBody
