/*
 * Serializable payload that pairs a maintenance flag with several URLs, read from snake_case JSON
 * keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PregnancyData(
    @SerialName("is_maintenance") val isMaintenance: Boolean,
    val message: String? = null,
    val url: String,
    @SerialName("qrcode_url") val qrcodeUrl: String,
    @SerialName("gps_url") val gpsUrl: String,
    @SerialName("qrcode_receive_url") val qrcodeReceiveUrl: String,
    @SerialName("gps_receive_url") val gpsReceiveUrl: String
)
