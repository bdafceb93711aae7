/*
 * Serializable request body that pairs a latitude and longitude with a qrcode string.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventCheckInRequest(
    val latitude: Double,
    val longitude: Double,
    val qrcode: String
) : RequestBody
