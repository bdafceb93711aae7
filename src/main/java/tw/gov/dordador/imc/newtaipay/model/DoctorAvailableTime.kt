/*
 * Serializable time entry mapping JSON keys opd_time_id and opd_time_name to camel-case
 * properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoctorAvailableTime(
    @SerialName("opd_time_id") val opdTimeId: String,
    @SerialName("opd_time_name") val opdTimeName: String,
)
