/*
 * Serializable request body for one page of events; unlike the other nullable filters,
 * prizeIsFinished has no default, so every caller must pass it, even as null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventListRequest(
	val name: String? = null,
	val type: Int,
	val tags: List<String>? = null,
	@SerialName("agency_id") val agencyId: Int? = null,
	@SerialName("is_done") val isDone: Boolean? = null,
	@SerialName("prize_type") val prizeType: EventPrizeType? = null,
	@SerialName("prize_is_finished") val prizeIsFinished: Boolean?,
	val sort: SortType,
	val page: Int,
	val limit: Int
) : RequestBody
