package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Exchange rate as a pair: points spent against exchangePoints received for them.
 */
@Serializable
data class HgPointRecordRate(
	val points: Int,
	val exchangePoints: Int
)
