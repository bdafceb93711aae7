/*
 * Decodes one booking entry from JSON, mapping snake_case keys such as opd_date and reg_number to
 * Kotlin properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All ten fields are non-null Strings without defaults, so decoding fails when any key is missing
 * or null.
 */
@Serializable
data class OPDBookingListItem(
    @SerialName("hospital_name") val hospitalName: String,
    @SerialName("dept_id") val deptId: String,
    @SerialName("dept_name") val deptName: String,
    @SerialName("doctor_id") val doctorId: String,
    @SerialName("doctor_name") val doctorName: String,
    @SerialName("opd_date") val opdDate: String,
    @SerialName("opd_time_id") val opdTimeId: String,
    @SerialName("opd_time_name") val opdTimeName: String,
    @SerialName("reg_number") val regNumber: String,
    @SerialName("called_number") val calledNumber: String,
)
