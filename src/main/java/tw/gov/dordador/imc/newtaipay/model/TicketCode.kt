/*
 * Serializable ticket code: the format type paired with the raw code string.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketCode (
    val type: TicketCodeType,
    val code: String,
)
