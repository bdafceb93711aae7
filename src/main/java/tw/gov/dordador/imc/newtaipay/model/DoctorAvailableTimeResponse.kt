/*
 * Response whose data field deserializes as a BaseRecord of DoctorAvailableDate entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DoctorAvailableTimeResponse(
    val data: BaseRecord<DoctorAvailableDate>
) : BaseResponse()
