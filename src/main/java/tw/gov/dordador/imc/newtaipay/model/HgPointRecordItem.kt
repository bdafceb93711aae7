/*
 * Decodes one exchange record from JSON; only id is nullable, exchange_at stays plain text, and
 * rate is a nested object.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgPointRecordItem(

	val id: Int?,
	//兌換點數
	val points: Int,
	//實得點數
	@SerialName("exchange_points") val exchangePoints: Int,
	@SerialName("exchange_at") val exchangeAt: String,
	val rate: HgPointRecordRate
)
