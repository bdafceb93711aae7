/*
 * Holds a point balance as two required integers: amount and reserved_amount.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailablePointData(val amount: Int, @SerialName("reserved_amount") val reservedAmount: Int)
