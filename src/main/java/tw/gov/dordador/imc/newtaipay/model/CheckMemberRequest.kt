/*
 * Request body sending a nullable username as preferred_username; it has no default, so callers
 * must pass it.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckMemberRequest(
    @SerialName("preferred_username") val username: String?
) : RequestBody
