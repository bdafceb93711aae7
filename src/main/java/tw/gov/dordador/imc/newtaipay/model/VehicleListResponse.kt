/*
 * Response whose data field wraps VehicleInfo entries in a BaseRecord container.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VehicleListResponse(
    val data: BaseRecord<VehicleInfo>
) : BaseResponse()
