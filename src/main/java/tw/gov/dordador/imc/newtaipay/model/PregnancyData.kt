package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only message may be absent, defaulting to null; every URL field is required.
 */
@Serializable
data class PregnancyData(
    val isMaintenance: Boolean,
    val message: String? = null,
    val url: String,
    val qrcodeUrl: String,
    val gpsUrl: String,
    val qrcodeReceiveUrl: String,
    val gpsReceiveUrl: String
)
