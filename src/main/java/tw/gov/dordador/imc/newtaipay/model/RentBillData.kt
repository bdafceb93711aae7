/*
 * Bill payload with a list of records and a payment link that decodes to null when absent.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentBillData(
    @SerialName("payment_link") val paymentLink: String? = null,
    val records: List<RentBillItem>
)
