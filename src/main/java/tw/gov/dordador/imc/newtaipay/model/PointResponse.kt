/*
 * Deserializable point reply whose data field is a PointData, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PointResponse(val data: PointData) : BaseResponse()
