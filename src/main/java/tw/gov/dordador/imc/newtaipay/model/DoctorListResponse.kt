/*
 * Serializable response whose data field holds a BaseRecord of DoctorListItem entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DoctorListResponse(val data: BaseRecord<DoctorListItem>) : BaseResponse()
