/*
 * Deserializes a doctor query reply whose data field holds a BaseRecord of DoctorData.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryDoctorResponse(
    val data: BaseRecord<DoctorData>
) : BaseResponse()
