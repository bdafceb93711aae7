/*
 * Serializable check result with a required wallet-password flag, read from
 * is_wallet_password_set, and an amount that may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteCheckData(
    @SerialName("is_wallet_password_set") val isWalletPasswordSet: Boolean,
    val amount: Int?
)
