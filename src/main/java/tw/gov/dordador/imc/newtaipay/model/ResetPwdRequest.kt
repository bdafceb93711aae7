package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * username and hashedPassword may be null; uuid and verifyPass are required.
 */
@Serializable
data class ResetPwdRequest(
    val username: String?,
    val hashedPassword: String?,
    val uuid: String,
    val verifyPass: String,
) : RequestBody
