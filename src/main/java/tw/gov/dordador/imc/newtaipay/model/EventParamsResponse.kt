/*
 * Serializable response carrying one EventParamsData object under its data key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventParamsResponse(
	val data: EventParamsData
) : BaseResponse()
