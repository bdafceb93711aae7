/*
 * Serializable RequestBody that sends preferred_username and hashed_password, either of which may
 * be null, while uuid and verify_pass default to null, so callers can leave them out.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteUserRequest(
    @SerialName("preferred_username") val username: String?,
    @SerialName("hashed_password") val hashedPassword: String?,
    val uuid: String? = null,
    @SerialName("verify_pass") val verifyPass: String? = null
) : RequestBody
