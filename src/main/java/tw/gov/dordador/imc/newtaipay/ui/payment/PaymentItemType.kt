/*
 * Serializable enum naming three payment item types: Redeem, Donate and Fee.
 */
package tw.gov.dordador.imc.newtaipay.ui.payment

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentItemType {
    Redeem,
    Donate,
    Fee,
}
