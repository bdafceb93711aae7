/*
 * Wallet verification methods, serialized under their lowercase constant names exactly as written.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class VerifyWalletPwdType {
    passwd,
    bio_verify
}
