/*
 * Holds one invoice line item, decoded with unit_price mapped to unitPrice.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDetail(
    val description: String,
    val quantity: Int,
    @SerialName("unit_price") val unitPrice: Int,
    val amount: Int,
)
