/*
 * Serializable response wrapping a BaseRecord of EventListItem entries in its data field.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventListResponse(
	val data: BaseRecord<EventListItem>
) : BaseResponse()
