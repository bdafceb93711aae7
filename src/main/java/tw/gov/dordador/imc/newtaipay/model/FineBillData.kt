/*
 * Wraps the fine bill records with an optional payment link read from e_bill.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FineBillData(
	@SerialName("e_bill")
	val paymentLink: String? = null,
	val records: List<FineBillItem>
)
