/*
 * Puts hospital entries in a BaseRecord under the response's data key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class HospitalListResponse(
    val data: BaseRecord<HospitalListItem>
) : BaseResponse()
