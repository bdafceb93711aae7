/*
 * Formats a ticket code can take; these lowercase constant names are the serialized values.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class TicketCodeType {
    url, qrcode, code128, code39, serial,
}
