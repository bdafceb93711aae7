package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields are non-null Strings, so a JSON null for either fails decoding.
 */
@Serializable
data class DoctorAvailableTime(
    val opdTimeId: String,
    val opdTimeName: String,
)
