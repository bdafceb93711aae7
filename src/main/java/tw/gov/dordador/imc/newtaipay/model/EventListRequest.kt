package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * prizeIsFinished has no default, so every caller must pass it, even null.
 */
@Serializable
data class EventListRequest(
	val name: String? = null,
	val type: Int,
	val tags: List<String>? = null,
	val agencyId: Int? = null,
	val isDone: Boolean? = null,
	val prizeType: EventPrizeType? = null,
	val prizeIsFinished: Boolean?,
	val sort: SortType,
	val page: Int,
	val limit: Int
) : RequestBody
