/*
 * Payment states read from lowercase JSON strings that match the constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentStatus {
    unpaid,
    paid,
    failure,
}
