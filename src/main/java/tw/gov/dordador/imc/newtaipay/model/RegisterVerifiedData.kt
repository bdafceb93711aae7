/*
 * Serializable holder pairing an account with a uuid and a verifyPass string.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterVerifiedData(
    val account: String,
    val uuid: String,
    val verifyPass: String
)
