/*
 * Request body with two required strings, serialized as old_hashed_password and hashed_password,
 * so callers must supply both.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePwdRequest(
    @SerialName("old_hashed_password") val oldHashedPassword: String,
    @SerialName("hashed_password") val hashedPassword: String,
) : RequestBody
