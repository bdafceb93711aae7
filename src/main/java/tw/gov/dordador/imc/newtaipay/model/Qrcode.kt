/*
 * Decodes QR code JSON; the longitude, latitude and distance fields default to null when their
 * keys are missing.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Qrcode(
    val type: Int,
    @SerialName("is_range") val isRange: Boolean,
    val longitude: Double?=null,
    val latitude: Double?=null,
    val distance: Int?=null
)
