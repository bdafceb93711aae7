/*
 * Serializable password-reset body: username and hashed password may be null, while uuid and
 * verify pass must be non-null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPwdRequest(
    @SerialName("preferred_username") val username: String?,
    @SerialName("hashed_password") val hashedPassword: String?,
    val uuid: String,
    @SerialName("verify_pass") val verifyPass: String,
) : RequestBody
