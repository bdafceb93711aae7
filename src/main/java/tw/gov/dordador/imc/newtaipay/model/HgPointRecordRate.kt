/*
 * Decodes the nested rate object, pairing a points amount with an exchange_points amount.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgPointRecordRate(
	val points: Int,
	@SerialName("exchange_points") val exchangePoints: Int
)
