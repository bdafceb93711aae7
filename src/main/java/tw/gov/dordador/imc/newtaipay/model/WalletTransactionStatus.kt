/*
 * Enumerates transaction states; a JSON status string must equal one of these lowercase names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class WalletTransactionStatus {
    success,
    failure,
    canceled,
    refund,
    issued,
    expired,
    incomplete
}
