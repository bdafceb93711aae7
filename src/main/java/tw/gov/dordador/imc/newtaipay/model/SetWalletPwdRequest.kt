/*
 * Request body that serializes the password property under the JSON key hashed_password.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetWalletPwdRequest(
    @SerialName("hashed_password") val password: String
) : RequestBody
