/*
 * A date read from JSON key opd_date, paired with the DoctorAvailableTime entries under opd_times.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoctorAvailableDate(
    @SerialName("opd_date") val opdDate: String,
    @SerialName("opd_times") val opdTimes: List<DoctorAvailableTime>
)
