package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so a missing key makes decoding fail.
 */
@Serializable
data class OPDListItem(
    val calledNumber: String,
    val canReg: Boolean,
    val deptId: String,
    val deptName: String,
    val doctorId: String,
    val doctorName: String,
    val opdDate: String,
    val opdTimeId: String,
    val opdTimeName: String,
    val subDoctorId: String,
    val subDoctorName: String,
)
