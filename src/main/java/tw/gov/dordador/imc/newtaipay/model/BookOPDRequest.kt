package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Values are sent as given; date and time stay strings, unchecked here.
 */
@Serializable
data class BookOPDRequest(
    val regType: VisitDoctorType,
    val deptId: String,
    val doctorId: String,
    val opdDate: String,
    val opdTimeId: String
): RequestBody
