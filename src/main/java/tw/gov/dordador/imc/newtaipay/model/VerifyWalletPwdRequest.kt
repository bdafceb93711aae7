/*
 * Request body for wallet verification: the method defaults to password, and the optional password
 * is sent under the key hashed_password.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyWalletPwdRequest(
    @SerialName("verify_type") val verifyType: VerifyWalletPwdType = VerifyWalletPwdType.passwd,
    @SerialName("hashed_password") val password: String? = null,
) : RequestBody
