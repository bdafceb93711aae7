package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * uuid and verifyPass default to null, so callers can leave them out. username and hashedPassword
 * must be passed explicitly, though either may be null.
 */
@Serializable
data class DeleteUserRequest(
    val username: String?,
    val hashedPassword: String?,
    val uuid: String? = null,
    val verifyPass: String? = null
) : RequestBody
