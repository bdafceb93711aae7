package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * All four fields lack defaults, so each must be supplied and is always serialized.
 */
@Serializable
data class CancelOPDBookingRequest(
    val deptId: String,
    val doctorId: String,
    val opdDate: String,
    val opdTimeId: String
) : RequestBody
