/*
 * Serializable RequestBody that sends an item number and a pickup location name under snake_case
 * JSON keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelBookReservationRequest(
    /** 識別碼 */
    @SerialName("item_number")
    val itemNumber: String,
    /** 取書地 */
    @SerialName("pickup_location_name")
    val pickupLocationName: String,
) : RequestBody
