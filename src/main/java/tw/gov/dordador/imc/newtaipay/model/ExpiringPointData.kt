/*
 * Holds a point amount and its expiry date, decoded from JSON.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpiringPointData(
	val amount: Int,
	@SerialName("expired_date")
	val expiredDate: String,
)
