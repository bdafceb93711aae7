/*
 * Holds a user's profile decoded from JSON, mapping the keys sub and preferred_username to account
 * and username.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SensitiveInfo(
    @SerialName("sub") val account: String,
    val name: String,
    val nickname: String,
    val picture: String?,
    @SerialName("preferred_username") val username: String,
    val mobile: String,
    val email: String,
    val birthday: String,
    val address: ProfileAddress
)
