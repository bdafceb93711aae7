/*
 * Serializable payload that implements RequestBody; kotlinx.serialization writes each field under
 * its snake_case key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookOPDRequest(
    @SerialName("reg_type") val regType: VisitDoctorType,
    @SerialName("dept_id") val deptId: String,
    @SerialName("doctor_id") val doctorId: String,
    @SerialName("opd_date") val opdDate: String,
    @SerialName("opd_time_id") val opdTimeId: String
): RequestBody
