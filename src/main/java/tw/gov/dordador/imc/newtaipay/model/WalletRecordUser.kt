/*
 * Carries a record's user account and nickname; either may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletRecordUser(
    val account: String?,
    val nickname: String?,
)
