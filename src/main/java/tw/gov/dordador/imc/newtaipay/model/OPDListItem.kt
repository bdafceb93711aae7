/*
 * Holds one entry decoded from JSON, with @SerialName mapping each snake_case key onto a camelCase
 * property. Every field is required and non-null, so decoding rejects an entry that lacks any key
 * or holds null there. Dates and times stay as plain strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OPDListItem(
    @SerialName("called_number") val calledNumber: String,
    @SerialName("can_reg") val canReg: Boolean,
    @SerialName("dept_id") val deptId: String,
    @SerialName("dept_name") val deptName: String,
    @SerialName("doctor_id") val doctorId: String,
    @SerialName("doctor_name") val doctorName: String,
    @SerialName("opd_date") val opdDate: String,
    @SerialName("opd_time_id") val opdTimeId: String,
    @SerialName("opd_time_name") val opdTimeName: String,
    @SerialName("sub_doctor_id") val subDoctorId: String,
    @SerialName("sub_doctor_name") val subDoctorName: String,
)
