package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * type and num may be absent, but both booleans must be present.
 */
@Serializable
data class EventPrize(
	val prizeIsFinished: Boolean,
	val getPrize: Boolean,
	val type: EventPrizeType? = null,
	val num: Int? = null
)
