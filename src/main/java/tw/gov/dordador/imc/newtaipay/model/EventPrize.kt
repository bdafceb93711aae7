/*
 * Serializable prize status; prize_is_finished and get_prize are required, while type and num
 * default to null when absent.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventPrize(
	@SerialName("prize_is_finished") val prizeIsFinished: Boolean,
	@SerialName("get_prize") val getPrize: Boolean,
	val type: EventPrizeType? = null,
	val num: Int? = null
)
