/*
 * Serializable doctor record; SerialName maps the snake_case JSON keys doctor_id, doctor_name and
 * doctor_introduction onto camel-case properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoctorData(
    @SerialName("doctor_id") val doctorId: String,
    @SerialName("doctor_name") val doctorName: String,
    @SerialName("doctor_introduction") val doctorIntroduction: String,
)
