package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * doctorIntroduction is non-nullable with no default, so a null or absent introduction fails
 * decoding.
 */
@Serializable
data class DoctorData(
    val doctorId: String,
    val doctorName: String,
    val doctorIntroduction: String,
)
