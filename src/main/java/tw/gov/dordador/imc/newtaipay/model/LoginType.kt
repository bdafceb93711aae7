/*
 * Login method, serialized as the SerialName wire strings rather than constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LoginType {
    @SerialName("credential")
    CREDENTIAL,
    @SerialName("bio_verify")
    BIOMETRIC
}
