/*
 * Lists wallet record kinds; JSON strings must exactly match these lowercase constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class WalletRecordType {
    purchase,
    transfer_in,
    transfer_out,
    reward,
    donation,
    refund,
    expired,
    manual_add,
    manual_subtract,
    revert
}
