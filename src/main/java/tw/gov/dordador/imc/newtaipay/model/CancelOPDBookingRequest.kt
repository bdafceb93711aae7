/*
 * RequestBody naming a booking to cancel by department, doctor, date and time ids, each a required
 * string under a snake_case key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOPDBookingRequest(
    @SerialName("dept_id") val deptId: String,
    @SerialName("doctor_id") val doctorId: String,
    @SerialName("opd_date") val opdDate: String,
    @SerialName("opd_time_id") val opdTimeId: String
) : RequestBody
