package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is a required non-null string, so any missing or null key fails decoding.
 */
@Serializable
data class OPDBookingListItem(
    val hospitalName: String,
    val deptId: String,
    val deptName: String,
    val doctorId: String,
    val doctorName: String,
    val opdDate: String,
    val opdTimeId: String,
    val opdTimeName: String,
    val regNumber: String,
    val calledNumber: String,
)
